/*
 * Runs a product search screen where the toolbar SearchView drives paged product queries through
 * SearchViewModel, a drop-down FilterView narrows them, and a brand suggestion list appears while
 * typing. All loading goes through getData, which resets paging on refresh, records the latest key
 * and ignores responses for older keys. Filter choices live in viewModel.currentFilterModel, saved
 * when the popup confirms or dismisses and reset on every query text change. initData must call
 * initSearchView before its first getData, because searchView is lateinit and only assigned there.
 */
package com.privivel.engine.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.adapter.ProductSearchDetailAdapter
import com.privivel.engine.bean.network.ProductDetail
import com.privivel.engine.bean.ui.FilterModel
import com.privivel.engine.databinding.ActivitySearchBinding
import com.privivel.engine.ui.menu.FilterView
import com.privivel.engine.utils.ILog
import com.privivel.engine.utils.InputUtils
import com.privivel.engine.viewmodel.SearchViewModel
import com.privivel.engine.widget.SearchListView
import unnamed.AnalyticsHelper
import unnamed.DensityUtils
import unnamed.LoadingHelper

class SearchActivity : BaseToolBarActivity<ActivitySearchBinding, SearchViewModel>() {
    lateinit var searchView: SearchView
    var filterView: FilterView? = null
    /**
     * Confirm copies the popup's last selection into the view model and reloads from page one.
     * queryFilterModel fetches the sub-options of one filter node for the current query and
     * attaches them to that node.
     */
    private val filterCallBack = object : FilterView.FilterCallback {
        override fun confirm() {
            viewModel.currentFilterModel = filterView?.lastData!!
            getData(true, searchView.query.toString())
        }

        override fun queryFilterModel(filterModel: FilterModel) {
            viewModel.searchFilter(searchView.query.toString(), filterModel) {
                onNext { result ->
                    filterModel.subModel = result.getSubFilterList(filterModel)
                    // The popup may have been dismissed before the response arrived, so it is only
                    // updated while still showing.
                    if (filterView?.isShowing == true) {
                        filterView?.updateFilterModel(filterModel)
                    }
                }
            }
        }
    }
    // 最近一次搜索的关键字
    private var searchKey = ""
    /**
     * One adapter instance backs the list, the load-more callback and the LoadingHelper retry
     * view.
     */
    val adapter: ProductSearchDetailAdapter by lazy {
        ProductSearchDetailAdapter()
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_search
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        findViewById<SearchListView>(R.id.searchCompanyView).setTitle("品牌")
        initSearchView()
        binding.filterTv.setOnClickListener {
            InputUtils.hideInput(it)
            // A fresh popup is built on each click, seeded with the current model; a root model
            // has its sub-options requested at once.
            filterView = FilterView(this, viewModel.currentFilterModel, filterCallBack)
            if (viewModel.currentFilterModel.isRoot) {
                filterCallBack.queryFilterModel(viewModel.currentFilterModel)
            }
            // Dismissing also stores the selection, so choices made without confirming are kept
            // but trigger no reload.
            filterView?.setOnDismissListener {
                viewModel.currentFilterModel = filterView?.lastData!!
            }
            filterView?.showAsDropDown(binding.filterTv)
        }
        // Load-more appends the next page using whatever text is in the search field now.
        adapter.setOnLoadMoreListener {
            getData(false, searchView.query.toString())
        }
        LoadingHelper.setLoadingView(adapter) {
            getData(true, searchView.query.toString())
        }
        binding.searchCompanyView.setItemClickCallBack {
            // Passing true submits the query, so onQueryTextSubmit runs a refreshing search for
            // the chosen brand.
            searchView.setQuery(it, true)
            LoadingHelper.hide(binding.searchCompanyView)
        }
        binding.recView.adapter = adapter
        // The first load uses the text placed in the field from the start intent by
        // initSearchView.
        getData(true, searchView.query.toString())
        setListener()
    }

    private fun initSearchView() {
        toolBar?.run {
            searchView = findViewById(R.id.toolSearchView)
            val layoutParams = searchView.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = DensityUtils.toDp(8)
            layoutParams.bottomMargin = DensityUtils.toDp(8)
            searchView.layoutParams = layoutParams
            // The material text and icon ids are looked up inside SearchView, so a missing view
            // only logs instead of crashing.
            try {
                searchView.findViewById<TextView>(com.google.android.material.R.id.search_src_text)
                    .setTextColor(Color.WHITE)
                searchView.findViewById<ImageView>(com.google.android.material.R.id.search_button)
                    .setImageResource(R.drawable.ic_es_search)
            } catch (e: Exception) {
                ILog.e("initSearchView error", e)
            }
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                // Submitting always refreshes from page one, logs analytics only for non-empty
                // text, and clears focus from the field.
                override fun onQueryTextSubmit(query: String): Boolean {
                    getData(true, query)
                    if (!TextUtils.isEmpty(query)) {
                        AnalyticsHelper.onEventEsSearch(query)
                    }
                    searchView.clearFocus()
                    return true
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    // Any edit, including clearing the field, drops the current filter so it
                    // cannot be applied to a different query.
                    viewModel.resetFilterModel()
                    if (TextUtils.isEmpty(newText)) {
                        LoadingHelper.hide(this@SearchActivity.findViewById<SearchListView>(R.id.searchCompanyView))
                        return true
                    }
                    // No brand suggestions are shown while the filter popup is open.
                    if (filterView?.isShowing == true) {
                        return true
                    }
                    matchCompany(newText)
                    return true
                }
            })
        }
        // Reads the string getStartIntent stored under the same extra key; a missing extra becomes
        // an empty query.
        val searchStr = intent.getStringExtra("") ?: ""
        searchView.onActionViewExpanded()
        ILog.d("searchStr =$searchStr")
        searchView.setQuery(searchStr, false)
    }

    private fun matchCompany(newText: String) {
        // Matching is a case-sensitive prefix test, so typing "Ap" against Apple, Apricot and
        // Banana shows two entries; if "Apple" is the only match for the text "Apple", the list
        // stays hidden because it would only repeat the input.
        val matchText = viewModel.companyList.toList().filter { it.startsWith(newText) }
            .toMutableList()
        val isShow = matchText.isNotEmpty() && !(matchText.size == 1 && matchText[0] == newText)
        LoadingHelper.showIf(binding.searchCompanyView, isShow)
        if (isShow) {
            binding.searchCompanyView.setData(matchText)
        }
    }


    /**
     * Callers pass isRefresh true to start from page one and false to append the next page for
     * key.
     */
    fun getData(isRefresh: Boolean, key: String) {
        LoadingHelper.loading(adapter)
        // A refresh resets the page index and empties the list before the request is sent.
        if (isRefresh) {
            viewModel.resetPageIndex()
            adapter.setNewData(null)
        }
        // The latest key is recorded before the request so older responses can be told apart when
        // they return.
        searchKey = key
        viewModel.searchProduct(key) {
            onNext { result ->
                // a newer search was started meanwhile; drop this stale result
                if (key != searchKey) {
                    return@onNext
                }
                // The page index advances only on an accepted response, so stale or failed
                // requests never skip a page.
                viewModel.pageIndex++
                val searchResult: List<ProductDetail> = result.rows ?: mutableListOf()
                // adapter.data is counted before finishLoad adds these rows: with totalNum 45 and
                // pages of 20, 20 and 5, the checks are 20<45 true, 20+20<45 true, then 40+5<45
                // false, which ends paging.
                val hasMoreData = if (searchResult.isEmpty()) {
                    false
                } else {
                    if (isRefresh) {
                        searchResult.size < result.totalNum
                    } else {
                        (adapter.data.size + searchResult.size) < result.totalNum
                    }
                }
                ILog.d("SearchActivity hasMoreData =$hasMoreData")
                LoadingHelper.finishLoad(
                    adapter,
                    isRefresh,
                    true,
                    hasMoreData,
                    searchResult
                )
            }
            onOtherException {
                // A failure ends loading with no rows and no further pages; unlike the success
                // path, it does not check the key.
                LoadingHelper.finishLoad(adapter, isRefresh, false, false, mutableListOf())
            }
        }
    }

    override fun initToolBar() {
        toolBar?.let {
            // The toolbar becomes the support action bar before the base class sets it up.
            setSupportActionBar(it)
        }
        super.initToolBar()
    }

    companion object {
        fun getStartIntent(context: Context, searchStr: String): Intent {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("", searchStr)
            ILog.d("getStartIntent str=$searchStr")
            return intent
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.filterModel.observe(this, {
            if (filterView?.isShowing == true) {
            }
        })
    }

    fun setListener() {
        // Tapping a row opens the product detail for that row's detailModel and clears focus from
        // the search field.
        adapter.setOnItemClickListener { _, _, position ->
            val product = adapter.data[position]
            startActivity(
                ProductDetailActivity.getStartIntent(
                    this,
                    product.detailModel
                )
            )
            searchView.clearFocus()
        }
    }
}
