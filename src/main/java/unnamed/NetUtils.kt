/*
 * Checks connectivity through the deprecated activeNetworkInfo; NetWorkUtils applies that check to
 * AppContext's app-wide context.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import com.privivel.engine.app.AppContext

/** The network connection. */
object NetUtils {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the null result fails the == true test, giving false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}

/** The app's network connection. */
object NetWorkUtils {
    @JvmStatic
    fun isNetWorkConnect(): Boolean = NetUtils.isNetworkAvailable(AppContext.instance)
}
