/*
 * Loads a product classification tree over HTTP and publishes the node being shown through
 * currentData. onCreate puts in an empty model and then calls getInitData to fetch the root.
 * getChildData fetches one node's data using the first two entries of its searchString. reloadData
 * repeats whichever of those two requests fits the current node. Each response sets the model's
 * state to 0 on success or 2 on failure, and every subscription goes to addSubscribe.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.privivel.engine.app.AppContext
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.ProductClassificationResult
import com.privivel.engine.bean.ui.SearchCompanyModel
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import com.privivel.engine.utils.ILog
import unnamed.ApiObserver
import unnamed.ProductModel
import unnamed.SearchHistorySp

class ProductViewModel constructor(
    application: Application
) : CommonViewModel(application) {

    /**
     * Node currently on screen. A child response is published only while the shown node has the
     * same name, so a late answer for a node the user has left does not replace the current one.
     */
    val currentData = MutableLiveData<ProductModel>()
    val state = ObservableField(0)

    companion object

    fun getChildData(parent: ProductModel) {
        val searchArray = parent.searchString
        ILog.d("searchArray =${searchArray.get(0)}, ${searchArray.get(1)}")
        val observable = HttpApi.instance.findProductClassification(
            searchArray.get(0), searchArray.get(1)
        ).compose(ApiSchedulerTransformer())
        val observer = ApiObserver<ProductClassificationResult>().apply {
            onNext {
                // The parent node is updated even when it is not shown, so its data is ready if it
                // is shown again.
                parent.data = it
                parent.state = 0

                if (currentData.value?.name == parent.name) {
                    currentData.value = parent
                }

            }
            onAllException {
                parent.state = 2

                if (currentData.value?.name == parent.name) {
                    currentData.value = parent
                }
            }
        }
        addSubscribe(observable.subscribeWith(observer))
    }

    fun getInitData() {
        val observable = HttpApi.instance.findProductClassification()
            .compose(ApiSchedulerTransformer())
        val observer = ApiObserver<ProductClassificationResult>().apply {
            onNext {
                val productModel = ProductModel()
                productModel.state = 0
                productModel.data = it
                currentData.value = productModel

                // After a root load succeeds, the names of the top-level children are saved to
                // SearchHistorySp as a SearchCompanyModel.
                AppContext.getSp(SearchHistorySp::class.java).setSearchCompanyModel(
                    SearchCompanyModel(
                        productModel.childList.map { child -> child.value.name }.toMutableList()
                    )
                )

            }
            // On a root failure, a new empty model with state 2 replaces whatever was shown.
            onAllException {
                val productModel = ProductModel()
                productModel.state = 2
                currentData.value = productModel
            }
        }
        addSubscribe(observable.subscribeWith(observer))
    }

    override fun onCreate() {
        super.onCreate()
        // Seeding an empty model before the request means currentData is never null once onCreate
        // has run.
        currentData.value = ProductModel()
        getInitData()
    }

    fun reloadData() {
        // Before onCreate has set a model there is nothing to reload.
        val value = currentData.value ?: return
        if (value.isRoot) {//根节点重新请求
            getInitData()
        } else {
            getChildData(value)
        }
    }

}
