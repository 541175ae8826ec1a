package adapters;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Binding adapters that follow the app's light or dark theme.
 */
public final class BackgroundBindingAdapter {
    /**
     * Shows the dark image in night mode and the light one otherwise.
     */
    public static void setThemedImage(ImageView view, Drawable light, Drawable dark) {
        int night = view.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        view.setImageDrawable(night == Configuration.UI_MODE_NIGHT_YES ? dark : light);
    }
}
