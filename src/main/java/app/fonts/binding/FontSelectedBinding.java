/*
 * Declares a font entry, a selection handler and two integers as public bindable fields for the
 * language item layout. inflate wraps that layout in FontSelectedBindingImpl, whose setters store
 * into these fields.
 */
package app.fonts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import io.selvimex.fonts.R;

import model.FontEntry;
import app.keyboard.KeyboardHandler;

public abstract class FontSelectedBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public FontEntry mFontEntry;

  public KeyboardHandler mFontSelection;

  public Integer mFontIndex;

  public Integer mFontSize;

  public FontSelectedBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setFontIndex(Integer fontIndex);

  public abstract void setFontEntry(FontEntry fontEntry);

  public abstract void setFontSelection(KeyboardHandler fontSelection);

  public abstract void setFontSize(Integer fontSize);

  public static FontSelectedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // The layout inflated is input_method_service_language_item, with a null binding component;
    // the parent and attach flag go straight to LayoutInflater.
    return new FontSelectedBindingImpl(null, inflater.inflate(R.layout.input_method_service_language_item, root, attachToRoot));
  }
}
