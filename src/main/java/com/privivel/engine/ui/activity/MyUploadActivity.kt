/*
 * Shows the user's uploads in a paged list with pull-to-refresh, and swaps in a second list of
 * search results while the search box holds text. Both lists use the same adapter type, and each
 * gets an empty view, a starting loading state and a load-more listener. The view model's two
 * LiveData lists feed these adapters through finishLoad. Typing saves the keyword in the view
 * model before searching, so later load-more calls on the search list reuse it. Tapping a row in
 * either list opens a one-option dialog that records an analytics event and opens WebActivity for
 * that product's file.
 */
package com.privivel.engine.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.adapter.MyUploadAdapter
import com.privivel.engine.databinding.ActivityMyUploadListBinding
import com.privivel.engine.utils.ILog
import com.privivel.engine.viewmodel.MyUploadViewModel
import com.privivel.engine.widget.LoadDataView
import unnamed.AnalyticsHelper
import unnamed.finishLoad
import unnamed.loading
import unnamed.showIf

class MyUploadActivity : BaseToolBarActivity<ActivityMyUploadListBinding,MyUploadViewModel>(){

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_upload_list
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    val uploadAdapter = MyUploadAdapter()

    val searchAdapter = MyUploadAdapter()

    override fun initData() {
        super.initData()
        // The upload list's empty view retries by calling getMyUpload() with its default argument.
        // The search list's empty view does nothing, because a search only runs again when the
        // text changes.
        uploadAdapter.emptyView = LoadDataView.createView {
            viewModel.getMyUpload()
        }
        searchAdapter.emptyView = LoadDataView.createView { }
        binding.recView.adapter=uploadAdapter
        binding.searchRecView.adapter = searchAdapter
        // Both adapters start in the loading state, and finishLoad in the observers ends it.
        uploadAdapter.loading()
        searchAdapter.loading()
        binding.searchView.setHint("搜索上传")
        setListener()
    }

    override fun initToolBar() {
        super.initToolBar()
        setToolBarTitle("我的上传")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        // Every emission also stops the swipe spinner, whether the data came from pull-to-refresh,
        // a retry or load-more.
        viewModel.getMyUploadList.observe(this) {
            binding.swipeLayout.isRefreshing = false
            uploadAdapter.finishLoad(it)
        }
        viewModel.getSearchList.observe(this){
            searchAdapter.finishLoad(it)
        }
    }

    fun setListener(){
        // The false argument marks this as a load-more request, unlike the default-argument calls
        // used for refresh and retry.
        uploadAdapter.setOnLoadMoreListener {
            viewModel.getMyUpload(false)
        }
        searchAdapter.setOnLoadMoreListener {
            // Reads the keyword stored by afterTextChanged, so paging continues the search now
            // shown.
            viewModel.getMySearchUpload(viewModel.mSearchKeyword,false)
        }

        binding.swipeLayout.setOnRefreshListener { viewModel.getMyUpload() }

        uploadAdapter.setOnItemClickListener{ _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = uploadAdapter.data[position]
            val productDetail = item.productDetail
            AlertDialog.Builder(this).setItems(arrayOf("下载")){ _: DialogInterface, _: Int ->
                AnalyticsHelper.onEventProductDownload(productDetail.id)
                ILog.d("MyUploadActivity start web url="+productDetail.proFileUrl)
                // A null file URL or product name is passed to WebActivity as an empty string.
                startActivity(WebActivity.getStartIntent(this, productDetail.proFileUrl?:"", productDetail,productDetail.proName?:""))
            }.show()
        }

        searchAdapter.setOnItemClickListener{ _: BaseQuickAdapter<*, *>, _: View, position: Int ->
            val item = searchAdapter.data[position]
            val productDetail = item.productDetail
            AlertDialog.Builder(this).setItems(arrayOf("下载")){ _: DialogInterface, _: Int ->
                AnalyticsHelper.onEventProductDownload(productDetail.id)
                ILog.d("MyUploadActivity start web url="+productDetail.proFileUrl)
                startActivity(WebActivity.getStartIntent(this, productDetail.proFileUrl?:"", productDetail,productDetail.proName?:""))
            }.show()
        }

        binding.searchView.addTextChangeListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty text, which hides the search list.
                val key = s?.toString()?:""
                // The keyword is stored before the branch, so clearing the box also clears what
                // search load-more would send.
                viewModel.mSearchKeyword = key
                if (TextUtils.isEmpty(key)){
                    showSearch(false)
                }else{
                    showSearch(true)
                    viewModel.getMySearchUpload(key)
                }
            }
        })

    }

    /**
     * Exactly one of the two is visible: true shows the search results and hides the swipe layout,
     * and false does the reverse.
     */
    fun showSearch(show: Boolean){
        binding.swipeLayout.showIf(!show)
        binding.searchRecView.showIf(show)
    }

}
