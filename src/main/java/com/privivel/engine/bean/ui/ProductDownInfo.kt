/*
 * Serializable record of one download's file path, source URL, time, state and byte progress;
 * state holds one of the STATE_ constants, and displayName defaults to the file name taken from
 * path.
 */
package com.privivel.engine.bean.ui

import java.io.File
import java.io.Serializable

/**
 *   @desc:从流程模块下载过来
 */
data class ProductDownInfo(
    var path: String,
    var downTime: Long,
    var state: Int,
    var downUrl: String,
    var soFarBytes: Int,//已经下载字节大小
    var totalBytes: Int,// 总字节大小
    var displayName: String = File(path).name//显示名称
) : Serializable {

    companion object {
        const val STATE_SUCCESS = 0
        const val STATE_FAILED = 1
        const val STATE_DOWNLOADING = 2
        const val STATE_NOT_DOWNLOAD = 3
        const val serialVersionUID: Long = 1L
    }
}
