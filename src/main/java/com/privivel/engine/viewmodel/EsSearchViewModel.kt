/*
 * Holds the state of a product search screen and sends its search requests. companyList starts
 * from the list cached in SearchHistorySp and is replaced and cached again when the classification
 * request started in onCreate returns. searchProduct reads keyWord, pageIndex and
 * currentFilterModel from this object, while searchFilter takes the key and filter as arguments
 * and always asks for page 1. Both pass the first nine filterClassList entries by position and
 * hand results to an ApiObserver that the caller configures.
 */
package com.privivel.engine.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.privivel.engine.app.AppContext
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.ProductClassificationResult
import com.privivel.engine.bean.network.ProductSearchResultModel
import com.privivel.engine.bean.ui.FilterModel
import com.privivel.engine.bean.ui.SearchCompanyModel
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer

import unnamed.ApiObserver
import unnamed.SearchHistorySp

class EsSearchViewModel(app: Application) : CommonViewModel(app) {
  var companyList: MutableList<String>

  var currentFilterModel: FilterModel = FilterModel.createRootModel()

  var pageIndex: Int = 1

  val filterModel: MutableLiveData<FilterModel> = MutableLiveData()

  var keyWord: String = ""

  init {
    // Falls back to an empty list when nothing has been cached, so companyList can be used before
    // the network request finishes.
    companyList = AppContext.getSp(SearchHistorySp::class.java).searchCompanyModel?.list ?: mutableListOf()
  }

  private fun getCompanyData() {
    addSubscribe(HttpApi.instance.findProductClassification()
        .compose<ProductClassificationResult>(ApiSchedulerTransformer())
        .subscribeWith<ApiObserver<ProductClassificationResult>>(
            ApiObserver<ProductClassificationResult>().apply {
              onNext {
                var subordinateMenus = it.subordinateMenus
                // The class names are copied in menu order only when subordinateMenus is present.
                // A null list leaves the earlier companyList in place.
                if (subordinateMenus != null) {
                  var arrayList = ArrayList<String>(subordinateMenus.size)
                  for (menu in subordinateMenus) {
                    arrayList.add(menu.className)
                  }
                  companyList = arrayList.toMutableList()
                  // Writing the list back lets a later instance start from it in init.
                  AppContext.getSp(SearchHistorySp::class.java).searchCompanyModel = SearchCompanyModel(companyList)
                }
              }
            }))
  }

  override fun onCreate() {
    super.onCreate()
    getCompanyData()
  }

  fun resetFilterModel() {
    this.currentFilterModel = FilterModel.createRootModel()
  }

  fun resetPageIndex() {
    // Pages count from 1, which matches the starting value of pageIndex.
    this.pageIndex = 1
  }

  fun searchFilter(key: String, filterModel: FilterModel, observer: ApiObserver<ProductSearchResultModel>.() -> Unit) {
    val filterClassList = filterModel.filterClassList
    var apiObserver= ApiObserver<ProductSearchResultModel>()
    // The caller's lambda sets up the observer's callbacks, for example onNext, before the
    // observer is subscribed.
    apiObserver.apply(observer)
    addSubscribe(HttpApi.instance.productSearchFilter(key, 1, filterClassList[0], filterClassList[1], filterClassList[2], filterClassList[3], filterClassList[4], filterClassList[5], filterClassList[6], filterClassList[7], filterClassList[8])
        .compose<ProductSearchResultModel>(ApiSchedulerTransformer())
        .subscribeWith<ApiObserver<ProductSearchResultModel>>(apiObserver))
  }

  fun searchProduct(observer: ApiObserver<ProductSearchResultModel>.() -> Unit) {
    // filterClassList must hold at least nine entries, indices 0 through 8, or the index access
    // below throws.
    val filterClassList = currentFilterModel.filterClassList
    var apiObserver= ApiObserver<ProductSearchResultModel>()
    apiObserver.apply(observer)
    addSubscribe(HttpApi.instance.productSearch(this.keyWord,
        this.pageIndex,
        filterClassList[0],
        filterClassList[1],
        filterClassList[2],
        filterClassList[3],
        filterClassList[4],
        filterClassList[5],
        filterClassList[6],
        filterClassList[7],
        filterClassList[8])
        .compose<ProductSearchResultModel>(ApiSchedulerTransformer())
        .subscribeWith<ApiObserver<ProductSearchResultModel>>(apiObserver))
  }
}
