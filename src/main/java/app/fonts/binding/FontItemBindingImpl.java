/*
 * Binds one FontItem to its text view using dirty bits. Each setter stores a value and ORs in a
 * bit: selection 1, style 2, index 4 or size 8, while E() sets 16 to request everything. j() takes
 * and clears the bits under the object lock and applies only the parts they touch. onClick reads
 * the selection handler when the click happens.
 */
package app.fonts.binding;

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

public final class FontItemBindingImpl extends FontItemBinding implements OnClickListener.Listener {
  /**
   * Every bit is set at first, but the constructor's E() call replaces this with 16, so the first
   * pass installs the click listener.
   */
  public long mDirtyFlags = -1L;

  public final AppCompatTextView mTextView;

  public final OnClickListener mCallback;

  public FontItemBindingImpl(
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
    synchronized (this) {
      // Assigns rather than ORs. Bit 16 is in every mask j() tests, so any setter bits set earlier
      // would add nothing.
      mDirtyFlags = 16;
    }
    X();
  }

  @Override
  public void j() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under one lock means that a setter running during this pass keeps its
      // bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String fontStyleName = null;
    FontItem fontStyle = mFontStyle;
    Integer fontIndex = mFontIndex;
    Integer fontSize = mFontSize;
    float fontStyleLeftPadding = 0f;
    float fontStyleTopPadding = 0f;
    boolean fontStyleSelected = false;
    int fontSelectionSize = 0;

    if ((dirtyFlags & 0x1eL) != 0) {
      // Emphasis, name and paddings depend only on the style, so only bit 2 or 16 recomputes them.
      // A null style counts as not emphasised with a null name, which picks the normal padding
      // dimensions.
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
            dirtyFlags |= 0x400L;
          }
          else {
            dirtyFlags |= 0x20L;
            dirtyFlags |= 0x200L;
          }
        }
        float fontStyleEmphasis1 = 0.0f;
        if (fontStyleEmphasis) {
          fontStyleEmphasis1 = this.mTextView.getResources().getDimension(R.dimen.input_method_service_font_item_vertical_extra_padding);
        } else {
          fontStyleEmphasis1 = this.mTextView.getResources().getDimension(R.dimen.input_method_service_font_item_vertical_padding);
        }
        fontStyleTopPadding = fontStyleEmphasis1;
        float fontStyleEmphasis2 = 0.0f;
        if (fontStyleEmphasis) {
          fontStyleEmphasis2 = this.mTextView.getResources().getDimension(R.dimen.input_method_service_font_item_horizontal_extra_padding);
        } else {
          fontStyleEmphasis2 = this.mTextView.getResources().getDimension(R.dimen.input_method_service_font_item_horizontal_padding);
        }
        fontStyleLeftPadding = fontStyleEmphasis2;}
      if(fontStyle != null) {
        // read fontStyle.selected
        fontStyleSelected = fontStyle.selected;
      }
      if((dirtyFlags & 0x1eL) != 0) {
        if(fontStyleSelected) {
          dirtyFlags |= 0x100L;
        }
        else {
          dirtyFlags |= 0x80L;
        }
      }
    }
    // A selected item uses mFontSize and an unselected one uses mFontIndex. For example,
    // setFontIndex alone leaves bits 4; since 4 & 0x12 is 0, the name and paddings keep their last
    // values while the background is reset.
    if((dirtyFlags & 0x1eL) != 0) {
      // read fontStyleSelected ? fontSize : fontIndex, unboxed
      fontSelectionSize = ViewDataBinding.Y(fontStyleSelected ? fontSize : fontIndex);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.mTextView.setOnClickListener(this.mCallback);
    }
    // The horizontal dimension goes to both side margins and the vertical one to top and bottom
    // padding, so the item stays symmetric.
    if ((dirtyFlags & 0x12L) != 0) {
      FontMetrics.setFontMarginLeft(this.mTextView, fontStyleLeftPadding);
      FontMetrics.setFontMarginRight(this.mTextView, fontStyleLeftPadding);
      FontMetrics.setFontPaddingTop(this.mTextView, fontStyleTopPadding);
      FontMetrics.setFontPaddingBottom(this.mTextView, fontStyleTopPadding);
      FontText.setFontName(this.mTextView, fontStyleName);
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
      // Bit 1 is outside every mask j() tests, so a new handler triggers no view update; the field
      // is only read in onClick.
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

    // Because the field is read here, a handler set after binding is used without a new pass. A
    // null handler makes the click do nothing.
    KeyboardHandler fontHandler = mFontSelection;

    boolean fontHandlerJavaLangObjectNull = (fontHandler) != (null);
    if (fontHandlerJavaLangObjectNull) {
      ClickDebouncer.clickOnce(fontHandler, fontHandler.getOnSwipeAction(), 0L, 2, null);
    }
  }
}
