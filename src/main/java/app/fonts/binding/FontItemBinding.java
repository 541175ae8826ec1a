package app.fonts.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fontitem.FontItem;
import handler.FontHandler;

public abstract class FontItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public FontItem mFontStyle;

  public FontHandler mFontSelection;

  public Integer mFontIndex;

  public Integer mFontSize;

  /**
   * A layout with no observable fields. The 0 below means the base class keeps no change listeners
   * for it.
   */
  public FontItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setFontIndex(Integer fontIndex);

  public abstract void setFontStyle(FontItem fontStyle);

  public abstract void setFontSelection(FontHandler fontSelection);

  public abstract void setFontSize(Integer fontSize);
}
