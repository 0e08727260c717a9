/*
 * Shows a paged article list. The adapter's load-more, the swipe refresh and the loading view's
 * retry each ask the view model for a page: true restarts the list and false appends to it. The
 * observer on the view model's data passes each result back to the adapter through LoadingHelper.
 * An item click reports a news-detail event, then opens that article.
 */
package com.privivel.engine.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.adapter.ArticleListAdapter
import com.privivel.engine.bean.network.TYPE_ARTICLE_HEAD
import com.privivel.engine.bean.report.ReportType
import com.privivel.engine.databinding.FragmentArticleListBinding
import com.privivel.engine.ui.activity.ArticleDetailActivity
import com.privivel.engine.utils.ILog
import com.privivel.engine.utils.report
import com.privivel.engine.viewmodel.ArticleListViewModel
import unnamed.LoadingHelper

class ArticleListFragment : BaseToolBarFragment<FragmentArticleListBinding, ArticleListViewModel>() {

    val adapter = ArticleListAdapter()

    private fun setListener() {
        adapter.setOnLoadMoreListener {
            ILog.d("ProductDetailListActivity setOnLoadMoreListener")
            viewModel.getArticleList(false)
        }
        binding.swipeLayout.setOnRefreshListener {
            viewModel.getArticleList(true)
        }

        LoadingHelper.setLoadingView(adapter) {
            viewModel.getArticleList(true)
        }
        adapter.setOnItemClickListener { _, _, position ->
            val data = adapter.data[position]
            report(ReportType.NEWS_DETAIL) {
                resourceId = data.id
                resourceName = data.articleTitle
            }
            startActivity(ArticleDetailActivity.getStartIntent(context!!, data))
        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_article_list
    }


    override fun initData() {
        super.initData()

        val recView = binding.recView
        recView.adapter = adapter
        setListener()
    }

    override fun initToolBar() {
        super.initToolBar()
        setToolBarTitle(R.string.title_article_list)
        getToolBar()?.navigationIcon = null
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.getData.observe(this, Observer {
            // Stops the swipe spinner on every response, whether it succeeded or failed.
            binding.swipeLayout.isRefreshing = false
            val list = it.result?.rows
            // Counts the rows shown after this page: on refresh only the new rows, otherwise the
            // existing ones plus the new ones, e.g. 20 existing plus 10 new gives 30.
            val loaded = (if (it.isRefresh) 0 else adapter.data.size) + (list?.size ?: 0)
            // More pages remain only while that count is below total and the page had rows, so an
            // empty page ends paging even when total is larger.
            val hasMore = loaded < (it.result?.total?:0) && (list?.size ?: 0) > 0
            if (it.isRefresh && it.isSuccess) {
                // The first row of a successful refresh is given the header display type.
                it.result?.rows?.getOrNull(0)?.showType = TYPE_ARTICLE_HEAD
            }

            LoadingHelper.finishLoad(adapter, it.isRefresh, it.isSuccess, hasMore, it.result?.rows)
        })
    }

    fun test() {
        ILog.d("testtesttest")
    }
}
