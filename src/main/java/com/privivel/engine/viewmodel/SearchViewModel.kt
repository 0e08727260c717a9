/*
 * Holds product search state and sends two kinds of search requests through HttpApi. searchProduct
 * reads currentFilterModel and pageIndex, and the reset methods set them back to a root filter
 * model and page 1. searchFilter takes its filter model as an argument and always asks for page 1.
 * Both methods spread the model's filterClassList into nine positional arguments, so the list must
 * have at least nine entries. Both also let the caller configure the ApiObserver through a lambda
 * before subscribing.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.privivel.engine.app.AppContext
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.ProductSearchResultModel
import com.privivel.engine.bean.ui.FilterModel
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import unnamed.ApiObserver
import unnamed.SearchHistorySp

class SearchViewModel(application: Application): CommonViewModel(application){

    val filterList = MutableLiveData<List<FilterModel>>()
    val filterModel = MutableLiveData<FilterModel>()
    var currentFilterModel = FilterModel.createRootModel()
    var pageIndex = 1
    /**
     * Read from SearchHistorySp only on first access, so later changes to the stored history are
     * not seen; an empty list is used when the stored model or its list is null.
     */
    val companyList: List<String> by lazy {
        AppContext
            .getSp(SearchHistorySp::class.java)
            .searchCompanyModel?.list ?: ArrayList()
    }

    fun resetFilterModel(){
        currentFilterModel = FilterModel.createRootModel()
    }

    fun resetPageIndex(){
        pageIndex = 1
    }

    fun searchFilter(key:String,filterModel:FilterModel,observer:ApiObserver<ProductSearchResultModel>.()->Unit){
        val filterClassList = filterModel.filterClassList
        var disposable = HttpApi.instance
            .productSearchFilter(key,1,filterClassList[0],filterClassList[1],filterClassList[2],filterClassList[3],filterClassList[4],filterClassList[5],filterClassList[6],filterClassList[7],filterClassList[8])
            .compose(ApiSchedulerTransformer())
            .subscribeWith(ApiObserver<ProductSearchResultModel>().also {
                // The caller's lambda runs on the new observer before subscribeWith, so its
                // callbacks are set before the request starts.
                observer(it)
            })
        addSubscribe(disposable)
    }


    fun searchProduct(key:String,observer:ApiObserver<ProductSearchResultModel>.()->Unit){
        // Nothing in this class advances pageIndex, so the next page is only requested after a
        // caller changes it.
        val filterClassList = currentFilterModel.filterClassList
        var disposable = HttpApi.instance
            .productSearch(key,pageIndex,filterClassList[0],filterClassList[1],filterClassList[2],filterClassList[3],filterClassList[4],filterClassList[5],filterClassList[6],filterClassList[7],filterClassList[8])
            .compose(ApiSchedulerTransformer())
            .subscribeWith(ApiObserver<ProductSearchResultModel>().also {
                observer(it)
            })
        addSubscribe(disposable)
    }

}
