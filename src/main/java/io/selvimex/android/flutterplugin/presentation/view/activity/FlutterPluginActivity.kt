/*
 * Activity that creates its a_2 service lazily and calls a() on that service's component.
 */
package io.selvimex.android.flutterplugin.presentation.view.activity

import V9.c_2
import android.os.Bundle
import gb.g_2
import ib.a_2

internal class FlutterPluginActivity : c_2() {

    val lazyService: Lazy<a_2> = lazy { a_2(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        (lazyService.value.a as g_2).a()
        super.onCreate(savedInstanceState)
    }
}
