/*
 * Sends a ReportType's fields to the report endpoint through HttpApi on the API schedulers. The
 * result and any error are only logged.
 */
package com.privivel.engine.utils

import com.privivel.engine.bean.network.IntResult
import com.privivel.engine.bean.report.ReportType
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import unnamed.ApiObserver

var currentSearchContent: String = ""

fun ReportType.report(callback: ((ReportType) -> Unit)? = null) {
    // The callback runs synchronously before the request is sent, whatever the result.
    callback?.invoke(this)
    HttpApi.instance.report(eventId, eventSubId, pageCode, pageName, eventCode, eventName, category, type, resourceId, resourceName, searchContent)
        .compose(ApiSchedulerTransformer())
        .subscribeWith(ApiObserver<IntResult>().apply {
            onNext { ILog.i("next it=$it") }
            onAllException { ILog.e("error it=$it") }
        })
}
