// FileDownloader classes under the names UpdateManager imports (served library: com.liulishuo.filedownloader).
package unnamed

typealias FileDownloader = com.liulishuo.filedownloader.FileDownloader
typealias BaseDownloadTask = com.liulishuo.filedownloader.BaseDownloadTask
typealias FileDownloadListener = com.liulishuo.filedownloader.FileDownloadListener
