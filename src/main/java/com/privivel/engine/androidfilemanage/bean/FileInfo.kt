/*
 * Mutable holder for one file-list row; fields start null, zero or false.
 */
package com.privivel.engine.androidfilemanage.bean

/**
 * 文件列表的一行：路径、名称、大小、是否目录、修改时间、后缀
 */
class FileInfo {
    var filePath: String? = null
    var fileName: String? = null
    var fileSize: Long = 0
    var isDirectory: Boolean = false
    var time: String? = null
    var suffix: String? = null
}
