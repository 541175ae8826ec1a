package app.moreinfo.base;

import io.selvimex.fonts.moreinfo.presentation.view.fragment.MoreInfoFragment;

/**
 * Injects the dependencies of a {@link MoreInfoFragment}.
 */
public interface MoreInfoFragmentInjector {
  /**
   * Called once from onAttach, with the fragment itself as the argument.
   */
  void inject(MoreInfoFragment infoFragment);
}
