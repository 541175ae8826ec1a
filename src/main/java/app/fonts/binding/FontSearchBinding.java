package app.fonts.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.l_2;

import java.util.List;

/**
 * Binding for the font search layout. Its variables are public, mutable and nullable.
 */
public abstract class FontSearchBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * Boxed Integer, so null is possible and must be handled wherever it is unboxed.
   */
  public Integer mFontWeight;

  public l_2 mFontFamily;

  public List<String> mFontNames;

  public List<l_2> mFontFamilies;

  public final AppCompatTextView fontColor;

  public final AppCompatTextView fontCount;

  public final AppCompatTextView fontLine;

  public final AppCompatTextView fontName;

  public final View fontRoot;

  public final AppCompatTextView fontSample;

  public final AppCompatTextView fontSearch;

  public final AppCompatTextView fontSize;

  public final AppCompatTextView fontSpacing;

  public final AppCompatTextView fontStyle;

  public final AppCompatTextView fontWeight;

  /**
   * fontRoot is a plain View and comes first among the views, ahead of the text views. The field
   * order differs, so match parameters by name, not position.
   */
  public FontSearchBinding(
      Object _bindingComponent,
      View _root,
      View fontRoot,
      AppCompatTextView fontColor,
      AppCompatTextView fontCount,
      AppCompatTextView fontLine,
      AppCompatTextView fontName,
      AppCompatTextView fontSample,
      AppCompatTextView fontSearch,
      AppCompatTextView fontSize,
      AppCompatTextView fontSpacing,
      AppCompatTextView fontStyle,
      AppCompatTextView fontWeight) {
    // 11 is the observed local field count passed to ViewDataBinding.
    super(_bindingComponent, _root, 11);
    this.fontColor = fontColor;
    this.fontCount = fontCount;
    this.fontLine = fontLine;
    this.fontName = fontName;
    this.fontRoot = fontRoot;
    this.fontSample = fontSample;
    this.fontSearch = fontSearch;
    this.fontSize = fontSize;
    this.fontSpacing = fontSpacing;
    this.fontStyle = fontStyle;
    this.fontWeight = fontWeight;
  }

  public abstract void setFontWeight(Integer fontWeight);

  public abstract void setFontFamily(l_2 fontFamily);

  public abstract void setFontNames(List<String> fontNames);

  public abstract void setFontFamilies(List<l_2> fontFamilies);
}
