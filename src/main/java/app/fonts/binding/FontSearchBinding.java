/*
 * Declares a binding over ten key text views and their root view, plus four bindable variables: an
 * integer, one ObservableBoolean, a list of names and a list of ObservableBooleans. The
 * constructor stores each view once, and inflate builds KeyboardPopupBindingImpl over the pop-up
 * layout.
 */
package app.fonts.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableBoolean;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.selvimex.fonts.R;
import java.util.List;

/**
 * Binding for the pop-up keyboard button layout. Its variables are public, mutable and nullable.
 */
public abstract class FontSearchBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE = 0;

  public Integer fontWeight;

  public ObservableBoolean fontFamily;

  public List<String> fontNames;

  public List<ObservableBoolean> fontFamilies;

  public final AppCompatTextView eighthKeyView;

  public final AppCompatTextView fifthKeyView;

  public final AppCompatTextView firstKeyView;

  public final AppCompatTextView fourthKeyView;

  public final View fontRoot;

  public final AppCompatTextView ninthKeyView;

  public final AppCompatTextView secondKeyView;

  public final AppCompatTextView seventhKeyView;

  public final AppCompatTextView sixthKeyView;

  public final AppCompatTextView tenthKeyView;

  public final AppCompatTextView thirdKeyView;

  /**
   * fontRoot comes before the keys, and the keys come in alphabetical order of their names rather
   * than numeric order, so callers must match that sequence.
   */
  public FontSearchBinding(
      Object _bindingComponent,
      View _root,
      View fontRoot,
      AppCompatTextView eighthKeyView,
      AppCompatTextView fifthKeyView,
      AppCompatTextView firstKeyView,
      AppCompatTextView fourthKeyView,
      AppCompatTextView ninthKeyView,
      AppCompatTextView secondKeyView,
      AppCompatTextView seventhKeyView,
      AppCompatTextView sixthKeyView,
      AppCompatTextView tenthKeyView,
      AppCompatTextView thirdKeyView) {
    super(_bindingComponent, _root, 11);
    this.eighthKeyView = eighthKeyView;
    this.fifthKeyView = fifthKeyView;
    this.firstKeyView = firstKeyView;
    this.fourthKeyView = fourthKeyView;
    this.fontRoot = fontRoot;
    this.ninthKeyView = ninthKeyView;
    this.secondKeyView = secondKeyView;
    this.seventhKeyView = seventhKeyView;
    this.sixthKeyView = sixthKeyView;
    this.tenthKeyView = tenthKeyView;
    this.thirdKeyView = thirdKeyView;
  }

  /**
   * The four setters take the same types as the public fields, in the order Integer,
   * ObservableBoolean, list of String and list of ObservableBoolean. Their bodies are in the class
   * that inflate creates.
   */
  public abstract void setKeyWidth(Integer keyWidth);

  public abstract void setFontItem(ObservableBoolean fontItem);

  public abstract void setFontNames(List<String> fontNames);

  public abstract void setFontItems(List<ObservableBoolean> fontItems);

  public static FontSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Passes a null binding component and forwards the parent and attach flag to LayoutInflater.
    // The returned object is a KeyboardPopupBindingImpl typed as this class.
    return new KeyboardPopupBindingImpl(null, inflater.inflate(R.layout.input_method_service_pop_up_keyboard_button_layout, root, attachToRoot));
  }
}
