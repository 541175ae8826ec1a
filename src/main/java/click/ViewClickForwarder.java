package click;

import android.view.View;

public final class ViewClickForwarder implements View.OnClickListener {

    public final ClickCallback callback;

    /** Tells the callback which of its views was clicked; 1 when the callback has one view. */
    public final int id;

    public ViewClickForwarder(ClickCallback callback) {
        this(callback, 1);
    }

    public ViewClickForwarder(ClickCallback callback, int id) {
        this.callback = callback;
        this.id = id;
    }

    @Override
    public final void onClick(View v) {
        callback.onViewClick(id, v);
    }

    public interface ClickCallback {
        void onViewClick(int id, View clickedView);
    }
}
