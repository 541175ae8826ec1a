package fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.navigation2.NavigateTo
import app.component.FragmentComponentManager
import app.di.ViewModelFactory
import io.selvimex.fonts.melralia.presentation.view.fragment.MelraLiaFragment
import io.selvimex.fonts.onboarding.presentation.view.fragment.OnboardingFragment
import settings.SettingsInjector
import startup.StartupInjector
import app.base.BaseActivity
import app.viewmodel.BaseViewModel2
import io.selvimex.android.core.viewmodels.BaseViewModel
import livedata.Event

/**
 * Subclasses expose their view model through dismissableViewModel.
 */
abstract class BaseFragment : Fragment() {
    abstract val viewModel: BaseViewModel2

    abstract val baseViewModel: BaseViewModel

    open fun dismissableViewModel(): BaseViewModel2 = viewModel

    /** `by viewModels()` gets the screens' view models from the app-wide component. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory.of(requireActivity().application)

    /** The screens with injected fields get them from the fragments' component once attached. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = if (this is OnboardingFragment || this is MelraLiaFragment) FragmentComponentManager(this).generatedComponent() else return
        if (this is OnboardingFragment) (component as StartupInjector).injectOnboardingFragment(this)
        if (this is MelraLiaFragment) (component as SettingsInjector).injectMelraLiaFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(baseViewModel)
    }

    /**
     * The screen's events go on to the activity's view model, which routes them and shows dialogs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val host = (requireActivity() as BaseActivity<*>).viewModel
        baseViewModel.navigationEvent.observe(viewLifecycleOwner) { host.navigationEvent.value = it }
        // Messages (the how-to's restart) go on while the app is stopped, for as long as the view
        // exists.
        val forwardMessage = Observer<Event<NavigateTo>> { host.messageEvent.value = it }
        baseViewModel.messageEvent.observeForever(forwardMessage)
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = baseViewModel.messageEvent.removeObserver(forwardMessage)
        })
        baseViewModel.behaviorEvent.observe(viewLifecycleOwner) { host.behaviorEvent.value = it }
        baseViewModel.dismissDialogEvent.observe(viewLifecycleOwner) { host.dismissDialogEvent.value = it }
        baseViewModel.hideKeyboardEvent.observe(viewLifecycleOwner) { host.hideKeyboardEvent.value = it }
    }
}
