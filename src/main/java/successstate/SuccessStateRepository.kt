package successstate

import analytics.AnalyticsTracker
import app.keyboard.status.ImeStatus
import flow.bridge.StateFlowSource
import flowstate.StateSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The success screen's facts: the keyboard's state, the subscription and its analytics. */
interface SuccessStateRepository {
    fun trackScreenView()
    fun trackEvent(name: String)

    /** The keyboard is no longer enabled and chosen, so the how-to comes back. */
    fun shouldShowHowToRoot(): Boolean
    fun isInputMethodEnabled(): Boolean

    /** Ticks whenever the input methods change. */
    fun getInputMethodState(): Flow<Unit>
    fun getSubscriptionState(): Flow<Boolean>
}

class SuccessStateRepositoryImpl(
    private val subscribedState: StateSource<Boolean>,
    private val inputMethodState: StateFlowSource<*>,
    private val imeStatus: ImeStatus,
    private val analytics: AnalyticsTracker,
) : SuccessStateRepository {
    override fun trackScreenView() = analytics.logAmplitudeEvent("success_screen_view")

    override fun trackEvent(name: String) = analytics.logAmplitudeEvent("success_screen_click_$name")

    override fun shouldShowHowToRoot() = !isInputMethodEnabled()

    override fun isInputMethodEnabled() = imeStatus.isEnabled() && imeStatus.isDefaultInputMethod()

    override fun getInputMethodState(): Flow<Unit> = inputMethodState.getFlow().map { }

    override fun getSubscriptionState(): Flow<Boolean> = subscribedState.getState()
}
