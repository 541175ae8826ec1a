/*
 * Checks that DialogController shows one dialog at a time. A label posted while another dialog is
 * showing is held in the DialogStore instead of being built, and dismissing the shown dialog
 * brings up the next one once the main looper runs. The factory records each label it is asked to
 * build, so the list shows the order in which dialogs were created.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import app.dialog4.DialogFactory
import dialogs.DialogType
import loadingview.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import typed.TypedLabel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialogControllerTest {

    @Test
    fun postedDialogShowsAndTheQueuedOneFollowsOnDismiss() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val shown = mutableListOf<String>()
        val controller = DialogController(DialogStore(), object : DialogFactory {
            override fun createDialog(context: Context, label: TypedLabel): Dialog {
                shown += label.label
                return LoadingDialog(LoadingDialog.Builder(context))
            }
        })
        val first = TypedLabel("first", DialogType.LOADING)
        val second = TypedLabel("second", DialogType.LOADING)

        controller.show(activity, first)
        controller.show(activity, second)
        controller.show(activity, second)
        // Only the first label reached the factory; both later posts are held, and none is built
        // yet.
        assertEquals(listOf("first"), shown)
        assertTrue(controller.dialog!!.isShowing)

        controller.dismiss("first", true)
        // Idles the main looper so that any posted show of the held dialog runs before the checks.
        ShadowLooper.idleMainLooper()
        // Posting the second label twice still yields just one more build after the first dialog
        // is dismissed.
        assertEquals(listOf("first", "second"), shown)
        assertTrue(controller.isDialogShowing())
    }
}
