/*
 * Binds one FontEntry to a text view with dirty bits: selection 1, size 2, entry 4, index 8, and
 * full rebind 16, which E() sets. j() takes and clears the bits under the object lock. It then
 * resets the name only for bit 4 or 16, and the background for any of bits 2, 4, 8 or 16. onClick
 * reads the handler when the click happens.
 */
package app.fonts.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.FontText;
import callback.OnClickListener;
import app.clicks.ClickDebouncer;
import model.FontEntry;
import app.keyboard.KeyboardHandler;
import io.selvimex.fonts.R;
import viewcompat.ViewLayoutHelpers;

public final class FontSelectedBindingImpl extends FontSelectedBinding implements OnClickListener.Listener {
  /**
   * All bits are set until the constructor's E() call replaces this with 16, which is in every
   * mask j() tests.
   */
  public long mDirtyFlags = -1L;

  public final AppCompatTextView mTextView;

  public final OnClickListener mCallback;

  public FontSelectedBindingImpl(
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
      mDirtyFlags = 16;
    }
    X();
  }

  @Override
  public void j() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears in one locked step, so a setter that lands during this pass keeps its
      // bit for the next.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Integer fontSize = mFontSize;
    String fontStyleName = null;
    FontEntry fontEntry = mFontEntry;
    Integer fontIndex = mFontIndex;
    int fontSelectionSize = 0;
    boolean fontStyleSelected = false;

    if ((dirtyFlags & 0x1eL) != 0) {
      if(fontEntry != null) {
        // read fontEntry.selected
        fontStyleSelected = fontEntry.selected;
      }
      if((dirtyFlags & 0x1eL) != 0) {
        if(fontStyleSelected) {
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
      // Only bit 4 or 16 re-reads the name. A null entry yields a null name and an unselected
      // background.
      if((dirtyFlags & 0x14L) != 0) {

          // read fontEntry != null ? fontEntry.name : null
          fontStyleName = (fontEntry != null) ? fontEntry.name: null;
      }
    }
    // Selected entries use mFontSize and others use mFontIndex. For example, setFontSize alone
    // sets bit 2; since 2 & 0x14 is 0, the name is kept while the background is reset.
    if((dirtyFlags & 0x1eL) != 0) {
      // read fontStyleSelected ? fontSize : fontIndex, unboxed
      fontSelectionSize = ViewDataBinding.Y(fontStyleSelected ? fontSize : fontIndex);
    }
    if ((dirtyFlags & 0x10L) != 0) {
      this.mTextView.setOnClickListener(this.mCallback);
    }
    if ((dirtyFlags & 0x14L) != 0) {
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
      mDirtyFlags |= 8;
    }
    i(3);
    X();
  }

  @Override
  public void setFontEntry(FontEntry FontEntry) {
    this.mFontEntry = FontEntry;
    synchronized(this) {
      mDirtyFlags |= 4;
    }
    i(7);
    X();
  }

  @Override
  public void setFontSelection(KeyboardHandler FontSelection) {
    this.mFontSelection = FontSelection;
    synchronized(this) {
      // Bit 1 lies outside every mask in j(), so a new handler triggers no view change and is only
      // read in onClick.
      mDirtyFlags |= 1;
    }
    i(12);
    X();
  }

  @Override
  public void setFontSize(Integer FontSize) {
    this.mFontSize = FontSize;
    synchronized(this) {
      mDirtyFlags |= 2;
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

    // A null handler makes the click a no-op.
    KeyboardHandler fontHandler = mFontSelection;

    boolean fontHandlerJavaLangObjectNull = (fontHandler) != (null);
    if (fontHandlerJavaLangObjectNull) {
      ClickDebouncer.clickOnce(fontHandler, fontHandler.getOnSwipeAction(), 0L, 2, null);
    }
  }
}
