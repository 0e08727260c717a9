/*
 * Looks up process names and tells the main UI process from secondary ones. getProcessName
 * searches ActivityManager's running processes by pid. getCurrentProcessName asks
 * Application.getProcessName on API 28 and above, otherwise reads /proc/<pid>/cmdline. isUIProcess
 * treats any name without ':' as the main process.
 */
package unnamed

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import java.io.File

/** Process names: the app's UI process is named after the package; other processes add ":name". */
object ProcessUtils {

    @JvmStatic
    fun getProcessName(context: Context, pid: Int): String? {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        manager.runningAppProcesses?.forEach {
            if (it.pid == pid) return it.processName
        }
        // If the pid is not listed, the app's default process name is returned only when the pid
        // is this process; any other pid gives null.
        return if (pid == Process.myPid()) context.applicationInfo.processName else null
    }

    @JvmStatic
    fun getCurrentProcessName(): String? {
        if (Build.VERSION.SDK_INT >= 28) {
            try {
                Application.getProcessName()?.let { return it }
            } catch (e: Exception) {
            }
        }
        return try {
            // cmdline is padded with NUL characters. The trim strips them along with whitespace,
            // and an empty result becomes null.
            File("/proc/${Process.myPid()}/cmdline").readText().trim { it <= ' ' || it == '\u0000' }.ifEmpty { null }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * For example, "app:push" gives false. An unknown (null) name counts as the UI process.
     */
    @JvmStatic
    fun isUIProcess(processName: String?): Boolean = processName == null || !processName.contains(":")
}
