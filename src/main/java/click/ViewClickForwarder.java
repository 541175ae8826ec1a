package click;

import android.view.View;

public final class ViewClickForwarder implements View.OnClickListener {

    public final ClickCallback callback;

    public ViewClickForwarder(ClickCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        callback.onViewClick(1, v);
    }

    public interface ClickCallback {
        void onViewClick(int id, View clickedView);
    }
}
