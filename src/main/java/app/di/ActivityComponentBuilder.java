/*
 * Holds the app-wide component and a retained component received at construction, plus a public
 * activity field that the constructor leaves null.
 */
package app.di;

import android.app.Activity;

import z9.a_2;

public final class ActivityComponentBuilder implements a_2 {
    public Activity activity;
    public final ActivityRetainedComponentImpl retained;
    public final AppComponent componentManager;

    public ActivityComponentBuilder(AppComponent component, ActivityRetainedComponentImpl retained) {
        this.componentManager = component;
        this.retained = retained;
    }
}
