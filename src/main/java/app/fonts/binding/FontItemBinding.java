/*
 * Declares the bindable variables of one font item and builds its concrete binding. inflate wraps
 * the item layout in FontItemBindingImpl, whose setters store into these four public fields and
 * whose pass reads them back.
 */
package app.fonts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import io.selvimex.fonts.R;

import model.FontItem;
import app.keyboard.KeyboardHandler;

public abstract class FontItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public FontItem mFontStyle;

  public KeyboardHandler mFontSelection;

  public Integer mFontIndex;

  public Integer mFontSize;

  public FontItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setFontIndex(Integer fontIndex);

  public abstract void setFontStyle(FontItem fontStyle);

  public abstract void setFontSelection(KeyboardHandler fontSelection);

  public abstract void setFontSize(Integer fontSize);

  public static FontItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The binding component is passed as null, and the parent and attach flag go straight to
    // LayoutInflater.
    return new FontItemBindingImpl(null, inflater.inflate(R.layout.input_method_service_font_item, root, attachToRoot));
  }
}
