package f0;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a RecyclerView to a position once it is laid out; kind 1 scrolls smoothly.
 */
public final class ViewPositionRunnable implements Runnable {
    public final View view;

    public final int position;

    public final int kind;

    public ViewPositionRunnable(View view, int position, int kind) {
        this.view = view;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = (RecyclerView) view;
        if (kind == 1) {
            recyclerView.smoothScrollToPosition(position);
        } else {
            recyclerView.scrollToPosition(position);
        }
    }
}
