/*
 * Hosts the app's root navigation. After injection it inflates the data-bound layout, sets the
 * graph's start destination on first launch and attaches the nav controller to the router.
 * Navigation and message events from RootViewModel, and the "nav_data" extra of incoming intents,
 * all become routing calls, so the router is attached before any of them is handled.
 */
package io.selvimex.fonts.root.presentation.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import app.di.RootActivityInjector
import app.rootnav.RootNavBinding as ActivityRootBinding
import dagger.hilt.internal.GeneratedComponentManager
import io.selvimex.android.billing.lifecycle.BillingClientLifecycle
import io.selvimex.fonts.R
import io.selvimex.fonts.root.presentation.view.viewmodel.RootViewModel
import javax.inject.Inject
import livedata.EventObserver
import navigation.InputMethodNavData
import router.Router
import app.navigation2.NavigateTo

internal class RootActivity : BaseActivity<RootViewModel>() {
    private val eventObserver = EventObserver<NavigateTo> { router.route(it) }

    override val viewModel: RootViewModel by viewModels()

    @Inject
    lateinit var router: Router

    @Inject
    lateinit var billingRepository: BillingClientLifecycle

    override fun onBackPressed() {
        // A null result from isBackHandled is treated like false, so the default back behaviour
        // runs.
        if (router.isBackHandled() != true) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected from the app-wide component before the base class observes the view model.
        ((application as GeneratedComponentManager<*>).generatedComponent() as RootActivityInjector).injectRootActivity(this)
        super.onCreate(savedInstanceState)

        // Handle the splash screen transition.
        installSplashScreen()

        lifecycle.addObserver(billingRepository)
        val binding: ActivityRootBinding = ActivityRootBinding.inflate(layoutInflater)
        // Lets LiveData expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel.form
        setContentView(binding.root)

        val isFirstLaunch = savedInstanceState == null
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.root_nav_container) as NavHostFragment
        val nav = navHostFragment.navController
        // On recreation the nav host restores its own graph and back stack, so the graph and start
        // destination are set only when there is no saved state.
        if (isFirstLaunch) {
            val graph = nav.navInflater.inflate(R.xml.navigation) // the graph sits under xml/: aapt v1 has no navigation folder
            graph.setStartDestination(viewModel.interactor.nextDestination())
            nav.setGraph(graph, null)
        }
        router.attach(nav)

        viewModel.let {
            it.navigationEvent.observe(this, EventObserver { r -> router.route(r) })
            // Unlike navigationEvent, this is observed without a lifecycle owner, so it is removed
            // in onDestroy; otherwise the view model, which can outlive this activity, would keep
            // the observer referenced.
            it.messageEvent.observeForever(eventObserver)
        }

        // Extras that are missing or not InputMethodNavData are ignored; otherwise the view model
        // navigates to its navTarget, passing the whole object along.
        intent.extras?.get("nav_data")?.let { it as? InputMethodNavData }?.let { data ->
            viewModel.navigate(data.navTarget, data)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.messageEvent.removeObserver(eventObserver)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Same handling for intents delivered to an already running instance, read from the new
        // intent rather than the one that started the activity.
        intent?.extras?.get("nav_data")?.let { it as? InputMethodNavData }?.let { data ->
            viewModel.navigate(data.navTarget, data)
        }
    }
}
