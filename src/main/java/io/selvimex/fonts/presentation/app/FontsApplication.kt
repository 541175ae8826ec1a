/*
 * Runs one-time setup at app start by initializing each subsystem in a fixed sequence, beginning
 * with crash reporting. It then registers a receiver for input-method-change broadcasts.
 */
package io.selvimex.fonts.presentation.app

import android.content.Intent
import android.content.IntentFilter
import dagger.hilt.android.HiltAndroidApp
import app.di.InjectedApplication
import app.inputmethod.InputMethodStateReceiver
import javax.inject.Inject
import support.AppInitializer

@HiltAndroidApp
open class FontsApplication : InjectedApplication() {
    @Inject lateinit var interactor : AppInitializer

    override fun onCreate() {
        // Hilt injects fields during super.onCreate, so the initializer can be used only after
        // this call.
        super.onCreate()
        interactor.initCrashReporting()
        interactor.initDatabase()
        interactor.initNetworking()
        interactor.initAnalytics()
        interactor.initFontLoader(this)
        interactor.initPreferences()
        interactor.initNotifications()
        interactor.initRemoteConfig()

        registerReceiver(InputMethodStateReceiver(), IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED))
    }
}
