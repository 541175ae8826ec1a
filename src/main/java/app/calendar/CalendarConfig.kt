package app.calendar

import java.util.Calendar
import java.util.HashMap

object CalendarConfig {
    private val calendars = HashMap<String, Calendar>()

    /** Calendar whose week starts on Monday. */
    val calendar: Calendar by lazy {
        // Built once on first read; every caller then shares this same mutable instance.
        Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY }
    }
}
