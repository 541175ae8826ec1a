package app.fonts.binding;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.keyboard.KeyboardHandler;
import app.keyboard2.CaseType;
import app.keyboard2.KeyCode;
import app.keyboard2.KeyboardButton;
import app.keyboard2.KeyboardFont;
import app.languages.LanguageAdapter;
import app.model.ObservableState;
import app.ui.fonts.ExtendedFontsAdapter;
import fonts.ui.FontListAdapter;
import io.selvimex.fonts.R;
import keyboard.ui.KeyboardViewModel;

/**
 * Binds the keyboard's input view: the key rows of the selected font and case, the special keys,
 * the font strip, the extended font list, the languages, the rate-us prompt and the lock over
 * premium fonts. Any change of a watched field reruns one binding pass; the key rows are rebuilt
 * only when the layout object itself changes.
 */
public final class FontListBindingImpl extends FontListBinding {
  private KeyboardFont mBoundLayout;

  private final Observer<Object> mLiveDataObserver = value -> requestRebind();

  public FontListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, null));
  }

  private FontListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[1], (RecyclerView) bindings[2],
        (RecyclerView) bindings[3], (AppCompatTextView) bindings[4], (LinearLayout) bindings[5],
        (RatingBar) bindings[6], (AppCompatTextView) bindings[7], (LinearLayout) bindings[8],
        (LinearLayout) bindings[9], (LinearLayout) bindings[10], (LinearLayout) bindings[11],
        (LinearLayout) bindings[12], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[14],
        (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[17],
        (AppCompatImageView) bindings[18], (FrameLayout) bindings[19], (AppCompatTextView) bindings[20]);
    root.setTag(R.id.dataBinding, this);
    // Special keys: tap and long press go to the key handler's actions.
    shiftKey.setOnClickListener(v -> { if (mFontHeader != null) mFontHeader.isKeyDownHandled(); });
    shiftKey.setOnLongClickListener(v -> mFontHeader != null && mFontHeader.isShiftHandled());
    numbersKey.setOnClickListener(v -> { if (mFontHeader != null) mFontHeader.isReleaseHandled(); });
    languageKey.setOnClickListener(v -> { if (mFontHeader != null) mFontHeader.clickOnce(mFontHeader.getOnLanguageAction(), 300L); });
    languageKey.setOnLongClickListener(v -> mFontHeader != null && mFontHeader.isHoldHandled());
    spaceKey.setOnClickListener(v -> { if (mFontHeader != null) mFontHeader.onSpecialKeyEvent(KeyCode.SPACE); });
    spaceKey.setOnLongClickListener(v -> mFontHeader != null && mFontHeader.isClearHandled());
    enterKey.setOnClickListener(v -> { if (mFontHeader != null) mFontHeader.isFocusHandled(); });
    ratingClose.setOnClickListener(v -> { if (mFontFooter != null) mFontFooter.clickOnce(mFontFooter.getOnCancelAction(), 300L); });
    shapedRegion.setOnClickListener(v -> { if (mFontDetail != null) mFontDetail.isCancelHandled(); });
    fontAction.setOnClickListener(v -> {
      if (mFontStyle != null) {
        mFontStyle.getExtendedFontsVisible().setValue(!Boolean.TRUE.equals(mFontStyle.getExtendedFontsVisible().getValue()));
      }
    });
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return true;
  }

  @Override
  protected void executeBindings() {
    KeyboardViewModel style = mFontStyle;
    if (style != null) {
      KeyboardFont layout = style.getKeyboardLayout().get();
      if (layout != mBoundLayout) {
        mBoundLayout = layout;
        List<KeyboardButton> fourthRow = layout != null ? layout.getCase().getFourthRow() : java.util.Collections.emptyList();
        fillRow(firstRow, layout != null ? layout.getCase().getFirstRow() : null);
        fillRow(secondRow, layout != null ? layout.getCase().getSecondRow() : null);
        fillRow(thirdRow, layout != null ? layout.getCase().getThirdRow() : null);
        fillRow(fourthRowStart, fourthRow.isEmpty() ? null : fourthRow.subList(0, 1));
        fillRow(fourthRowEnd, fourthRow.size() < 2 ? null : fourthRow.subList(1, fourthRow.size()));
      }
      CaseType caseType = style.getKeyboardCaseType().get();
      boolean letters = caseType != CaseType.NUMBERS && caseType != CaseType.SYMBOLS;
      shiftKey.setText(caseType == CaseType.UPPER_CONST ? "⇪" : caseType == CaseType.UPPER ? "⬆"
          : caseType == CaseType.NUMBERS ? "=\\<" : caseType == CaseType.SYMBOLS ? "?123" : "⇧");
      numbersKey.setText(letters ? "?123" : style.getTitle().get());
      spaceKey.setText(style.getSubtitle().get());
      Integer enterIcon = style.getResId().getValue();
      if (enterIcon != null) enterKey.setImageResource(enterIcon);
      boolean locked = layout != null && layout.getPremium() && !style.isEnabled().get();
      shapedRegion.setVisibility(locked ? View.VISIBLE : View.GONE);
      shapedName.setText(style.getKeyboardSettings().get());
      previewList.setVisibility(Boolean.TRUE.equals(style.getExtendedFontsVisible().getValue()) ? View.VISIBLE : View.GONE);
      fontIcons.setVisibility(style.isLoading().get() ? View.VISIBLE : View.GONE);
      if (mFontFilter != null) {
        mFontFilter.replaceItems(style.getKeyActions());
        mFontFilter.notifyDataSetChanged();
      }
      if (mFontSort != null) {
        mFontSort.replaceItems(style.getKeyActions());
        mFontSort.notifyDataSetChanged();
      }
      if (mFontSelection != null) {
        mFontSelection.replaceItems(style.getSuggestions());
        mFontSelection.notifyDataSetChanged();
      }
      if (style.getKeyboardOrientation().get() >= 0) fontList.scrollToPosition(style.getKeyboardOrientation().get());
      if (style.getSelectedIndex().get() >= 0) fontIcons.scrollToPosition(style.getSelectedIndex().get());
    }
    ObservableState preview = mFontPreviewItem;
    ratingPrompt.setVisibility(preview != null && preview.getEnabled().get() ? View.VISIBLE : View.GONE);
  }

  /**
   * One key per button: a tap types its text, a long press opens its variants.
   */
  private void fillRow(LinearLayout row, List<KeyboardButton> buttons) {
    row.removeAllViews();
    if (buttons == null) return;
    for (KeyboardButton button : buttons) {
      AppCompatTextView key = new AppCompatTextView(row.getContext());
      key.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
      key.setGravity(Gravity.CENTER);
      key.setTextSize(20f);
      key.setBackgroundResource(R.drawable.bg_rectangle_small_rounded_white_alternative);
      key.setText(button.getText());
      key.setOnClickListener(v -> { if (mFontHeader != null) mFontHeader.onTextKey(button.getText()); });
      key.setOnLongClickListener(v -> mFontHeader != null && mFontHeader.onKeyboardButtonPressed(v, button));
      row.addView(key);
    }
  }

  @Override
  public void setFontHeader(KeyboardHandler fontHeader) {
    mFontHeader = fontHeader;
    deleteKey.setOnTouchListener(fontHeader != null ? fontHeader.getTouchListener() : null);
  }

  @Override
  public void setFontFooter(KeyboardHandler fontFooter) {
    mFontFooter = fontFooter;
  }

  @Override
  public void setFontDetail(KeyboardHandler fontDetail) {
    mFontDetail = fontDetail;
  }

  @Override
  public void setFontStyle(KeyboardViewModel fontStyle) {
    mFontStyle = fontStyle;
    updateRegistration(0, fontStyle.getKeyboardLayout());
    updateRegistration(1, fontStyle.getKeyboardCaseType());
    updateRegistration(2, fontStyle.getTitle());
    updateRegistration(3, fontStyle.getSubtitle());
    updateRegistration(4, fontStyle.getKeyboardSettings());
    updateRegistration(5, fontStyle.isLoading());
    updateRegistration(6, fontStyle.isEnabled());
    updateRegistration(7, fontStyle.getKeyActions());
    updateRegistration(8, fontStyle.getSuggestions());
    updateRegistration(9, fontStyle.getKeyboardOrientation());
    updateRegistration(10, fontStyle.getSelectedIndex());
    fontStyle.getExtendedFontsVisible().observeForever(mLiveDataObserver);
    fontStyle.getResId().observeForever(mLiveDataObserver);
    requestRebind();
  }

  @Override
  public void setFontPreviewItem(ObservableState fontPreviewItem) {
    mFontPreviewItem = fontPreviewItem;
    updateRegistration(11, fontPreviewItem.getEnabled());
    requestRebind();
  }

  @Override
  public void setFontFilter(FontListAdapter fontFilter) {
    mFontFilter = fontFilter;
    fontList.setAdapter(fontFilter);
    requestRebind();
  }

  @Override
  public void setFontAdapter(RecyclerView.ItemDecoration fontAdapter) {
    mFontAdapter = fontAdapter;
    fontList.addItemDecoration(fontAdapter);
  }

  @Override
  public void setFontSort(ExtendedFontsAdapter fontSort) {
    mFontSort = fontSort;
    previewList.setAdapter(fontSort);
    requestRebind();
  }

  @Override
  public void setFontSelection(LanguageAdapter fontSelection) {
    mFontSelection = fontSelection;
    fontIcons.setAdapter(fontSelection);
    requestRebind();
  }

  @Override
  public void setFontDecoration(RecyclerView.ItemDecoration fontDecoration) {
    mFontDecoration = fontDecoration;
    fontIcons.addItemDecoration(fontDecoration);
  }

  @Override
  public void setRatingListener(RatingBar.OnRatingBarChangeListener ratingListener) {
    mRatingListener = ratingListener;
    ratingBar.setOnRatingBarChangeListener(ratingListener);
  }
}
