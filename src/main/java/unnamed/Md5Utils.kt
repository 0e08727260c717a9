/*
 * Streams a file through MD5 in 8 KB chunks, never holding the whole file in memory.
 */
package unnamed

import java.io.File
import java.security.MessageDigest

/** MD5 of a file as lowercase hex (compared with UpdateResult.md5). */
object Md5Utils {
    @JvmStatic
    fun fileMd5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
        }
        // Two zero-padded hex digits per byte give a 32-character string.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
