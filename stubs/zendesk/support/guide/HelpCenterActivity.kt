// Stand-in for the Zendesk Support SDK's zendesk.support.guide.HelpCenterActivity (the SDK is not served).
package zendesk.support.guide

import android.app.Activity
import android.content.Context
import android.content.Intent
import zendesk.configurations.Configuration

/** The help centre screen; it is started with the configurations it was shown with. */
class HelpCenterActivity : Activity() {
    class Builder {
        fun show(context: Context, vararg configs: Configuration) {
            context.startActivity(
                Intent(context, HelpCenterActivity::class.java)
                    .putExtra(EXTRA_CONFIGS, ArrayList(configs.toList()))
            )
        }
    }

    companion object {
        const val EXTRA_CONFIGS = "configs"

        @JvmStatic
        fun builder() = Builder()
    }
}
