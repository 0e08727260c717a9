/*
 * Loads paged product lists in two independent flows: a listing filtered by requestBean's company
 * and class, and a keyword search within that company and class path. Each flow keeps its own page
 * counter and LiveData. A call sends the request through HttpApi and ApiSchedulerTransformer,
 * posts a PageResult, and hands the subscription to addSubscribe. setBean must run first, because
 * both flows read requestBean.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.ProductDetail
import com.privivel.engine.bean.network.ProductDetailListResult
import com.privivel.engine.bean.network.ProductSearchResultModel
import com.privivel.engine.bean.ui.ProductRequestBean
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import com.privivel.engine.utils.ILog
import com.privivel.engine.utils.currentSearchContent
import unnamed.ApiObserver
import unnamed.PageHelper
import unnamed.PageResult

class ProductDetailListViewModel(app: Application) : CommonViewModel(app) {

    /**
     * Set only by setBean, and reading it before that throws, since it is lateinit.
     */
    lateinit var requestBean: ProductRequestBean
    var pageIndex = 1
    var getProductDetailList = MutableLiveData<PageResult<ProductDetail>>()

    //search data
    var keyword: String = ""
    var searchProductDetailList = MutableLiveData<PageResult<ProductDetail>>()
    var searchPageIndex = 1

    /**
     * Assigning the bean starts a refreshed first page of the condition listing.
     */
    fun setBean(requestBean: ProductRequestBean) {
        this.requestBean = requestBean
        getProductDetailList(true)
    }

    fun getProductDetailList(isRefresh: Boolean) {

        if (isRefresh) {
            pageIndex = 1
        }

        HttpApi.instance.findProductByCondition(
            requestBean.companyName,
            requestBean.classString,
            pageIndex
        )
            .compose(ApiSchedulerTransformer())
            .subscribeWith(ApiObserver<ProductDetailListResult>().apply {
                onNext {
                    // a full page of 15 rows means more data may follow
                    val hasMoreData = (it.rows?.size ?: 0) >= 15
                    getProductDetailList.value = PageResult(isRefresh, true, hasMoreData, it.rows)
                    // Advanced only on success, so after a failure the next call asks for the same
                    // page again.
                    pageIndex++
                }

                onAllException {
                    getProductDetailList.value = PageResult(isRefresh, false, false, null)
                }
            }).let { addSubscribe(it) }
    }

    fun search(isRefresh: Boolean) {
        if (isRefresh) {
            searchPageIndex = 1
        }
        // The keyword is copied to the shared currentSearchContent before the request is sent.
        currentSearchContent = keyword

        // Splits classString on "_$_" and puts the company name first, so "A_$_B" with company C
        // gives [C, A, B].
        val classList = requestBean.classString.split("_\$_").toMutableList()
        classList.add(0, requestBean.companyName)

        // Pads with empty strings to the nine positional arguments, so [C, A, B] gains six. With
        // more than nine entries nothing is added, and entries after the ninth are not sent.
        val zeroSize = 9 - classList.size
        if (zeroSize > 0) {
            for (i in 0 until zeroSize) {
                classList.add("")
            }
        }
        ILog.d("ProductDetailListViewModel search classList=$classList")

        HttpApi.instance.productSearch(
            keyword,
            searchPageIndex,
            classList[0],
            classList[1],
            classList[2],
            classList[3],
            classList[4],
            classList[5],
            classList[6],
            classList[7],
            classList[8]
        )
            .compose(ApiSchedulerTransformer())
            .subscribeWith(ApiObserver<ProductSearchResultModel>().apply {
                onNext {
                    // Computed before searchPageIndex advances, so PageHelper sees the number of
                    // the page just loaded.
                    val hasMoreData = PageHelper.isHasMoreData(
                        searchPageIndex,
                        it.totalPages,
                        it.rows
                    )
                    searchProductDetailList.value = PageResult(isRefresh, true, hasMoreData, it.rows)
                    searchPageIndex++
                }

                onAllException {
                    searchProductDetailList.value = PageResult(isRefresh, false, false, null)
                }
            }).let { addSubscribe(it) }
    }

    companion object
}
