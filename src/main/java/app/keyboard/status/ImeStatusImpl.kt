/*
 * Answers input method status from system settings and the InputMethodManager, matching entries
 * against this app's package name. It keeps a prompt count in ImeStatusStore that rises at most
 * once per 12 hours.
 */
package app.keyboard.status

import android.content.Context
import android.provider.Settings
import androidutil.inputMethodManager
import storage.ImeStatusStore
import java.util.concurrent.TimeUnit

class ImeStatusImpl(
    private val context: Context,
    private val store: ImeStatusStore
) : ImeStatus {
    override val showCount: Int
        get() = store.showCount

    override fun recordPrompt() {
        val now = System.currentTimeMillis()
        val expiredDate = now - TimeUnit.HOURS.toMillis(12L)
        // A call less than 12 hours after the last recorded prompt leaves both stored values
        // unchanged, so repeat calls are not counted.
        if (store.lastPromptTime < expiredDate) {
            // The last prompt is more than 12 hours old:
            // record this one and bump the show count.
            store.lastPromptTime = now
            store.showCount += 1
        }
    }

    override fun isDefaultInputMethod(): Boolean {
        val actual = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD
        )
        if (actual.isNullOrEmpty()) return false
        val expected = context.packageName
        // Substring match on the package name, so a stored component such as package/class still
        // matches.
        return actual.contains(expected)
    }

    override fun isEnabled(): Boolean {
        val imm = context.inputMethodManager()
        val imeList = imm.enabledInputMethodList
        for (imeInfo in imeList) {
            if (imeInfo.packageName == context.packageName) return true
        }
        return false
    }
}
