package howto

import io.selvimex.fonts.howto.presentation.viewmodel.HowToViewModel
import navigation.NavTarget

/**
 * Reports the MIUI users' action and navigates to the pop-up-windows-from-background permission screen.
 */
class PermissionPopupAction(private val viewModel: HowToViewModel) : () -> Unit {
  /**
   * The interactor is told before navigating, so the request is recorded first.
   */
  override fun invoke() {
    viewModel.interactor.reportMiuiUsersAction()
    viewModel.navigate(NavTarget.POP_UP_WINDOWS_FROM_BACKGROUND_PERMISSION)
  }
}
