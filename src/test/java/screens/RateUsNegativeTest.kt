/*
 * Checks where the negative rate-us screen's close and support actions lead, reaching the buttons
 * by their index under the root. The actions come from the view model through BR.actions.
 * canGoBack decides whether close leaves the app or only goes back.
 */
package screens

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import app.rateus.RateUsNegativeFragmentBinding
import io.selvimex.fonts.BR
import io.selvimex.fonts.rateusnegative.presentation.viewmodel.RateUsNegativeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RateUsNegativeTest {
    @Test
    fun closeLeavesTheAppOrGoesBackAndSupportOpensAfterLeaving() {
        val viewModel = RateUsNegativeViewModel()
        val targets = mutableListOf<String>()
        viewModel.navigationEvent.observeForever { targets += it.content.target.value }
        // Inflated from the application context with no lifecycle owner, since only click handlers
        // are needed.
        val binding = RateUsNegativeFragmentBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        binding.setVariable(BR.actions, viewModel.actions)
        val root = binding.root as ViewGroup

        // With canGoBack still false, this tap posts two targets: close_app first, then support.
        root.getChildAt(3).performClick() // contact support, opened from the keyboard
        viewModel.canGoBack = true // opened from the dev menu
        // With canGoBack true, close posts only back.
        root.getChildAt(0).performClick() // close
        assertEquals(listOf("close_app", "support", "back"), targets)
    }
}
