package io.selvimex.fonts.rateusnegative.presentation.viewmodel

import io.selvimex.android.core.viewmodels.BaseViewModel
import app.keyboard.KeyboardHandler
import navigation.NavTarget

/**
 * Closing goes back when canGoBack is set, otherwise it closes the app; both actions and
 * isDismissable apply this rule.
 */
class RateUsNegativeViewModel : BaseViewModel() {

    val actions: Actions = Actions()
    
    /**
     * Defaults to false, so closing closes the app unless a caller sets this first.
     */
    var canGoBack : Boolean = false
    
    inner class Actions : KeyboardHandler() {

        val closeAction: CloseAction = CloseAction()

        val supportAction: CloseAndSupportAction = CloseAndSupportAction()

        inner class CloseAction : Function0<Unit> {

            /**
             * Invoked when the close action is performed. Navigates back, or closes the app when canGoBack is false
             */
            override fun invoke() {
                val target = if (canGoBack) NavTarget.BACK else NavTarget.CLOSE_APP
                navigate(target)
            }

        }

        inner class CloseAndSupportAction : Function0<Unit> {

            /**
             * Invoked when the close and support action is performed. Navigates back, or closes the app when
             * canGoBack is false, followed by navigating to support
             */
            override fun invoke() {
                // This screen is left first, then support is opened; the two navigations go out in
                // that order.
                val target = if (canGoBack) NavTarget.BACK else NavTarget.CLOSE_APP
                navigate(target)
                navigate(NavTarget.SUPPORT)
            }

        }

        /**
         * Swiping up leaves and opens support.
         */
        override val onSwipeUpAction: () -> Unit
            get() = supportAction


        /**
         * Dragging only leaves.
         */
        override val onDragAction: () -> Unit
            get() = closeAction


    }
    /**
     * Dismissal navigates as a side effect and always reports true.
     */
    override fun isDismissable(): Boolean {
        val target = if (canGoBack) NavTarget.BACK else NavTarget.CLOSE_APP
        navigate(target)
        return true
    }
}
