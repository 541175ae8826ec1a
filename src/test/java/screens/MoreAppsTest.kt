package screens

import android.app.Activity
import android.app.Application
import action.OpenUrlAction
import app.observable.ObservableState
import app.ui.moreapps.MoreAppsAdapter
import appsrepository.MoreAppsRepositoryImpl
import databinding.FragmentMoreAppsBinding
import io.selvimex.android.moreapps.presentation.viewmodel.MoreAppsViewModel
import io.selvimex.fonts.R
import moreapps.MoreAppsItemFactoryImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MoreAppsTest {
    @Test
    fun listsTheAskedAppsAndOpensTheTappedOnesStorePage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val viewModel = MoreAppsViewModel(ObservableState(), MoreAppsRepositoryImpl(MoreAppsItemFactoryImpl(activity)))
        val targets = mutableListOf<Pair<String, Any>>()
        viewModel.navigationEvent.observeForever { targets += it.content.target.value to it.content.data }
        // As MoreAppsFragment joins them.
        val adapter = MoreAppsAdapter().apply { onItemClick = { viewModel.navigate(OpenUrlAction(), it.url) } }
        val binding = FragmentMoreAppsBinding.inflate(activity.layoutInflater)
        binding.form = viewModel.form
        binding.backHandler = viewModel.backHandler
        binding.adapter = adapter
        viewModel.form.item.addAll(viewModel.interactor.getItems(listOf("FLTR", "NOPE", "INPREVIEW"), R.color.more_apps_white))
        activity.setContentView(binding.root)
        shadowOf(activity.mainLooper).idle()

        assertEquals(listOf("FLTR", "INPREVIEW"), adapter.items.map { it.id })
        binding.list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        binding.backIcon.performClick()
        assertEquals(
            listOf("more_apps_url" to "https://play.google.com/store/apps/details?id=io.sampleapps.inpreview", "back" to Unit),
            targets
        )
    }
}
