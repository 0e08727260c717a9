/*
 * Shows the user's saved items as a paged list with pull-to-refresh, plus a second list of search
 * results. The search list replaces the main one while the search box holds text. Two adapters of
 * the same type back the two lists. viewModel.getMyCollect(refresh) and getMySearchCollect(text)
 * emit into getMyCollectList and getMySearchCollectList, and initViewObservable turns those
 * emissions into adapter updates. Swipe refresh and the empty-view retry call getMyCollect with
 * true, while load-more calls it with false. A tap in either list opens the item through
 * startProductActivity.
 */
package com.privivel.engine.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.adapter.MyCollectAdapter
import com.privivel.engine.databinding.ActivityMyCollectListBinding
import com.privivel.engine.utils.ILog
import com.privivel.engine.viewmodel.MyCollectViewModel
import com.privivel.engine.widget.LoadDataView
import unnamed.error
import unnamed.finishLoad
import unnamed.loading
import unnamed.showIf
import unnamed.startProductActivity
import unnamed.success

class MyCollectActivity : BaseToolBarActivity<ActivityMyCollectListBinding, MyCollectViewModel>() {

    /**
     * Paged main list; load-more is wired only on this adapter, not on searchAdapter.
     */
    val adapter = MyCollectAdapter()
    val searchAdapter = MyCollectAdapter()

    private fun setListener() {
        adapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            ILog.d("ProductDetailListActivity setOnLoadMoreListener")
            // false asks for the next page, so the observer appends the result.
            viewModel.getMyCollect(false)
        })
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            val productDetail = adapter.data[position]
            startProductActivity(this, productDetail)
        }
        searchAdapter.setOnItemClickListener { _, _, position ->
            startProductActivity(this, searchAdapter.data[position])
        }
        binding.swipeLayout.setOnRefreshListener {
            viewModel.getMyCollect(true)
        }

        binding.searchView.addTextChangeListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString() ?: ""
                // Clearing the box switches back to the main list without any request. Each
                // non-empty change shows the loading state, switches lists and starts a new
                // search.
                if (TextUtils.isEmpty(text)) {
                    showSearch(false)
                } else {

                    searchAdapter.loading()
                    showSearch(true)
                    viewModel.getMySearchCollect(text)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })
    }

    override fun initData() {
        super.initData()

        binding.recView.adapter = adapter
        // The retry in the empty view reloads from the first page.
        adapter.setEmptyView(LoadDataView.createView {
            viewModel.getMyCollect(true)
        })
        binding.searchRecView.adapter = searchAdapter
        searchAdapter.setEmptyView(LoadDataView.createView {
            // The retry repeats the search with whatever text is in the box now.
            viewModel.getMySearchCollect(binding.searchView.text)
        })
        setListener()
        setToolBarTitle("我的收藏")
        adapter.loading()
        searchAdapter.loading()
        binding.searchView.hint = "搜索收藏"
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.getMyCollectList.observe(this, object : Observer<MyCollectViewModel.CollectState> {
            override fun onChanged(t: MyCollectViewModel.CollectState) {
                // Stops the refresh spinner on every result, whether it succeeded or failed.
                binding.swipeLayout.isRefreshing = false
                if (t.isSuccess) {
                    adapter.success()
                    // A successful state is expected to carry a result.
                    val data = t.result!!
                    val size = data.rows?.size ?: 0
                    // On refresh, for example, 20 rows with total 20 means nothing more. On
                    // load-more, 40 rows already shown plus 15 new ones against total 55 reaches
                    // 55, so nothing more.
                    val hasNoMore = if (t.isRefresh) {
                        size >= data.total
                    } else {
                        (adapter.data.size + size >= data.total)
                    }

                    var hasMoreData = !hasNoMore
                    // An empty page stops paging even when total claims more rows remain, which
                    // prevents an endless load-more loop.
                    if (size == 0) {
                        hasMoreData = false
                    }
                    ILog.d("MyCollectActivity hasMoreData =${hasMoreData}")
                    // A refresh replaces the data and turns load-more off when nothing remains. A
                    // load-more appends the rows, then either ends paging or completes the footer.
                    if (t.isRefresh) {
                        adapter.setNewData(data.rows)
                        if (!hasMoreData) {
                            adapter.setEnableLoadMore(false)
                        }
                    } else {
                        if (size > 0) {
                            adapter.addData(data.rows!!)
                        }
                        if (!hasMoreData) {
                            adapter.loadMoreEnd()
                        } else {
                            adapter.loadMoreComplete()
                        }
                    }
                } else {
                    // A failed page load leaves the shown rows in place and marks only the footer
                    // as failed. A failed refresh puts the whole list into its error state.
                    if (!t.isRefresh) {
                        adapter.loadMoreFail()
                    } else {
                        adapter.error()
                    }
                }
            }
        })

        viewModel.getMySearchCollectList.observe(this,
            object : Observer<MyCollectViewModel.CollectState> {
                override fun onChanged(t: MyCollectViewModel.CollectState) {
                    // Search results go through finishLoad with the state's refresh and success
                    // flags; the rows may be null when the request failed.
                    searchAdapter.finishLoad(
                        t.isRefresh,
                        t.isSuccess,
                        false,
                        t.result?.rows
                    )
                }
            })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_collect_list
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Shows exactly one of the two lists: the refreshable main list when showSearch is false,
     * otherwise the search list.
     */
    fun showSearch(showSearch: Boolean) {
        binding.swipeLayout.showIf(!showSearch)
        binding.searchRecView.showIf(showSearch)
    }

    companion object {
        /**
         * Takes no extras; the screen loads everything from the view model.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, MyCollectActivity::class.java)
        }
    }

}
