/*
 * A linear layout manager, with a context-only constructor added, whose f and g return false while
 * scrollEnabled is false and the superclass answer otherwise.
 */
package io.selvimex.android.core.layoutmanagers

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class ScrollLinearLayoutManager : LinearLayoutManager {

    /**
     * Read on every call to f and g, so a change takes effect at once without rebuilding the
     * manager.
     */
    var scrollEnabled = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attrs, defStyleAttr, defStyleRes)

    override fun f() = super.f() && scrollEnabled

    override fun g() = super.g() && scrollEnabled
}
