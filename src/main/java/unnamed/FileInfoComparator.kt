/*
 * Sorts file entries with folders before files, then by name ignoring case. A null name sorts as
 * an empty string.
 */
package unnamed

import com.privivel.engine.androidfilemanage.bean.FileInfo

/** Folders first, then by name (case ignored). */
class FileInfoComparator : Comparator<FileInfo> {
    override fun compare(a: FileInfo, b: FileInfo): Int = when {
        // A directory against a file returns -1, so the directory comes first.
        a.isDirectory != b.isDirectory -> if (a.isDirectory) -1 else 1
        else -> (a.fileName ?: "").compareTo(b.fileName ?: "", ignoreCase = true)
    }
}
