package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {
    /** [timeMillis] written in [pattern] (SimpleDateFormat), in the device's time zone. */
    @JvmStatic
    fun getTime(timeMillis: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
}
