/*
 * Gathers static helpers: Android context and clipboard access, RecyclerView setup, argument
 * checks, file hashing, little-endian byte reads, state-number predicates and coroutine resume
 * plumbing. Each helper is a @JvmStatic member of the companion, so Java callers reach it as a
 * static method. The only shared state is the public sharedState, instance and otherInstance
 * fields. A ViewUtils object itself implements three interfaces by delegating each call to another
 * component, while construct makes a fresh ArrayDeque. The RecyclerView helpers install an adapter
 * or layout manager only when none is set, so repeated calls keep the first one.
 */
package androidutil

import app.ui.adapter.BaseListAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.IBinder
import android.util.Base64
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdkNotInitializedException
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.internal.ObjectConstructor
import io.selvimex.android.core.layoutmanagers.ScrollLinearLayoutManager
import io.selvimex.fonts.R
import java.io.Closeable
import java.io.File
import java.io.IOException
import java.security.MessageDigest
import java.util.ArrayDeque
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import l5.qa_2
import logging.ErrorLogger
import q5.f2_2
import app.media.CenterSmoothScroller
import z6.k_2

class ViewUtils : ObjectConstructor<Any>, f2_2, k_2 {

    /**
     * Forwards the binder unchanged and returns whatever z6.e0_2.j gives back.
     */
    override fun a(binder: IBinder): Any? {

        return z6.e0_2.j(binder)
    }

    /**
     * Each call returns a new, empty deque, so no two callers share a collection.
     */
    override fun construct(): Any {

        return ArrayDeque<Any?>()
    }

    override fun zza(): Any? {

        // Delegates the call to the result of qa_2.o.zza().
        return qa_2.o.zza().c()
    }

    companion object {

        @JvmField
        var sharedState: SharedState? = null

        /**
         * Styleable attributes of RecyclerView.
         */
        @JvmField
        val layoutAttrs = intArrayOf(
            android.R.attr.orientation,
            android.R.attr.clipToPadding,
            android.R.attr.descendantFocusability,
            R.attr.fastScrollEnabled,
            R.attr.fastScrollHorizontalThumbDrawable,
            R.attr.fastScrollHorizontalTrackDrawable,
            R.attr.fastScrollVerticalThumbDrawable,
            R.attr.fastScrollVerticalTrackDrawable,
            R.attr.layoutManager,
            R.attr.reverseLayout,
            R.attr.spanCount,
            R.attr.stackFromEnd
        )

        @JvmField
        val instance = ViewUtils()

        @JvmField
        val otherInstance = ViewUtils()

        @JvmField
        val resumeToken = ej.s_2("RESUME_TOKEN")

        @JvmStatic
        val Context.layoutInflater: LayoutInflater
            get() {
                // Creates the inflater from the receiver context each time the property is read.
                return LayoutInflater.from(this)
            }

        @JvmStatic
        fun Context.inputMethodManager(): InputMethodManager {

            // The cast assumes the system returns an InputMethodManager for this service name.
            return getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
        }

        @JvmStatic
        fun copyToClipboard(context: Context, text: CharSequence) {

            val systemService = context.getSystemService(Context.CLIPBOARD_SERVICE)

            val clipboard = systemService as ClipboardManager

            // The clip always carries the fixed label "label". Setting it replaces whatever the
            // clipboard held before.
            val clip = ClipData.newPlainText("label", text)

            // Set the clipboard's primary clip.
            clipboard.setPrimaryClip(clip)
        }


        @JvmStatic
        fun iteratorOf(array: Array<Any>): Iterator<Any> {

            // Returns the array's own iterator, which reads the elements in index order.
            return array.iterator()
        }

        /**
         * Computes a URL-safe Base64 SHA-256 hash over the contents of the given files.
         */
        @JvmStatic
        fun computeSha256(files: List<File>): String {
            // Files are fed in list order with no separators, so the list [a, b] hashes the same
            // as a single file holding a's bytes followed by b's. An empty list yields the hash of
            // empty input.
            val digest = MessageDigest.getInstance("SHA256");

            val buffer = ByteArray(8192)

            files.forEach { file ->
                file.inputStream().use { i ->

                    while (true) {
                        // A read of 0 bytes adds nothing and loops again; only -1 ends the file.
                        val read = i.read(buffer)

                        if (read > 0) {
                            digest.update(buffer, 0, read)
                        }

                        if (read == -1) {
                            break
                        }
                    }
                }
            }

            // A 32-byte digest encodes to 43 URL-safe characters, with no padding and no line
            // breaks.
            return Base64.encodeToString(digest.digest(), Base64.NO_PADDING or Base64.URL_SAFE or Base64.NO_WRAP);
        }

        /**
         * Requires that the given expression is true.
         *
         * @throws IllegalArgumentException if the expression is false
         */
        @JvmStatic
        fun checkArgument(value: Boolean) {

            // Throws an IllegalArgumentException with no message, so the stack trace alone
            // identifies the failed check.
            if (!value) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun checkFacebookInitialized() {

            // Throws whenever b3.r_2.j() returns false, so the caller's work never starts in that
            // case.
            if (!b3.r_2.j()) {
                throw FacebookSdkNotInitializedException(
                    ("The SDK has not been initialized, make" + " sure to call FacebookSdk.sdkInitialize() first.")
                )
            }
        }

        /**
         * Reads an asset file as UTF-8 text, or returns null if it cannot be read.
         *
         * @param fileName the file name of the asset
         */
        @JvmStatic
        fun readAssetText(context: Context, fileName: String): String? {

            // Decodes the asset with the reader's default UTF-8 charset and closes the stream even
            // if reading fails.
            return try {

                context.assets.open(fileName).bufferedReader().use {
                    it.readText()
                }
            } catch (e: IOException) {
                // IOException is logged and turned into null. Other exceptions propagate to the
                // caller.
                ErrorLogger.logError(e, true)
                null
            }
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {

            // A null closeable is skipped. Without a cause, a close failure propagates. With a
            // cause, the close failure is attached to it as suppressed, so the original error
            // stays primary.
            if (closeable != null) {
                if (cause == null) {
                    closeable.close()
                } else {
                    try {
                        closeable.close()
                    } catch (closeException: Throwable) {
                        cause.addSuppressed(closeException)
                    }
                }
            }
        }

        @JvmStatic
        fun failure(exception: Throwable): Any {

            // Wraps the exception in fi.h_2.a_2, the type that throwOnFailure checks for.
            return fi.h_2.a_2(exception)
        }

        @JvmStatic
        fun throwOnFailure(value: Any?) {

            // Only a value of that wrapper type makes this throw. Any other value, including null,
            // passes silently.
            if (value is fi.h_2.a_2) {
                throw value.n
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun resume(task: zi.j_2<*>, delegate: Continuation<Any?>, undispatched: Boolean) {

            // The result is a failure when the state is a zi.t_2 with a non-null a. Otherwise it
            // is a success carrying task.g(state).
            val state = task.j()

            val exception = (state as? zi.t_2)?.a

            val result = if (exception != null) {
                Result.failure<Any?>(exception)
            } else {
                Result.success<Any?>(task.g(state))
            }

            if (undispatched) {
                // The undispatched path assumes the delegate is an ej.f_2 and resumes its r
                // directly under a context updated by ej.u_2.c.
                val dispatched = delegate as ej.f_2<Any?>
                val continuation = dispatched.r
                val countOrElement = dispatched.t
                val context = continuation.context
                val oldValue = ej.u_2.c(context, countOrElement)

                // A completion is looked up only when ej.u_2.c returned something other than
                // ej.u_2.a_5.
                val undispatchedCompletion = if (oldValue !== ej.u_2.a_5) {
                    zi.z.b(continuation, context, oldValue)
                } else {
                    null
                }

                try {
                    dispatched.r.resumeWith(result)
                } finally {
                    // The old value is restored in every case unless a completion exists and its
                    // n0() returns false. Because this runs in finally, it also happens when
                    // resumeWith throws.
                    if (undispatchedCompletion == null || undispatchedCompletion.n0()) {
                        ej.u_2.a(context, oldValue)
                    }
                }
            } else {
                // The dispatched path hands the result straight to the delegate without touching
                // the context.
                delegate.resumeWith(result)
            }
        }

        /** Returns the index of the segment that contains the byte at [pos]. */
        @JvmStatic
        fun jj.v_2.segment(pos: Int): Int {

            // Binary search over t for pos + 1, bounded by s.size. An exact hit returns mid.
            // Otherwise -low-1 is always negative, so inv() turns it back into low, the first
            // entry greater than pos + 1. With t = [3, 7, 10], pos 5 gives 1, pos 6 hits 7 at
            // index 1, and pos 7 gives 2.
            val directory = t
            val value = pos + 1
            var low = 0
            var high = s.size - 1

            while (low <= high) {
                // The unsigned shift halves the sum without going negative even if low + high
                // overflows Int.
                val mid = (low + high) ushr 1
                val midValue = directory[mid]

                when {
                    midValue < value -> low = mid + 1
                    midValue > value -> high = mid - 1
                    else -> return mid
                }
            }

            val index = -low - 1

            return if (index < 0) index.inv() else index
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> withContextInvoke(
            context: CoroutineContext,
            receiver: T?,
            value: Any?,
            block: Function2<T?, Continuation<Any?>, Any?>,
            continuation: Continuation<Any?>
        ): Any? {
            // ej.u_2.c runs before the block and ej.u_2.a undoes it in finally, so the block may
            // throw without leaving the context changed.
            val oldValue = ej.u_2.c(context, value)

            return try {
                val frame = dj.u_2(continuation, context)
                block.invoke(receiver, frame as Continuation<Any?>)
            } finally {
                ej.u_2.a(context, oldValue)
            }
        }

        @JvmStatic
        fun <T> createCoroutine(
            block: Function2<T?, Continuation<Any?>, Any?>,
            receiver: T?,
            completion: Continuation<Any?>
        ): Continuation<*> {

            // li.a_2 blocks create their own continuation. Other blocks are wrapped in ki.b_2 when
            // the completion's context is EmptyCoroutineContext, and in ki.c_2 otherwise.
            return if (block is li.a_2) block.create(receiver, completion) else {
                val context = completion.context
                if (context === EmptyCoroutineContext) ki.b_2(completion, block, receiver)
                else ki.c_2(completion, context, block, receiver)
            }
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> Continuation<T>.intercepted(): Continuation<T> {
            // Falls back to the receiver itself when it is not an li.c_2 or when its intercepted()
            // returns null.
            return ((this as? li.c_2)?.intercepted()
                ?: this) as Continuation<T>
        }

        @JvmStatic
        fun requireNotNullOrEmpty(arg: String?, name: String): String {
            // Null and "" both fail with the argument's name in the message. On success the same
            // string is returned, so the call can be used inline.
            if (arg == null || arg.isEmpty()) {
                throw IllegalArgumentException("Argument '$name' cannot be null or empty")
            }
            return arg
        }

        @JvmStatic
        fun requireNotEmpty(arg: String, name: String) {
            // Fails through require, so an empty string throws IllegalArgumentException with the
            // named message.
            require(arg.isNotEmpty()) {
                "Argument '$name' cannot be empty"
            }
        }

        /** Checks that a collection of requests is valid, i.e. it is not empty and elements are not null. */
        @JvmStatic
        fun checkRequests(requests: Collection<*>) {
            // Nulls are checked first, so a collection with a null element throws
            // NullPointerException. The emptiness check comes after and throws
            // IllegalArgumentException from require.
            requests.forEach { request ->
                if (request == null) {
                    throw NullPointerException("Container 'requests' cannot contain null values")
                }
            }
            require(requests.isNotEmpty()) { "Container 'requests' cannot be empty" }
        }

        @JvmStatic
        fun isValidTransition(from: Int, to: Int): Boolean {

            // Allowed moves: from 5 to anything but 5; from 6 to anything but 6 or 5; from 4 to
            // anything but 4; from 3 only to 1, 2, 7 or 8; from 2 only to 1 or 8. Every other pair
            // is rejected, so (6, 5) is false while (5, 6) is true.
            if (from == 5 && to != 5) {
                return true
            }
            if (from == 6 && to != 6 && to != 5) {
                return true
            }
            if (from == 4 && to != 4) {
                return true
            }
            if (from == 3 && (to == 2 || to == 7 || to == 1 || to == 8)) {
                return true
            }
            return from == 2 && (to == 1 || to == 8)
        }

        @JvmStatic
        fun isPendingState(state: Int): Boolean {

            // State 2 counts as both pending here and active below.
            return state == 1 || state == 2
        }

        @JvmStatic
        fun isFinishedState(state: Int): Boolean {

            // These are the three states that may leave for any other state in isValidTransition,
            // except that 6 cannot go to 5.
            return state == 5 || state == 6 || state == 4
        }

        @JvmStatic
        fun isActiveState(state: Int): Boolean {

            return state == 2 || state == 7 || state == 3
        }

        /** Reads an unsigned little-endian 32-bit value at [offset]. */
        @JvmStatic
        fun readUInt32(bytes: ByteArray, offset: Int): Long {

            val low = readUInt16(bytes, offset)

            // Two 16-bit halves are combined, with the second half shifted up. The mask keeps the
            // result non-negative, so bytes 01 02 03 04 give 0x04030201.
            return ((readUInt16(bytes, offset + 2) shl 16) or low).toLong() and 0xffffffffL
        }

        /** Reads an unsigned little-endian 16-bit value at [offset]. */
        @JvmStatic
        fun readUInt16(bytes: ByteArray, offset: Int): Int {

            val low = bytes[offset].toInt() and 0xff

            // The 0xff masks stop sign extension, so bytes 01 02 read as 0x0201.
            return ((bytes[offset + 1].toInt() and 0xff) shl 8) or low
        }

        @JvmStatic
        fun isAndroidAvailable(): Boolean {

            return try {
                // A null loader searches the bootstrap loader, and false skips static
                // initialization, so the probe runs no code in the class.
                Class.forName("android.app.Application", false, null)
                true
            } catch (ignored: Exception) {
                false
            }
        }

        @JvmStatic
        fun hasCustomTabRedirectActivity(context: Context, redirectURI: String): Boolean {

            val packageManager = context.packageManager

            // A null package manager leaves infos null, and the method then returns false.
            val infos: List<ResolveInfo>? = if (packageManager != null) {
                val intent = Intent()
                intent.action = "android.intent.action.VIEW"
                intent.addCategory("android.intent.category.DEFAULT")
                intent.addCategory("android.intent.category.BROWSABLE")
                intent.data = Uri.parse(redirectURI)
                packageManager.queryIntentActivities(intent, 64)
            } else {
                null
            }

            var hasActivity = false

            if (infos != null) {
                for (info in infos) {
                    val activityInfo = info.activityInfo

                    // Returns true only if at least one activity resolves and every resolved
                    // activity is that class in this app's package. A single other handler makes
                    // it return false at once.
                    if (activityInfo.name == "com.facebook.CustomTabActivity"
                        && activityInfo.packageName == context.packageName
                    ) {
                        hasActivity = true
                    } else {
                        return false
                    }
                }
            }

            return hasActivity
        }

        /** Adds the item decoration unless the RecyclerView already has one. */
        @JvmStatic
        fun RecyclerView.addItemDecorationOnce(itemDecoration: RecyclerView.ItemDecoration) {

            // Any existing decoration, even a different one, blocks the add. The new one goes in
            // at index 0.
            if (
                itemDecorationCount == 0
            ) {
                addItemDecoration(itemDecoration, 0)
            }
        }

        @JvmStatic
        fun RecyclerView.setFixedSize() {

            setHasFixedSize(true)
        }

        @JvmStatic
        fun RecyclerView.disableItemAnimator() {

            // A null animator makes list changes appear without animation.
            itemAnimator = null
        }

        @JvmStatic
        fun RecyclerView.scrollToPositionIfValid(position: Int) {

            // A position of -1 is skipped; any other value goes to m0 unchanged.
            if (position != -1) {
                m0(position)
            }
        }

        @JvmStatic
        val Context.isDarkTheme: Boolean
            get() {

                // Masking uiMode isolates the night bits, so only UI_MODE_NIGHT_YES counts as
                // dark; "not night" and "undefined" both give false.
                val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

                return currentNightMode == Configuration.UI_MODE_NIGHT_YES
            }

        /** Appends [value] to this appendable, using [transform] when it is given. */
        @JvmStatic
        fun <T> Appendable.appendValue(
            value: T?,
            transform: ((T?) -> CharSequence?)?
        ) {

            when {
                // A given transform always wins. A null value falls into the CharSequence? branch,
                // and Appendable writes it as "null".
                transform != null -> {
                    append(transform(value))
                }
                value is CharSequence? -> {
                    append(value)
                }
                value is Char -> {
                    append(value)
                }
                else -> {
                    append(value.toString())
                }
            }
        }

        @JvmStatic
        fun Context.getLocalizedText(id: Int, locale: Locale): String {

            // The configuration is copied, so the receiver's own resources keep their locale. Each
            // call builds a new context.
            val config = Configuration(resources.configuration)

            config.setLocale(locale)

            val localizedContext = createConfigurationContext(config)

            return localizedContext.getText(id).toString()
        }

        @JvmStatic
        fun <T : Any?> RecyclerView.setItems(
            items: List<T?>?,
            adapter: BaseListAdapter<T?, *>?
        ) {

            // An adapter already set on the view is kept, even if a different adapter is passed.
            if (this.adapter == null) {
                this.adapter = adapter
            }

            if (items != null && adapter != null) {
                try {
                    // The diff is computed against the adapter's current items before they are
                    // replaced. Its updates are dispatched only after the new list is in place.
                    val diffResult = DiffUtil.calculateDiff(
                        adapter.calculateDiff(adapter.items, items)
                    )

                    adapter.replaceItems(items)

                    diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
                } catch (e: Exception) {
                    // Any failure is logged and falls back to replacing the items and redrawing
                    // the whole list.
                    ErrorLogger.logError(e, true)

                    adapter.replaceItems(items)
                    adapter.notifyDataSetChanged()
                }
            }
        }

        @JvmStatic
        fun RecyclerView.setFlexboxLayoutManager(orientation: Int?) {

            if (this.layoutManager == null) {
                // The manager is built with HORIZONTAL and handed to w1 only when an orientation
                // is given. An existing manager is left untouched.
                layoutManager = FlexboxLayoutManager(context, RecyclerView.HORIZONTAL).apply {

                    orientation?.also { o ->
                        w1(o)
                    }
                }
            }
        }

        @JvmStatic
        fun RecyclerView.setScrollLinearLayoutManager(orientation: Int?) {

            // The orientation, or HORIZONTAL when null, is applied only when a new manager is
            // created.
            if (this.layoutManager == null) {
                layoutManager = ScrollLinearLayoutManager(context).apply {
                    x1(orientation ?: RecyclerView.HORIZONTAL)

                    scrollEnabled = true
                }
            } else {
                (layoutManager as ScrollLinearLayoutManager).also {

                    it.scrollEnabled = true
                }
            }
        }

        @JvmStatic
        fun RecyclerView.postWithPadding(position: Int?) {

            // Null and -1 are ignored.
            if (position != null && position != -1) {
                val smoothScroller = CenterSmoothScroller(context)

                // Posting defers the scroll until after the pending layout pass. A null layout
                // manager at that point makes it a no-op.
                post {
                    smoothScroller.targetPosition = position
                    layoutManager?.startSmoothScroll(smoothScroller)
                }
            }
        }
    }
}
