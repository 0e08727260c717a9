/*
 * Paged upload details: a total page count and nullable rows.
 */
package com.privivel.engine.bean.network

class UploadDetailListResult(
        val totalPages:Int,
        val rows: List<UploadDetail>?
): GsonModel()
