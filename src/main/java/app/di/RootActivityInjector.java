package app.di;

import io.selvimex.fonts.root.presentation.view.activity.RootActivity;

/**
 * Injects the launcher activity: its router, billing client and dialogs.
 */
public interface RootActivityInjector {
    void injectRootActivity(RootActivity rootActivity);
}
