/*
 * Uploads saved ANR reports. sendReports lists files in the ReportFiles directory through
 * AnrFileFilter and builds an AnrReport from each file. It drops invalid reports, sorts the rest
 * with ReportComparator and sends at most the first five as a JSON array under "anr_reports".
 * Errors go to CrashReporter.
 */
package anr

import anrreport.AnrFileFilter
import anrreport.AnrReport
import crashreporting.CrashReporter
import instrument.ReportFiles
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min
import org.json.JSONArray
import requests.ReportsCallback
import settings.AppSettings

object AnrReportSender {

    @JvmField
    val sending = AtomicBoolean(false)

    @JvmStatic
    fun sendReports() {
        if (CrashReporter.isTracked(AnrReportSender::class.java)) {
            return
        }

        try {

            // When AppSettings.isRestricted is true, no files are read and nothing is sent.
            if (AppSettings.isRestricted()) {
                return
            }

            // A null directory or listing becomes an empty list, so an empty array is still sent.
            val reports = ReportFiles.getReportDir()
                ?.listFiles(AnrFileFilter.INSTANCE)
                .orEmpty()
                .map(AnrReport.Factory::fromFile)
                .filter { it.isValid() }
                .sortedWith(ReportComparator.INSTANCE)

            JSONArray().apply {
                // With eight sorted reports, indices 0 to 4 are sent.
                for (i in 0 until min(reports.size, 5)) {
                    put(reports[i])
                }
            }.also {
                // The callback gets the whole sorted list, not only the five put in the array.
                ReportFiles.sendReports("anr_reports", it, ReportsCallback(reports, 1))
            }

        } catch (t: Throwable) {
            CrashReporter.reportCrash(t, AnrReportSender::class.java)
        }
    }
}
