/*
 * Shows a paged product list for a category or brand, with a separate search list on the same
 * screen. Each list has its own adapter for its loading view, load-more and item clicks, and the
 * view model's results come back through two observers into finishLoad. Typing decides which list
 * is visible: a non-empty key shows the search list and starts a fresh search, and an empty key
 * goes back to the main list. The request bean from the intent sets the title and is handed to the
 * view model last.
 */
package com.privivel.engine.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.adapter.ProductDetailAdapter
import com.privivel.engine.bean.network.ProductDetail
import com.privivel.engine.bean.ui.ProductRequestBean
import com.privivel.engine.databinding.ActivityProductDetailListBinding
import com.privivel.engine.other.constant.ProductEnter
import com.privivel.engine.utils.ILog
import com.privivel.engine.viewmodel.ProductDetailListViewModel
import unnamed.LoadingHelper
import unnamed.finishLoad
import unnamed.loading
import unnamed.showIf

/**
 * 某一分类下的产品列表（分页），可在列表内搜索
 */
class ProductDetailListActivity : BaseToolBarActivity<ActivityProductDetailListBinding, ProductDetailListViewModel>() {

    /**
     * Two adapters keep search results and their paging apart from the main list.
     */
    private val adapter = ProductDetailAdapter()
    private val searchAdapter = ProductDetailAdapter()

    companion object {
        fun getStartIntent(context: Context, requestBean: ProductRequestBean): Intent {
            val intent = Intent(context, ProductDetailListActivity::class.java)
            intent.putExtra("data", requestBean)
            return intent
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_product_detail_list
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // The extra is required, because the cast is non-null.
        val requestBean = intent.getSerializableExtra("data") as ProductRequestBean
        // 标题为最末一级分类，没有分类时为品牌
        val title = requestBean.classString.split("_\$_").last()
        setToolBarTitle(if (TextUtils.isEmpty(title)) requestBean.companyName else title)
        binding.recView.adapter = adapter
        binding.searchRecView.adapter = searchAdapter
        // The loading view's action calls getProductDetailList(true), the same call as
        // pull-to-refresh.
        LoadingHelper.setLoadingView(adapter) {
            viewModel.getProductDetailList(true)
        }
        LoadingHelper.setLoadingView(searchAdapter) {
            viewModel.search(true)
        }
        // Both lists start in the loading state before any request is made.
        adapter.loading()
        searchAdapter.loading()
        binding.searchView.hint = "搜索产品"
        setListener()
        // Handed over only after the adapters and listeners are in place.
        viewModel.setBean(requestBean)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.getProductDetailList.observe(this) {
            // Any result ends the pull-to-refresh spinner.
            binding.swipeLayout.isRefreshing = false
            adapter.finishLoad(it)
        }
        viewModel.searchProductDetailList.observe(this) {
            searchAdapter.finishLoad(it)
        }
    }

    private fun setListener() {
        adapter.setOnLoadMoreListener {
            ILog.d("ProductDetailListActivity setOnLoadMoreListener")
            // false asks for the next page, where the refresh calls pass true.
            viewModel.getProductDetailList(false)
        }
        searchAdapter.setOnLoadMoreListener {
            viewModel.search(false)
        }
        binding.swipeLayout.setOnRefreshListener {
            viewModel.getProductDetailList(true)
        }
        adapter.setOnItemClickListener { _, _, position ->
            openDetail(adapter.data[position])
        }
        searchAdapter.setOnItemClickListener { _, _, position ->
            openDetail(searchAdapter.data[position])
        }
        binding.searchView.addTextChangeListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is treated as an empty key.
                val key = s?.toString() ?: ""
                // The keyword is stored before search(true) is called below.
                viewModel.keyword = key
                if (TextUtils.isEmpty(key)) {
                    showSearch(false)
                } else {
                    // Every non-empty change restarts the search from a loading state.
                    showSearch(true)
                    searchAdapter.loading()
                    viewModel.search(true)
                }
            }
        })
    }

    private fun openDetail(detail: ProductDetail) {
        // Tags the entry as coming from the product list.
        startActivity(ProductDetailActivity.getStartIntent(this, detail, ProductEnter.ENTER_PRODUCT_LIST))
    }

    private fun showSearch(show: Boolean) {
        // Exactly one of the two lists is shown at a time.
        binding.swipeLayout.showIf(!show)
        binding.searchRecView.showIf(show)
    }
}
