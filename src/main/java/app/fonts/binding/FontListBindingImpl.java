/*
 * Binds the keyboard's input view from a KeyboardViewModel, the rating prompt's state and three
 * key handlers. The handler setters mostly just store the handler, because every click listener
 * reads its field at press time. The state setters register observable fields and LiveData so that
 * any change requests a rebind. executeBindings then reads all current values again: labels,
 * visibility, adapter items and scroll positions, plus the key rows through fillRow. Until
 * setFormState is called, a pass binds only the rating prompt's visibility.
 */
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
  /**
   * This is compared by identity and starts null, so a first pass with no layout leaves the rows
   * untouched.
   */
  private KeyboardFont mBoundLayout;

  /**
   * One observer serves both LiveData values; any change just requests a new binding pass.
   */
  private final Observer<Object> mLiveDataObserver = value -> requestRebind();

  public FontListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects 21 slots; indices 1 to 20 go to the base class in its constructor's
    // order.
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
    shiftKey.setOnClickListener(v -> { if (mCallbacks != null) mCallbacks.isKeyDownHandled(); });
    // A long press reports the handler's answer as consumed. With no handler it returns false, so
    // the press is not consumed.
    shiftKey.setOnLongClickListener(v -> mCallbacks != null && mCallbacks.isShiftHandled());
    numbersKey.setOnClickListener(v -> { if (mCallbacks != null) mCallbacks.isReleaseHandled(); });
    languageKey.setOnClickListener(v -> { if (mCallbacks != null) mCallbacks.clickOnce(mCallbacks.getOnLanguageAction(), 300L); });
    languageKey.setOnLongClickListener(v -> mCallbacks != null && mCallbacks.isHoldHandled());
    spaceKey.setOnClickListener(v -> { if (mCallbacks != null) mCallbacks.onSpecialKeyEvent(KeyCode.SPACE); });
    spaceKey.setOnLongClickListener(v -> mCallbacks != null && mCallbacks.isClearHandled());
    enterKey.setOnClickListener(v -> { if (mCallbacks != null) mCallbacks.isFocusHandled(); });
    ratingClose.setOnClickListener(v -> { if (mRatingPromptCallbacks != null) mRatingPromptCallbacks.clickOnce(mRatingPromptCallbacks.getOnCancelAction(), 300L); });
    shapedRegion.setOnClickListener(v -> { if (mSubscriptionCallbacks != null) mSubscriptionCallbacks.isCancelHandled(); });
    fontAction.setOnClickListener(v -> {
      if (mFormState != null) {
        // Toggles the extended list. A null value counts as hidden, so the first press shows it.
        mFormState.getExtendedFontsVisible().setValue(!Boolean.TRUE.equals(mFormState.getExtendedFontsVisible().getValue()));
      }
    });
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Each pass reads every value again, so requesting a rebind is all that invalidation needs.
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Every change of a registered field counts as relevant, so each one leads to a rebind.
    return true;
  }

  @Override
  protected void executeBindings() {
    KeyboardViewModel style = mFormState;
    if (style != null) {
      KeyboardFont layout = style.getKeyboardLayout().get();
      // Setting the same layout object again skips the rebuild; a new object rebuilds all five
      // rows.
      if (layout != mBoundLayout) {
        mBoundLayout = layout;
        // The fourth row is split: its first button goes to fourthRowStart and the rest to
        // fourthRowEnd. For example, 4 buttons give 1 and 3, a single button leaves the end row
        // empty, and no buttons leave both rows empty.
        List<KeyboardButton> fourthRow = layout != null ? layout.getCase().getFourthRow() : java.util.Collections.emptyList();
        fillRow(firstRow, layout != null ? layout.getCase().getFirstRow() : null);
        fillRow(secondRow, layout != null ? layout.getCase().getSecondRow() : null);
        fillRow(thirdRow, layout != null ? layout.getCase().getThirdRow() : null);
        fillRow(fourthRowStart, fourthRow.isEmpty() ? null : fourthRow.subList(0, 1));
        fillRow(fourthRowEnd, fourthRow.size() < 2 ? null : fourthRow.subList(1, fourthRow.size()));
      }
      CaseType caseType = style.getKeyboardCaseType().get();
      // Any case other than NUMBERS or SYMBOLS, null included, counts as letters.
      boolean letters = caseType != CaseType.NUMBERS && caseType != CaseType.SYMBOLS;
      // UPPER_CONST, UPPER, NUMBERS and SYMBOLS each get their own label. Every other case, null
      // included, shows the plain shift arrow.
      shiftKey.setText(caseType == CaseType.UPPER_CONST ? "⇪" : caseType == CaseType.UPPER ? "⬆"
          : caseType == CaseType.NUMBERS ? "=\\<" : caseType == CaseType.SYMBOLS ? "?123" : "⇧");
      // Letters show the switch to numbers; numbers or symbols show the view model's abc label.
      numbersKey.setText(letters ? "?123" : style.getAbcLabel().get());
      spaceKey.setText(style.getSpaceLabel().get());
      Integer enterIcon = style.getResId().getValue();
      // A null icon keeps the key's current image.
      if (enterIcon != null) enterKey.setImageResource(enterIcon);
      // The lock shows only for a premium layout while isEnabled is false; with no layout it stays
      // hidden.
      boolean locked = layout != null && layout.getPremium() && !style.isEnabled().get();
      shapedRegion.setVisibility(locked ? View.VISIBLE : View.GONE);
      shapedName.setText(style.getLockedFontTitle().get());
      previewList.setVisibility(Boolean.TRUE.equals(style.getExtendedFontsVisible().getValue()) ? View.VISIBLE : View.GONE);
      fontIcons.setVisibility(style.getLanguagesVisible().get() ? View.VISIBLE : View.GONE);
      // Each adapter's items are replaced and redrawn in full on every pass, not only when the
      // fonts or languages change.
      if (mFontsAdapter != null) {
        mFontsAdapter.replaceItems(style.getFonts());
        mFontsAdapter.notifyDataSetChanged();
      }
      if (mFontsExtendedAdapter != null) {
        mFontsExtendedAdapter.replaceItems(style.getFonts());
        mFontsExtendedAdapter.notifyDataSetChanged();
      }
      if (mLanguagesAdapter != null) {
        mLanguagesAdapter.replaceItems(style.getLanguages());
        mLanguagesAdapter.notifyDataSetChanged();
      }
      // A negative index such as -1 leaves the list where it is; scrollToPosition jumps without
      // animation.
      if (style.getSelectedFontIndex().get() >= 0) fontList.scrollToPosition(style.getSelectedFontIndex().get());
      if (style.getSelectedLanguageIndex().get() >= 0) fontIcons.scrollToPosition(style.getSelectedLanguageIndex().get());
    }
    ObservableState preview = mRatingPromptState;
    // This is bound even without a keyboard view model. The prompt stays hidden until its state is
    // set and enabled.
    ratingPrompt.setVisibility(preview != null && preview.getEnabled().get() ? View.VISIBLE : View.GONE);
  }

  /**
   * One key per button: a tap types its text, a long press opens its variants.
   */
  private void fillRow(LinearLayout row, List<KeyboardButton> buttons) {
    // Old keys are removed first, so a null list leaves the row empty.
    row.removeAllViews();
    if (buttons == null) return;
    for (KeyboardButton button : buttons) {
      AppCompatTextView key = new AppCompatTextView(row.getContext());
      // Width 0 with weight 1 gives every key an equal share of the row; for example, 10 keys get
      // a tenth each.
      key.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
      key.setGravity(Gravity.CENTER);
      key.setTextSize(20f);
      key.setBackgroundResource(R.drawable.bg_rectangle_small_rounded_white_alternative);
      key.setText(button.getText());
      // The handler is read when the key is pressed, so keys built before a handler is set still
      // reach it later.
      key.setOnClickListener(v -> { if (mCallbacks != null) mCallbacks.onTextKey(button.getText()); });
      key.setOnLongClickListener(v -> mCallbacks != null && mCallbacks.onKeyboardButtonPressed(v, button));
      row.addView(key);
    }
  }

  @Override
  public void setCallbacks(KeyboardHandler callbacks) {
    mCallbacks = callbacks;
    // Unlike the other keys, the delete key takes the handler's touch listener now. Replacing the
    // handler therefore has to go through this setter, and null removes the listener.
    deleteKey.setOnTouchListener(callbacks != null ? callbacks.getTouchListener() : null);
  }

  @Override
  public void setRatingPromptCallbacks(KeyboardHandler ratingPromptCallbacks) {
    mRatingPromptCallbacks = ratingPromptCallbacks;
  }

  @Override
  public void setSubscriptionCallbacks(KeyboardHandler subscriptionCallbacks) {
    mSubscriptionCallbacks = subscriptionCallbacks;
  }

  @Override
  public void setFormState(KeyboardViewModel formState) {
    mFormState = formState;
    // Field ids 0 to 10 belong to the keyboard view model and 11 to the rating prompt's state, so
    // the ids must stay distinct.
    updateRegistration(0, formState.getKeyboardLayout());
    updateRegistration(1, formState.getKeyboardCaseType());
    updateRegistration(2, formState.getAbcLabel());
    updateRegistration(3, formState.getSpaceLabel());
    updateRegistration(4, formState.getLockedFontTitle());
    updateRegistration(5, formState.getLanguagesVisible());
    updateRegistration(6, formState.isEnabled());
    updateRegistration(7, formState.getFonts());
    updateRegistration(8, formState.getLanguages());
    updateRegistration(9, formState.getSelectedFontIndex());
    updateRegistration(10, formState.getSelectedLanguageIndex());
    // LiveData values are watched through the shared observer rather than registered like the
    // fields above.
    formState.getExtendedFontsVisible().observeForever(mLiveDataObserver);
    formState.getResId().observeForever(mLiveDataObserver);
    requestRebind();
  }

  @Override
  public void setRatingPromptState(ObservableState ratingPromptState) {
    mRatingPromptState = ratingPromptState;
    updateRegistration(11, ratingPromptState.getEnabled());
    requestRebind();
  }

  @Override
  public void setFontsAdapter(FontListAdapter fontsAdapter) {
    mFontsAdapter = fontsAdapter;
    // The adapter is attached at once; its items are filled in the next pass.
    fontList.setAdapter(fontsAdapter);
    requestRebind();
  }

  @Override
  public void setFontItemDecoration(RecyclerView.ItemDecoration fontItemDecoration) {
    mFontItemDecoration = fontItemDecoration;
    // addItemDecoration adds rather than replaces, so each call adds one more decoration to the
    // list.
    fontList.addItemDecoration(fontItemDecoration);
  }

  @Override
  public void setFontsExtendedAdapter(ExtendedFontsAdapter fontsExtendedAdapter) {
    mFontsExtendedAdapter = fontsExtendedAdapter;
    previewList.setAdapter(fontsExtendedAdapter);
    requestRebind();
  }

  @Override
  public void setLanguagesAdapter(LanguageAdapter languagesAdapter) {
    mLanguagesAdapter = languagesAdapter;
    fontIcons.setAdapter(languagesAdapter);
    requestRebind();
  }

  @Override
  public void setLanguageItemDecoration(RecyclerView.ItemDecoration languageItemDecoration) {
    mLanguageItemDecoration = languageItemDecoration;
    fontIcons.addItemDecoration(languageItemDecoration);
  }

  @Override
  public void setRatingListener(RatingBar.OnRatingBarChangeListener ratingListener) {
    mRatingListener = ratingListener;
    // The listener goes straight to the rating bar; the field only keeps the reference.
    ratingBar.setOnRatingBarChangeListener(ratingListener);
  }
}
