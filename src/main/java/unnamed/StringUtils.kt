/*
 * Turns a nullable string into a non-null one, with null becoming empty text.
 */
package unnamed

object StringUtils {
    @JvmStatic
    fun toNotNullStr(str: String?): String = str ?: ""
}
