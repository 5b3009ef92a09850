/*
 * Formats the current moment as year-month-day and 24-hour time, using the default locale and time
 * zone.
 */
package mx.valmevan.flashmanagerv2.tools

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarUtils{

    companion object{
        private lateinit var df: SimpleDateFormat

        fun getCurrentTimeFormatted():String{
            // A new formatter is built on every call and stored in the shared field.
            df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            return df.format(Calendar.getInstance(Locale.getDefault()).time)
        }

    }
}
