/*
 * Inflates the how-to-use layout against a plain activity, binds the view model's back action, and
 * checks the enable step's text and that the close button sends a BACK navigation event.
 */
package howtouse

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.howtouse.HowToUseBinding
import io.selvimex.fonts.R
import io.selvimex.fonts.howtouse.presentation.viewmodel.HowToUseViewModel
import navigation.NavTarget
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HowToUseTest {
    @Test
    fun showsTheGuideAndCloseGoesBack() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val vm = HowToUseViewModel(KeyboardState())
        val binding = DataBindingUtil.inflate<HowToUseBinding>(activity.layoutInflater, R.layout.fragment_how_to_use, null, false)
        // The binding's viewModel variable takes the back action rather than the view model
        // itself, and the close button's click runs that action.
        binding.viewModel = vm.backAction
        // Idling lets the pending binding apply before the text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Enable Fonts in settings", binding.enableText.text.toString())

        binding.closeButton.performClick()
        assertEquals(NavTarget.BACK, vm.navigationEvent.value!!.content.target)
    }
}
