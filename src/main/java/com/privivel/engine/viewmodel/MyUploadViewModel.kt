/*
 * Pages through an upload list and through keyword searches of it via PcApi, publishing each
 * outcome as a PageResult. The plain list and the search keep separate page counters, each reset
 * to 1 on refresh and advanced only after a success. Search results are delivered only while the
 * request's keyword still equals mSearchKeyword, so callers set that field before searching.
 * onCreate loads the first plain page.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.UploadDetail
import com.privivel.engine.bean.network.UploadDetailListResult
import com.privivel.engine.http.api.PcApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import unnamed.ApiObserver
import unnamed.PageHelper
import unnamed.PageResult

class MyUploadViewModel(app: Application) : CommonViewModel(app) {

    var pageIndex = 1

    var searchPageIndex = 1

    var getMyUploadList = MutableLiveData<PageResult<UploadDetail>>()

    var getSearchList = MutableLiveData<PageResult<UploadDetail>>()

    /**
     * Current search term; responses for any other keyword are dropped, so a late response from an
     * earlier search does not overwrite newer results.
     */
    var mSearchKeyword = ""

    fun getMySearchUpload(keyword: String, isRefresh: Boolean = true) {

        if (isRefresh) {
            searchPageIndex = 1
        }


        // Search pages ask for 100 rows, while getMyUpload relies on the default limit of
        // getUpload.
        val disposable =
            PcApi.instance.getUpload(searchPageIndex, keyword, limit = 100)
                .compose(ApiSchedulerTransformer())
                .subscribeWith(ApiObserver<UploadDetailListResult>().apply {
                    onNext {

                        // Computed from the page number used for this request, before the counter
                        // moves on.
                        val hasMore = PageHelper.isHasMoreData(searchPageIndex, it.totalPages, it.rows)

                        // Ignore results for a keyword that is no longer the current one
                        if (keyword == mSearchKeyword) {
                            // A dropped stale response leaves the counter unchanged.
                            searchPageIndex++
                            getSearchList.value = PageResult(isRefresh, true, hasMore, it.rows)
                        }
                    }
                    onAllException {
                        if (keyword == mSearchKeyword) {
                            // A failure publishes an empty list with both success and hasMore set
                            // to false.
                            getSearchList.value = PageResult(isRefresh, false, false, mutableListOf())
                        }
                    }
                })

        addSubscribe(disposable)


    }


    fun getMyUpload(isRefresh: Boolean = true) {

        if (isRefresh) {
            pageIndex = 1
        }

        val disposable =
            PcApi.instance.getUpload(pageIndex)
                .compose(ApiSchedulerTransformer())
                .subscribeWith(ApiObserver<UploadDetailListResult>().apply {
                    onNext {

                        val hasMore = PageHelper.isHasMoreData(pageIndex, it.totalPages, it.rows)

                        getMyUploadList.value = PageResult(isRefresh, true, hasMore, it.rows)
                        // Advanced after publishing, so a successful page 1 makes the next
                        // non-refresh call request page 2.
                        pageIndex++
                    }
                    onAllException {
                        getMyUploadList.value = PageResult(isRefresh, false, false, mutableListOf())
                    }
                })

        addSubscribe(disposable)
    }


    override fun onCreate() {
        getMyUpload()
    }

}
