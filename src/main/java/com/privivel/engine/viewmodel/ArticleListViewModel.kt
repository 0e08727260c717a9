/*
 * Loads the paged article list, fetching page 1 on creation. Each result or failure is published
 * through getData as an ArticleListState that records whether it came from a refresh. pageIndex
 * advances only after a successful page.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.GetArticleListResult
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import unnamed.ApiObserver

class ArticleListViewModel(application: Application) : CommonViewModel(application) {
	
	class ArticleListState(val isRefresh: Boolean, val result: GetArticleListResult?, val isSuccess: Boolean)
	
	override fun onCreate() {
		getArticleList(true)
	}
	
	var getData = MutableLiveData<ArticleListState>()
	
	var pageIndex = 1
	
	fun getArticleList(refresh: Boolean) {
		// A refresh restarts at page 1. A failure leaves pageIndex unchanged, so a retry fetches
		// the same page again.
		if (refresh) {
			pageIndex = 1
		}
		val observable = HttpApi.instance.getArticleList(pageIndex).compose(ApiSchedulerTransformer())
		val observer = ApiObserver<GetArticleListResult>()
		observer.onNext {
			getData.value = ArticleListState(refresh, it, true)
			// After page 1 succeeds, the next non-refresh call requests page 2.
			pageIndex ++
		}
		observer.onAllException {
			getData.value = ArticleListState(refresh, null, false)
		}
		val disposable = observable.subscribeWith(observer)
		addSubscribe(disposable)
	}
}
