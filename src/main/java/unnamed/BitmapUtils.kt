package unnamed

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** Bitmaps as bytes. */
object BitmapUtils {
    /** WeChat takes a share thumbnail of at most 32 KB. */
    private const val MAX_THUMB_BYTES = 32 * 1024
    private const val THUMB_SIDE = 150

    /** The bitmap as a JPEG share thumbnail: scaled down to 150 px and compressed under 32 KB. */
    @JvmStatic
    fun bitmapToByte(bitmap: Bitmap): ByteArray {
        val scale = THUMB_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height, 1)
        val thumb = if (scale < 1f) {
            Bitmap.createScaledBitmap(
                bitmap,
                maxOf((bitmap.width * scale).toInt(), 1),
                maxOf((bitmap.height * scale).toInt(), 1),
                true
            )
        } else {
            bitmap
        }
        var quality = 90
        while (true) {
            val out = ByteArrayOutputStream()
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out)
            if (out.size() <= MAX_THUMB_BYTES || quality <= 10) {
                return out.toByteArray()
            }
            quality -= 10
        }
    }
}
