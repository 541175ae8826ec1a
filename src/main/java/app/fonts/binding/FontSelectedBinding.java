package app.fonts.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fontentry.FontEntry;
import handler.FontHandler;

public abstract class FontSelectedBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public FontEntry mFontEntry;

  public FontHandler mFontSelection;

  public Integer mFontIndex;

  public Integer mFontSize;

  /**
   * A layout with no observable fields. It holds an entry, a handler and two boxed Integers.
   */
  public FontSelectedBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setFontIndex(Integer fontIndex);

  public abstract void setFontEntry(FontEntry fontEntry);

  public abstract void setFontSelection(FontHandler fontSelection);

  public abstract void setFontSize(Integer fontSize);
}
