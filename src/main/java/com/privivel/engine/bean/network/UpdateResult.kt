/*
 * Holds an update's download URL, flag, version, force flag and optional md5.
 */
package com.privivel.engine.bean.network

import unnamed.StoragePaths

class UpdateResult(
    val downloadUrl: String,
    val updateFlag: Int,
    val version: String,
    val isForce: Boolean = false,
    val md5: String?
) : GsonModel() {
    /**
     * 下载的路径
     */
    fun getFilePath(): String {
        // Keyed by version only, e.g. "1.2" gives .../updateInfo/1.2.apk.
        return "${StoragePaths.getFileDir()}/industryEngine/updateInfo/$version.apk"
    }
}
