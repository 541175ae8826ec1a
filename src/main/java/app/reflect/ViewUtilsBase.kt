/*
 * Provides process-wide helpers for Android code. These include locating the Application behind a
 * Context and turning a stack trace into text. Two hidden View members are reached through
 * reflection, each looked up once and cached in the object. The object also holds named marker
 * symbols and attribute id arrays, and as a ValueSupplier it returns the current config flag
 * value.
 */
package app.reflect

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.View

import config.ConfigEntries
import config.ConfigEntry
import config.ValueSupplier

import flags.ConfigFlags

import io.selvimex.fonts.R

import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

import platform.PlatformSupport

import symbols.NamedSymbol

internal object ViewUtilsBase : ValueSupplier {
    @JvmStatic
    fun findApplication(context: Context): Application {
        if (context is Application) {
            return context
        }
        var current: Context? = context
        // Unwraps one ContextWrapper layer at a time through baseContext; the loop stops at the
        // first context that is not a wrapper, and the method throws if no Application was met.
        while (current is ContextWrapper) {
            current = current.baseContext
            if (current is Application) {
                return current
            }
        }

        throw IllegalStateException("Could not find an Application in the given context: $context")
    }

    @JvmStatic
    fun stackTraceToString(e: Throwable): String {
        // Prints into an in-memory writer so the full trace, including causes, comes back as one
        // string.
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        e.printStackTrace(pw)
        pw.flush()
        return sw.toString()
    }

    /**
     * The cached setFrame method; it stays null when the lookup failed.
     */
    private var setFrameMethod: Method? = null
    /**
     * Set after the first lookup attempt, even a failed one, so reflection is tried only once.
     */
    private var setFrameMethodChecked = false

    fun setFrameCompat(v : View, l : Int, t : Int, r : Int, b : Int) {
        if (!setFrameMethodChecked) {
            try {
                setFrameMethod =
                        View::class.java.getDeclaredMethod("setFrame",
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        ).apply { isAccessible = true }
            } catch (e: NoSuchMethodException) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e)
            }
            // Marking the lookup done here means a missing method is logged once, and every later
            // call skips straight to a no-op.
            setFrameMethodChecked = true
        }
        val method = setFrameMethod
        if (method != null) {
            try {
                // Calls View.setFrame with left, top, right, bottom through reflection, since it
                // is not public.
                method.invoke(v, l, t, r, b)
            } catch (ignored: IllegalAccessException) {
            } catch (e: InvocationTargetException) {
                // An exception thrown inside setFrame is unwrapped and rethrown unchecked, while
                // access failures are silently ignored.
                throw RuntimeException(e.cause)
            }
        }
    }

    private var mViewFlagsField: Field? = null
    private var mViewFlagsFieldChecked = false

    /**
     * Writes visibility bits straight into the view's mViewFlags field instead of going through
     * setVisibility; if the field cannot be found, the call does nothing.
     */
    fun setViewVisibility(v : View, visibility : Int) {
        if (!mViewFlagsFieldChecked) {
            try {
                mViewFlagsField = View::class.java.getDeclaredField("mViewFlags").apply {
                    isAccessible = true
                }
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            mViewFlagsFieldChecked = true
        }
        val viewFlagsField = mViewFlagsField
        if (viewFlagsField != null) {
            try {
                val oldViewFlags = viewFlagsField.getInt(v)
                val mask = View.GONE or View.INVISIBLE
                // Clears the GONE and INVISIBLE bits (8 and 4, mask 12) and ORs in the new value;
                // for example, old flags 0x18 with INVISIBLE give 0x10 or 4 = 0x14, and other flag
                // bits survive.
                viewFlagsField.setInt(v, visibility or (oldViewFlags and mask.inv()))
            } catch (ignored: IllegalAccessException) {
            }
        }
    }

    @JvmField
    val EMPTY = NamedSymbol("EMPTY")

    @JvmField
    val OFFER_SUCCESS = NamedSymbol("OFFER_SUCCESS")

    @JvmField
    val OFFER_FAILED = NamedSymbol("OFFER_FAILED")

    @JvmField
    val POLL_FAILED = NamedSymbol("POLL_FAILED")

    @JvmField
    val ENQUEUE_FAILED = NamedSymbol("ENQUEUE_FAILED")

    @JvmField
    val ON_CLOSE_HANDLER_INVOKED = NamedSymbol("ON_CLOSE_HANDLER_INVOKED")
    /**
     * Attribute ids in a fixed order; if the array is passed to obtainStyledAttributes, each id's
     * position is its index in the result.
     */
    @JvmField
    val FRAGMENT_ATTRS = intArrayOf(android.R.attr.name, R.attr.action, R.attr.data,
        R.attr.dataPattern, R.attr.targetPackage)

    @JvmField
    val NAV_GRAPH_ATTRS = intArrayOf(R.attr.navGraph)

    @JvmField
    val GRAPH_ATTRS = intArrayOf(R.attr.graph)

    @JvmStatic
    fun addSuppressedException(e1: Throwable, e2: Throwable) {
        // The same instance is skipped, because a throwable cannot suppress itself.
        if (e1 !== e2) {
            PlatformSupport.current.addSuppressed(e1, e2)
        }
    }

    @JvmStatic
    fun checkPropertySet(value : Any?, clazz : Class<*>?) {
        if (value == null) {
            // The message names the class, so clazz must be non-null whenever value is null;
            // otherwise the !! throws a NullPointerException instead.
            throw IllegalStateException("${clazz!!.canonicalName} must be set")
        }
    }

    /**
     * Returns the current config flag value from ConfigFlags.
     */
    override fun get(): Any? {
        val entry: ConfigEntry = ConfigEntries.current
        return ConfigFlags.INSTANCE.flags().value()
    }
}
