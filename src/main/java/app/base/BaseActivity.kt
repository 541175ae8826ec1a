/*
 * Base screen that wires a view model's one-shot events to the activity. It registers the view
 * model as a lifecycle observer, then hides the keyboard and shows, dismisses or resets dialogs
 * through a lazily obtained dialog manager, which it clears when the activity is destroyed.
 */
package app.base

import android.os.Bundle
import androidutil.inputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelFactory
import dialog.DialogManager
import io.selvimex.android.core.viewmodels.BaseViewModel
import livedata.EventObserver

abstract class BaseActivity<VM : BaseViewModel> : AppCompatActivity() {

    abstract val viewModel: VM

    /** `by viewModels()` gets the screens' view models from the app-wide component. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory.of(application)

    /**
     * Must be assigned before onDestroy and before any dialog event arrives, since both paths call
     * get() on it.
     */
    lateinit var dialogsManager: dagger.Lazy<DialogManager>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so viewModel has to be readable by this point.
        lifecycle.addObserver(viewModel)

        viewModel.run {

            hideKeyboardEvent.observe(this@BaseActivity, EventObserver {
                // Nothing happens when no view has focus.
                window.currentFocus?.let { view ->
                    view.context.inputMethodManager().hideSoftInputFromWindow(view.windowToken, 0)
                }
            })

            behaviorEvent.observe(this@BaseActivity, EventObserver {
                dialogsManager.get().show(this@BaseActivity, it)
            })

            dismissDialogEvent.observe(this@BaseActivity, EventObserver {
                // A non-empty tag dismisses that one dialog; an empty one resets the manager
                // instead.
                if (it != "") {
                    dialogsManager.get().dismiss(it, true)
                } else {
                    dialogsManager.get().reset()
                }
            })
        }
    }

    override fun onDestroy() {
        dialogsManager.get().clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (!viewModel.isDismissable()) {
            super.onBackPressed()
        }
    }
}
