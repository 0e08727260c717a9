package unnamed

import com.privivel.engine.app.AppContext

/** Facts about the installed app. */
class AppHelper private constructor() {

    /** The installed version name, e.g. "2.1.0". */
    val versionName: String
        get() {
            val context = AppContext.instance
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        }

    companion object {
        val instance by lazy { AppHelper() }
    }
}
