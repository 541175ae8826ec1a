/*
 * Stores the app-wide component passed to its constructor as a public field.
 */
package app.di;

import z9.d_2;

public final class ViewWithFragmentComponentBuilder implements d_2 {
  public final AppComponent component;

  public ViewWithFragmentComponentBuilder(
      AppComponent component) {
    this.component = component;
  }

}
