package callback;

import android.view.View;

/**
 * A view's click listener that hands the click to its binding with the id the binding gave it.
 */
public final class ClickListener implements View.OnClickListener {
    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    public final ClickCallback callback;

    public final int sourceId;

    public ClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        callback.onClick(sourceId, view);
    }
}
