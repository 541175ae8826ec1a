package app.fonts.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import fontitem.FontItem;
import handler.FontHandler;

public abstract class FontItemExtendedBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public FontItem mFontStyle;

  public FontHandler mFontSelection;

  public Integer mFontIndex;

  public Integer mFontSize;

  /**
   * Same variables as FontItemBinding. The 0 means the base class tracks no observable fields.
   */
  public FontItemExtendedBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setFontIndex(Integer fontIndex);

  public abstract void setFontStyle(FontItem fontStyle);

  public abstract void setFontSelection(FontHandler fontSelection);

  public abstract void setFontSize(Integer fontSize);
}
