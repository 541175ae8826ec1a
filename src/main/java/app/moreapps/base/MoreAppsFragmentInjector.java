package app.moreapps.base;

import io.selvimex.android.moreapps.presentation.view.fragment.MoreAppsFragment;

/**
 * Injects the dependencies of a {@link MoreAppsFragment}.
 */
public interface MoreAppsFragmentInjector {
  /**
   * Called once from onAttach, with the fragment itself as the argument.
   */
  void inject(MoreAppsFragment appsFragment);
}
