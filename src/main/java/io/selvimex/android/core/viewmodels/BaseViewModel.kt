package io.selvimex.android.core.viewmodels

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import livedata.Event
import navigation.NavTarget
import app.navigation2.NavigateTo
import typed.TypedLabel
import app.viewmodel.BaseViewModel2

abstract class BaseViewModel : BaseViewModel2(), DefaultLifecycleObserver {

    val resetEvent = MutableLiveData<Event<Unit>>()
    val navigationEvent = MutableLiveData<Event<NavigateTo>>()
    val messageEvent = MutableLiveData<Event<NavigateTo>>()
    val behaviorEvent = MutableLiveData<Event<TypedLabel>>()
    val toastEvent = MutableLiveData<Event<String>>()

    override fun c(owner: LifecycleOwner) = Unit

    override fun a(owner: LifecycleOwner) = Unit

    final override fun f(owner: LifecycleOwner) = Unit

    override fun g(owner: LifecycleOwner) = Unit

    override fun h(owner: LifecycleOwner) = Unit

    final override fun b(owner: LifecycleOwner) = Unit

    fun navigate(navTarget: NavTarget, data: Any = Unit) {
        resetState()
        navigationEvent.value = Event(NavigateTo(navTarget, data))
    }

    fun postBehavior(behavior: TypedLabel) {
        behaviorEvent.value = Event(behavior)
        resetState()
    }

    fun resetState() {
        resetEvent.value = Event(Unit)
    }
}
