/*
 * Loads a special's carousel banners and a paged, filterable list of its products for a screen to
 * observe. Creating the model fetches the specials, takes the first one's banners and id, then
 * loads page one of its products. Later loads read specialId, searchKey, the category, price and
 * delivery filters and pageIndex as shared state. Results are posted as page results with refresh,
 * success and has-more flags.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.GetSpecialProductResult
import com.privivel.engine.bean.network.GetSpecialResult
import com.privivel.engine.bean.network.GetSpecialTypeResult
import com.privivel.engine.bean.network.SpecialProductModel
import com.privivel.engine.bean.ui.FilterModel
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import unnamed.ApiObserver
import unnamed.PageHelper
import unnamed.PageResult

class SpecialViewModel(application: Application) : CommonViewModel(application) {
    class DeliveryRange(
        val min: Long,
        val max: Long
    )

    class PriceRange(
        val min: Long,
        val max: Long
    )
    /**
     * Joins the selected category entries with the _$_ separator, so two entries A and B give
     * A_$_B; an empty selection sends an empty string.
     */
    fun getClassStr() = if (currentFilterModel.filterList.isEmpty()) "" else TextUtils.join("_\$_",
        currentFilterModel.filterList)
    var pageIndex = 1
    val bannerData = MutableLiveData<List<String>>()
    val getProductResult = MutableLiveData<PageResult<SpecialProductModel>>()
    /**
     * Stays -1 until the first special's id arrives, and product requests send whatever value it
     * holds.
     */
    var specialId = -1L
    var currentFilterModel = FilterModel.createRootModel()
    var currentPriceFilter = MutableLiveData<PriceRange?>()
    var currentDeliveryFilter = MutableLiveData<DeliveryRange?>()
    var searchKey = ""
    val startLoading = MutableLiveData<Int>()

    private fun getSpecialBanner(isNeedGetProduct: Boolean) {
        HttpApi.instance.getSpecial().compose(ApiSchedulerTransformer())
            .subscribeWith(ApiObserver<GetSpecialResult>().apply {
                onNext {
                    // A response with no rows still posts an empty banner list, so observers
                    // always get a value.
                    bannerData.value = it.rows?.getOrNull(0)?.carousels ?: ArrayList()
                    if (!isNeedGetProduct) return@onNext
                    // The first special's id selects which products to load
                    val id = it.rows?.getOrNull(0)?.id
                    if (id != null) {
                        specialId = id.toLong()
                        getSpecialProduct(true)
                    }
                }
            })
            .let { addSubscribe(it) }
    }

    /**
     * A refresh restarts from page one and signals startLoading; any other call requests the next
     * page held in pageIndex.
     */
    fun getSpecialProduct(isRefresh: Boolean) {
        if (isRefresh) {
            startLoading.value = 1
            pageIndex = 1
        }
        HttpApi.instance.getSpecialProduct(
            specialId,
            searchKey,
            getClassStr(),
            currentPriceFilter.value?.min,
            currentPriceFilter.value?.max,
            currentDeliveryFilter.value?.min,
            currentDeliveryFilter.value?.max,
            pageIndex
        ).compose(ApiSchedulerTransformer())
            .subscribeWith(ApiObserver<GetSpecialProductResult>().apply {
                onNext {
                    // Worked out from the page just loaded, before pageIndex is advanced.
                    val isMore = PageHelper.isHasMoreData(pageIndex, it.total, it.rows)
                    getProductResult.value =
                        PageResult(isRefresh, true, isMore, it.rows)
                    // Advanced only on success, so a failed load asks for the same page again next
                    // time.
                    pageIndex++
                }

                onAllException {
                    // A failure posts no rows and no more data, but keeps the refresh flag so the
                    // screen knows which kind of load failed.
                    getProductResult.value = PageResult(isRefresh, false, false, null)
                }
            })
            .let { addSubscribe(it) }
    }

    override fun onCreate() {
        super.onCreate()
        getSpecialBanner(true)
    }

    override fun onPause() {
        super.onPause()
        Log.d("tester", "SpecialViewModel onPause")
    }

    /**
     * Clears every filter and the search key, then reloads from the first page.
     */
    fun reset() {
        currentPriceFilter.value = null
        currentDeliveryFilter.value = null
        currentFilterModel = FilterModel.createRootModel()
        searchKey = ""
        getSpecialProduct(true)
    }

    /**
     * Builds the category string like getClassStr but from the given model, leaving
     * currentFilterModel unchanged; the caller's block sets up the observer's callbacks.
     */
    fun searchFilter(filterModel: FilterModel, observer: ApiObserver<GetSpecialTypeResult>.() -> Unit) {
        val classStr =
            if (filterModel.filterList.isEmpty()) "" else TextUtils.join("_\$_", filterModel.filterList)
        HttpApi.instance.getSpecialType(classStr)
            .compose(ApiSchedulerTransformer())
            .subscribeWith(ApiObserver<GetSpecialTypeResult>().apply(observer))
            .let { addSubscribe(it) }
    }
}
