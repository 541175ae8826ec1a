/*
 * A base view model that exposes one-shot events as LiveData of Event wrappers for a view to
 * observe, and makes every lifecycle callback a no-op. navigate and postBehavior both push a
 * keyboard-hide event through resetState, but in opposite order: navigate hides first, while
 * postBehavior posts the behavior first.
 */
package io.selvimex.android.core.viewmodels

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import livedata.Event
import navigation.NavigationAction
import app.navigation2.NavigateTo
import typed.TypedLabel
import app.viewmodel.BaseViewModel2

abstract class BaseViewModel : BaseViewModel2(), DefaultLifecycleObserver {

    val hideKeyboardEvent = MutableLiveData<Event<Unit>>()
    val navigationEvent = MutableLiveData<Event<NavigateTo>>()
    val messageEvent = MutableLiveData<Event<NavigateTo>>()
    val behaviorEvent = MutableLiveData<Event<TypedLabel>>()
    val dismissDialogEvent = MutableLiveData<Event<String>>()

    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    /**
     * Final, so subclasses cannot react to resume through this observer; the other callbacks
     * remain open to override.
     */
    final override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    override fun onDestroy(owner: LifecycleOwner) = Unit

    /**
     * Every event here is set through value, which LiveData allows only on the main thread, so
     * these helpers must be called from it.
     */
    fun navigate(navTarget: NavigationAction, data: Any = Unit) {
        resetState()
        navigationEvent.value = Event(NavigateTo(navTarget, data))
    }

    fun postBehavior(behavior: TypedLabel) {
        behaviorEvent.value = Event(behavior)
        resetState()
    }

    fun resetState() {
        hideKeyboardEvent.value = Event(Unit)
    }
}
