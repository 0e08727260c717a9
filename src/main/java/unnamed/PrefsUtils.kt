package unnamed

/** A stored preference string, or null when it is absent or empty. */
object PrefsUtils {
    @JvmStatic
    fun getStr(value: String?): String? = if (value.isNullOrEmpty()) null else value
}
