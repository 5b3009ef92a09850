/*
 * Formats the current time as yyyy-MM-dd HH:mm:ss text in the default locale.
 */
package mx.valmevan.flashmanagerv3.tools

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class CalendarUtils {
    companion object{
        private lateinit var dateFormat: SimpleDateFormat

        fun getCurrentTimeFormatted(): String {
            // Reassigned on each call, so the lateinit field is initialized before format runs.
            dateFormat  = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            return dateFormat.format(Calendar.getInstance(Locale.getDefault()).time)
        }
    }
}
