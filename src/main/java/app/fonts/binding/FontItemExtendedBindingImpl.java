/*
 * Binds one extended font item to its text view with the same dirty-bit scheme as the regular
 * item: selection 1, style 2, index 4, size 8 and full rebind 16. Besides margins, padding, name
 * and background, a style change also resets the text size, which is smaller for an emphasised
 * style. j() takes and clears the bits under the object lock and applies only what they touch.
 * Clicks go to onClick, which reads the handler when the click happens.
 */
package app.fonts.binding;

import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.FontMetrics;
import adapters.FontText;
import callback.OnClickListener;
import app.clicks.ClickDebouncer;
import model.FontItem;
import app.keyboard.KeyboardHandler;
import io.selvimex.fonts.R;
import viewcompat.ViewLayoutHelpers;

public final class FontItemExtendedBindingImpl extends FontItemExtendedBinding implements OnClickListener.Listener {
  /**
   * All bits are set at first; the constructor's E() call replaces this with 16, which makes the
   * first pass install the click listener.
   */
  public long mDirtyFlags = -1L;

  public final AppCompatTextView mTextView;

  public final OnClickListener mCallback;

  public FontItemExtendedBindingImpl(
      DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    final Object[] bindings = U(bindingComponent, root, 2, null, null);
    ((FrameLayout) bindings[0]).setTag(null);
    this.mTextView = (AppCompatTextView) bindings[1];
    this.mTextView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    this.mCallback = new OnClickListener(this, 1);
    E();
  }

  @Override
  public boolean A() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void E() {
    // Assigns instead of ORing. Since bit 16 is in every mask j() tests, any earlier setter bits
    // are redundant.
    synchronized (this) {
      mDirtyFlags = 16;
    }
    X();
  }

  @Override
  public void j() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the bits in one locked step keeps the bit of a setter that arrives
      // during this pass for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FontItem fontStyle = mFontStyle;
    Integer fontIndex = mFontIndex;
    Integer fontSize = mFontSize;
    int fontSelectionSize = 0;
    String fontStyleName = null;
    float fontStyleSizePadding = 0f;
    float fontStyleSizePadding1 = 0f;
    float fontStyleSizePadding2 = 0f;
    boolean fontStyleSelected = false;

    if ((dirtyFlags & 0x1eL) != 0) {
      // Name, text size and both paddings depend only on the style, so only bit 2 or 16 recomputes
      // them. A null style counts as not emphasised with a null name.
      if ((dirtyFlags & 0x12L) != 0) {
        boolean fontStyleEmphasis = false;
        if (fontStyle != null) {
          // read fontStyle.emphasis
          fontStyleEmphasis = fontStyle.emphasis;
          // read fontStyle.name
          fontStyleName = fontStyle.name;
        }
        if((dirtyFlags & 0x12L) != 0) {
          if(fontStyleEmphasis) {
            dirtyFlags |= 0x40L;
            dirtyFlags |= 0x100L;
            dirtyFlags |= 0x1000L;
          }
          else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x80L;
            dirtyFlags |= 0x800L;
          }
        }
        float fontStyleEmphasis1 = 0.0f;
        // An emphasised style gets the small text dimension and the extra paddings; any other
        // style gets the normal ones.
        if (fontStyleEmphasis) {
          fontStyleEmphasis1 = this.mTextView.getResources().getDimension(R.dimen.input_method_service_font_extended_item_small_text);
        } else {
          fontStyleEmphasis1 = this.mTextView.getResources().getDimension(R.dimen.input_method_service_font_extended_item_text);
        }
        fontStyleSizePadding1 = fontStyleEmphasis1;
        float fontStyleEmphasis2 = 0.0f;
        if (fontStyleEmphasis) {
          fontStyleEmphasis2 = this.mTextView.getResources().getDimension(R.dimen.input_method_service_font_item_vertical_extra_padding);
        } else {
          fontStyleEmphasis2 = this.mTextView.getResources().getDimension(R.dimen.input_method_service_font_item_vertical_padding);
        }
        fontStyleSizePadding2 = fontStyleEmphasis2;
        float fontStyleEmphasis3 = 0.0f;
        if (fontStyleEmphasis) {
          fontStyleEmphasis3 = this.mTextView.getResources().getDimension(R.dimen.input_method_service_font_item_horizontal_extra_padding);
        } else {
          fontStyleEmphasis3 = this.mTextView.getResources().getDimension(R.dimen.input_method_service_font_item_horizontal_padding);
        }
        fontStyleSizePadding = fontStyleEmphasis3;}
      if(fontStyle != null) {
        // read fontStyle.selected
        fontStyleSelected = fontStyle.selected;
      }
      if((dirtyFlags & 0x1eL) != 0) {
        if(fontStyleSelected) {
          dirtyFlags |= 0x400L;
        }
        else {
          dirtyFlags |= 0x200L;
        }
      }
    }
    // Selected items take mFontSize and others take mFontIndex. For example, setFontSize alone
    // leaves bits 8; since 8 & 0x12 is 0, only the background is reset, while text size and
    // padding keep their last values.
    if((dirtyFlags & 0x1eL) != 0) {
      // read fontStyleSelected ? fontSize : fontIndex, unboxed
      fontSelectionSize = ViewDataBinding.Y(fontStyleSelected ? fontSize : fontIndex);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.mTextView.setOnClickListener(this.mCallback);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      FontMetrics.setFontMarginLeft(this.mTextView, fontStyleSizePadding);
      FontMetrics.setFontPaddingTop(this.mTextView, fontStyleSizePadding2);
      FontMetrics.setFontMarginRight(this.mTextView, fontStyleSizePadding);
      FontMetrics.setFontPaddingBottom(this.mTextView, fontStyleSizePadding2);
      FontText.setFontName(this.mTextView, fontStyleName);
      // getDimension returns pixels, so the size is set in pixel units to avoid scaling it a
      // second time as sp.
      this.mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontStyleSizePadding1);
    }
    if ((dirtyFlags & 0x1eL) != 0) {
      ViewLayoutHelpers.setBackgroundResource(this.mTextView, fontSelectionSize);
    }
  }

  @Override
  public void setFontIndex(Integer FontIndex) {
    this.mFontIndex = FontIndex;
    synchronized(this) {
      mDirtyFlags |= 4;
    }
    i(3);
    X();
  }

  @Override
  public void setFontStyle(FontItem FontStyle) {
    this.mFontStyle = FontStyle;
    synchronized(this) {
      mDirtyFlags |= 2;
    }
    i(7);
    X();
  }

  @Override
  public void setFontSelection(KeyboardHandler FontSelection) {
    this.mFontSelection = FontSelection;
    synchronized(this) {
      // Bit 1 is outside every mask j() tests, so a new handler changes no view; it is only read
      // in onClick.
      mDirtyFlags |= 1;
    }
    i(12);
    X();
  }

  @Override
  public void setFontSize(Integer FontSize) {
    this.mFontSize = FontSize;
    synchronized(this) {
      mDirtyFlags |= 8;
    }
    i(27);
    X();
  }

  @Override
  public boolean V(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void onClick(int sourceId, View listenerView) {

    // The handler is read at click time, so the current one is used. With no handler the click is
    // ignored.
    KeyboardHandler fontHandler = mFontSelection;

    boolean fontHandlerJavaLangObjectNull = (fontHandler) != (null);
    if (fontHandlerJavaLangObjectNull) {
      ClickDebouncer.clickOnce(fontHandler, fontHandler.getOnSwipeAction(), 0L, 2, null);
    }
  }
}
