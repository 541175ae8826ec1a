/*
 * Saves a report when the system says this app is not responding. checkProcessErrors asks the
 * ActivityManager for processes in an error state and keeps only NOT_RESPONDING entries with this
 * process's uid. For each one, it records the main thread's stack as a JSON array of frame strings
 * and saves it with the entry's short message. lastReport persists across calls, so an identical
 * stack is not saved twice in a row. Any throwable is passed to CrashReporter.
 */
package anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import anrreport.AnrReport
import crashreporting.CrashReporter
import features.Feature
import instrument.ReportFiles
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONArray

object AnrDetector {

    @JvmField
    val uid = Process.myUid()

    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var lastReport: String = ""

    @JvmField
    val feature = Feature.ANR

    @JvmStatic
    fun checkProcessErrors(manager: ActivityManager) {
        // The method returns before touching the ActivityManager whenever CrashReporter.isTracked
        // is true for this class.
        if (CrashReporter.isTracked(AnrDetector::class.java)) {
            return
        }

        try {
            // A null result means no process is in an error state, and the method returns.
            for (processError in manager.processesInErrorState ?: return) {
                if (processError.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                    || processError.uid != uid
                ) {
                    continue
                }

                // The stack is read from the main looper's thread at the time of the check, not
                // taken from the error entry.
                val thread = Looper.getMainLooper().thread
                val jsonReport = JSONArray().also { array ->
                    thread.stackTrace.forEach { array.put(it.toString()) }
                }.toString()

                // Duplicates are found by comparing the whole JSON string, so one extra or
                // different frame counts as a new report.
                if (jsonReport == lastReport || !ReportFiles.isRelevantThread(thread)) {
                    continue
                }

                // lastReport is set before save, so if save throws, the same stack is still
                // skipped on later calls.
                lastReport = jsonReport
                AnrReport(processError.shortMsg, jsonReport).save()
            }
        } catch (t: Throwable) {
            CrashReporter.reportCrash(t, AnrDetector::class.java)
        }
    }
}
