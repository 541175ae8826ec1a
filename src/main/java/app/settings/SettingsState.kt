package app.settings

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableBoolean
import io.selvimex.fonts.moreinfo.presentation.viewmodel.MoreInfoViewModel

/**
 * Binding state. counter starts at 0 and searchQuery starts empty.
 */
class SettingsState : BaseObservable() {

    @JvmField val counter = ObservableInt(0)

    @JvmField val searchQuery = ObservableField("")

    @JvmField val firstToggle = ObservableBoolean()
    @JvmField val secondToggle = ObservableBoolean()

    /**
     * Keeps [secondToggle] on while the user is subscribed (the screen then hides its offer).
     */
    suspend fun runFormUpdates(viewModel: MoreInfoViewModel) {
        viewModel.interactor.observeEnabled().collect { secondToggle.set(it) }
    }

    /**
     * Keeps [counter] at the unread support count (the screen's badge).
     */
    suspend fun runSupportUpdates(viewModel: MoreInfoViewModel) {
        viewModel.interactor.observeUnreadCount().collect { counter.set(it) }
    }
}
