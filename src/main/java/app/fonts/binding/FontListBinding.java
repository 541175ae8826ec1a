/*
 * Declares the main input view's binding. It exposes the keyboard rows and keys, three lists, a
 * rating prompt and the shapedRegion frame as final fields that the constructor sets once. The
 * bindable variables are three handlers, the form and prompt state, three adapters, two item
 * decorations and a rating listener. They sit in public fields that the abstract setters fill.
 * inflate builds FontListBindingImpl over the whole input_method_service layout.
 */
package app.fonts.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.KeyboardHandler;
import app.languages.LanguageAdapter;
import app.model.ObservableState;
import app.ui.fonts.ExtendedFontsAdapter;
import fonts.ui.FontListAdapter;
import io.selvimex.fonts.R;
import keyboard.ui.KeyboardViewModel;

public abstract class FontListBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  /**
   * KeyboardHandler appears in three separate slots (the keys, the rate-us prompt and
   * the locked-font banner). A setter for one does not affect the others.
   */
  public KeyboardHandler mCallbacks;

  public KeyboardHandler mRatingPromptCallbacks;

  public KeyboardHandler mSubscriptionCallbacks;

  public KeyboardViewModel mFormState;

  /**
   * Rating prompt state, kept apart from mFormState and set through setRatingPromptState.
   */
  public ObservableState mRatingPromptState;

  /**
   * Each list has its own adapter field with its own setter. This base class attaches none of them
   * to a RecyclerView itself.
   */
  public FontListAdapter mFontsAdapter;

  public ExtendedFontsAdapter mFontsExtendedAdapter;

  public LanguageAdapter mLanguagesAdapter;

  /**
   * The font strip and the language list each get their own decoration slot.
   */
  public RecyclerView.ItemDecoration mFontItemDecoration;

  public RecyclerView.ItemDecoration mLanguageItemDecoration;

  /**
   * Set through setRatingListener; this base class does not attach it to ratingBar.
   */
  public RatingBar.OnRatingBarChangeListener mRatingListener;

  /**
   * fontList (the strip), previewList (the extended fonts) and fontIcons (the languages) are the
   * three RecyclerViews in this layout.
   */
  public final RecyclerView fontList;

  public final RecyclerView previewList;

  public final RecyclerView fontIcons;

  public final AppCompatTextView fontAction;

  public final LinearLayout ratingPrompt;

  public final RatingBar ratingBar;

  public final AppCompatTextView ratingClose;

  /**
   * Four key rows, with the last split into a start container and an end container.
   */
  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final LinearLayout thirdRow;

  public final LinearLayout fourthRowStart;

  public final LinearLayout fourthRowEnd;

  /**
   * Special keys: enter is an image view, while the other five are text views.
   */
  public final AppCompatTextView shiftKey;

  public final AppCompatTextView deleteKey;

  public final AppCompatTextView numbersKey;

  public final AppCompatTextView languageKey;

  public final AppCompatTextView spaceKey;

  public final AppCompatImageView enterKey;

  /**
   * Covers the keys while a premium font is selected and no subscription is active.
   */
  public final FrameLayout shapedRegion;

  public final AppCompatTextView shapedName;

  /**
   * Stores each view argument in its final field as given, so these references stay fixed for the
   * binding's lifetime.
   */
  public FontListBinding(
      Object _bindingComponent,
      View _root,
      RecyclerView fontList,
      RecyclerView previewList,
      RecyclerView fontIcons,
      AppCompatTextView fontAction,
      LinearLayout ratingPrompt,
      RatingBar ratingBar,
      AppCompatTextView ratingClose,
      LinearLayout firstRow,
      LinearLayout secondRow,
      LinearLayout thirdRow,
      LinearLayout fourthRowStart,
      LinearLayout fourthRowEnd,
      AppCompatTextView shiftKey,
      AppCompatTextView deleteKey,
      AppCompatTextView numbersKey,
      AppCompatTextView languageKey,
      AppCompatTextView spaceKey,
      AppCompatImageView enterKey,
      FrameLayout shapedRegion,
      AppCompatTextView shapedName) {
    super(_bindingComponent, _root, 13);
    this.fontList = fontList;
    this.previewList = previewList;
    this.fontIcons = fontIcons;
    this.fontAction = fontAction;
    this.ratingPrompt = ratingPrompt;
    this.ratingBar = ratingBar;
    this.ratingClose = ratingClose;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.fourthRowStart = fourthRowStart;
    this.fourthRowEnd = fourthRowEnd;
    this.shiftKey = shiftKey;
    this.deleteKey = deleteKey;
    this.numbersKey = numbersKey;
    this.languageKey = languageKey;
    this.spaceKey = spaceKey;
    this.enterKey = enterKey;
    this.shapedRegion = shapedRegion;
    this.shapedName = shapedName;
  }

  /**
   * These setters only declare the contract; the class that inflate creates fills the matching
   * public fields.
   */
  public abstract void setCallbacks(KeyboardHandler callbacks);

  public abstract void setRatingPromptCallbacks(KeyboardHandler ratingPromptCallbacks);

  public abstract void setSubscriptionCallbacks(KeyboardHandler subscriptionCallbacks);

  public abstract void setFormState(KeyboardViewModel formState);

  public abstract void setRatingPromptState(ObservableState ratingPromptState);

  public abstract void setFontsAdapter(FontListAdapter fontsAdapter);

  public abstract void setFontItemDecoration(RecyclerView.ItemDecoration fontItemDecoration);

  public abstract void setFontsExtendedAdapter(ExtendedFontsAdapter fontsExtendedAdapter);

  public abstract void setLanguagesAdapter(LanguageAdapter languagesAdapter);

  public abstract void setLanguageItemDecoration(RecyclerView.ItemDecoration languageItemDecoration);

  public abstract void setRatingListener(RatingBar.OnRatingBarChangeListener ratingListener);

  /**
   * Inflating with a null parent and attachToRoot false returns a detached root whose own layout_
   * attributes are not turned into layout params. The caller must size and attach it.
   */
  public static FontListBinding inflate(LayoutInflater inflater) {
    return new FontListBindingImpl(null, inflater.inflate(R.layout.input_method_service, null, false));
  }
}
