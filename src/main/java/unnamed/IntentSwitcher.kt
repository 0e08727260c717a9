package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Hands a contact over to the phone's other apps. */
object IntentSwitcher {
    /** The dialer, with [phone] filled in. */
    @JvmStatic
    fun switchToDialCall(activity: Activity, phone: String) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /** A new mail to [email]. */
    @JvmStatic
    fun switchToEmail(activity: Activity, email: String) {
        activity.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
    }
}
