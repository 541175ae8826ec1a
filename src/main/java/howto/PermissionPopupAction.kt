package howto

import io.selvimex.fonts.howto.presentation.viewmodel.HowToViewModel
import navigation.NavTarget

/**
 * Notifies the interactor and navigates to the pop-up-windows-from-background permission screen.
 */
class PermissionPopupAction(private val viewModel: HowToViewModel) : () -> Unit {
  /**
   * The interactor is told before navigating, so the request is recorded first.
   */
  override fun invoke() {
    viewModel.interactor.onPermissionRequested()
    viewModel.navigate(NavTarget.POP_UP_WINDOWS_FROM_BACKGROUND_PERMISSION)
  }
}
