package text;

import android.widget.TextView;

/**
 * Binding adapters for text views.
 */
public final class FontText {
    /**
     * Sets the text only when it differs, so an unchanged value keeps the cursor and selection.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (text == null ? old.length() == 0 : text.toString().contentEquals(old)) {
            return;
        }
        view.setText(text);
    }
}
