/*
 * A grid layout manager whose two overridden checks can be switched off at runtime: while
 * scrollEnabled is false both return false, and otherwise they return the superclass result.
 */
package io.selvimex.android.core.layoutmanagers

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class ScrollGridLayoutManager(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int
) : GridLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    var scrollEnabled = true

    override fun f() = super.f() && scrollEnabled

    override fun g() = super.g() && scrollEnabled
}
