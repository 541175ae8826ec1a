/*
 * Keeps the app-wide component passed to its constructor and nothing else.
 */
package app.di;

import z9.b_2;

public final class ServiceComponentBuilder implements b_2 {
    public final AppComponent component;

    public ServiceComponentBuilder(AppComponent component) {
        this.component = component;
    }
}
