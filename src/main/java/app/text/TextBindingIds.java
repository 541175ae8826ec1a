package app.text;

import io.selvimex.fonts.R;

/**
 * View tag ids the text bindings keep their watchers under.
 */
public final class TextBindingIds {
    public static final int TEXT_WATCHER_ID = R.id.textWatcher;
}
