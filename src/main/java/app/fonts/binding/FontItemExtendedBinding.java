/*
 * Declares the same four bindable variables as the regular font item, but for the extended item
 * layout. inflate wraps that layout in FontItemExtendedBindingImpl, whose setters fill these
 * public fields before its pass reads them.
 */
package app.fonts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import io.selvimex.fonts.R;

import model.FontItem;
import app.keyboard.KeyboardHandler;

public abstract class FontItemExtendedBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public FontItem mFontStyle;

  public KeyboardHandler mFontSelection;

  public Integer mFontIndex;

  public Integer mFontSize;

  public FontItemExtendedBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setFontIndex(Integer fontIndex);

  public abstract void setFontStyle(FontItem fontStyle);

  public abstract void setFontSelection(KeyboardHandler fontSelection);

  public abstract void setFontSize(Integer fontSize);

  public static FontItemExtendedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component and forwards the parent and attach flag unchanged to
    // LayoutInflater.
    return new FontItemExtendedBindingImpl(null, inflater.inflate(R.layout.input_method_service_font_extended_item, root, attachToRoot));
  }
}
