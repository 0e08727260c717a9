package unnamed

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** AES/CBC/PKCS5 with the app's fixed key; text in, Base64 text out, and back. Encrypts the saved login. */
object AesUtils {

    private const val KEY = "EngineLoginKey16"
    private const val IV = "EngineLoginIv016"

    private fun cipher(mode: Int): Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding").apply {
        // Key and IV are each 16 ASCII characters, so 16 bytes: AES-128 with a 16-byte IV. Another
        // length fails init, and another value leaves saved text unreadable.
        init(mode, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
    }

    @JvmStatic
    fun encrypt(text: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    /**
     * Throws on text that isn't Base64 or wasn't encrypted with this key and IV, as the padding
     * check fails.
     */
    @JvmStatic
    fun decrypt(text: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)), Charsets.UTF_8)
}
