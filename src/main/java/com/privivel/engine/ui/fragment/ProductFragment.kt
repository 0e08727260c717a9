/*
 * Lets the user browse a tree of ProductModel nodes, where the view model's currentData LiveData
 * holds the node on screen and its observer refills the list, the A–Z side bar and the loading
 * state. navigationAdapter works as a breadcrumb stack of visited nodes: moveTo(model) pushes a
 * node, moveTo(position) cuts the stack back to an earlier entry, and moveBack and moveToRoot go
 * to a parent, each by assigning currentData. Typing in searchView filters the current node's
 * items into searchResultAdapter, and picking a result saves the query in a history list persisted
 * through SearchHistorySp. initData must run before setListener, because the listeners use the
 * adapters and the history model it sets up.
 */
package com.privivel.engine.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.adapter.ProductAdapter
import com.privivel.engine.adapter.ProductNavigationAdapter
import com.privivel.engine.adapter.SearchHistoryAdapter
import com.privivel.engine.adapter.SearchResultAdapter
import com.privivel.engine.bean.ui.ProductRequestBean
import com.privivel.engine.bean.ui.SearchHistoryModel
import com.privivel.engine.databinding.FragmentProductBinding
import com.privivel.engine.ui.activity.ProductDetailListActivity
import com.privivel.engine.ui.activity.SearchActivity
import com.privivel.engine.utils.ILog
import com.privivel.engine.utils.InputUtils
import com.privivel.engine.viewmodel.ProductViewModel
import com.privivel.engine.widget.WordIcon
import com.privivel.engine.widget.azlist.AZTitleDecoration
import com.privivel.engine.widget.azlist.AZWaveSideBarView

import unnamed.AnalyticsHelper
import unnamed.LoadingHelper
import unnamed.ProductModel
import unnamed.SearchHistorySp
import unnamed.Treasure

class ProductFragment : BaseToolBarFragment<FragmentProductBinding, ProductViewModel>() {

    private val listAdapter = ProductAdapter()
    private val navigationAdapter = ProductNavigationAdapter()
    private val searchHistoryAdapter = SearchHistoryAdapter();
    private val searchResultAdapter = SearchResultAdapter()
    /**
     * Assigned in initData; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var searchHistorySp:SearchHistorySp
    private lateinit var searchHistoryModel:SearchHistoryModel
    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_product
    }

    override fun initVariableId(): Int {
        // 布局中绑定变量的id
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        searchHistorySp = Treasure.get(context,SearchHistorySp::class.java)
        // Falls back to an empty model when nothing is stored. Its list is changed in place by the
        // clear header and by result clicks, then written back to searchHistorySp.
        this.searchHistoryModel = searchHistorySp.historyModel?: SearchHistoryModel()
        ILog.d("ProductFragment initData")
        binding.recView.addItemDecoration(AZTitleDecoration(AZTitleDecoration.Config(context)))
        // The retry action of the loading view asks the view model to reload the current data.
        LoadingHelper.setLoadingView(listAdapter) {
            viewModel.reloadData()
        }
        binding.recView.adapter = listAdapter
        // negationView is the horizontal breadcrumb row fed by navigationAdapter.
        binding.negationView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.negationView.adapter = navigationAdapter

        val historyHeaderView = View.inflate(context, R.layout.item_search_history_header, null)
        // Empties the history list in place and then saves the now-empty model, so the cleared
        // state is kept across launches.
        historyHeaderView.findViewById<TextView>(R.id.clearTv).setOnClickListener {
            searchHistoryModel.list.clear()
            searchHistoryAdapter.notifyDataSetChanged()
            searchHistorySp.historyModel = searchHistoryModel
        }
        searchHistoryAdapter.addHeaderView(historyHeaderView)
        searchHistoryAdapter.setNewData(searchHistoryModel.list)
        binding.searchHistoryRecView.adapter = searchHistoryAdapter
        val v = View.inflate(context,R.layout.item_search_result_header, null)
        searchResultAdapter.addHeaderView(v)
        binding.searchResultRecView.adapter = searchResultAdapter
        setListener()
    }

    private fun setListener() {
        //第二个列表的滚动监听
        binding.recView.setOnScrollListener(object : RecyclerView.OnScrollListener(){
            // Records the first visible child's adapter position and its top pixel offset into the
            // current model, so the observer can restore the scroll when that node is shown again.
            // For example, item 12 scrolled 40px off the top gives lastPos 12 and lastOffset -40.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager
                val child = layoutManager?.getChildAt(0)
                if (child != null){
                    val pos = recyclerView.layoutManager!!.getPosition(child)

                    val top = child.top
                    viewModel.currentData.value?.let {
                        it.lastPos = pos
                        it.lastOffset = top
                    }
                }
            }
        })
        //给了侧边栏一个点击监听
        binding.sideBar.setOnLetterChangeListener(object : AZWaveSideBarView.OnLetterChangeListener {
            override fun onLetterChange(letter: String) {
                val pos = listAdapter.getSortLettersFirstPosition(letter)
                val manager = binding.recView.layoutManager as LinearLayoutManager
                // Only a non-negative position is scrolled to; offset 0 puts that letter's first
                // item at the top of the list.
                if (pos >= 0) {
                    manager.scrollToPositionWithOffset(pos, 0)
                }
            }
        })

        //项目列表的点击事件
        listAdapter.setOnItemClickListener { _, _, position ->
            listAdapter.data[position].let {
                // Each listAdapter item wraps its ProductModel in value.
                val model = it.value
                ILog.d("click model=$model")
                this.clickModel(model)
            }
        }
        //导航列表的点击事件
        navigationAdapter.setOnItemClickListener { _, _, position ->
            moveTo(position)
        }

        //搜索文本变化
        binding.searchView.addTextChangeListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable counts as empty text, which switches the state back to 1.
                val text = s?:""
                if (TextUtils.isEmpty(text)){
                    viewModel.state.set(1)
                }else{
                    viewModel.state.set(2)
                    // Case-insensitive substring match over listAdapter.data only, so search
                    // covers just the node on screen; for example, "ab" matches "Abc".
                    val list = listAdapter.data.filter { it.value.name.contains(text,true) }.map { it.value }
                    ILog.d("searchList =$list")
                    searchResultAdapter.setNewData(list)
                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, before: Int) {
            }

        })
        searchResultAdapter.setOnItemClickListener { _, _, position ->
            //选中搜索结果时记下搜索词
            val text = binding.searchView.text
            // The query is read before the field is cleared below. Repeated queries are not stored
            // again, and new ones go in at index 0, so the newest shows first.
            if (!searchHistoryModel.list.contains(text)){
                searchHistoryModel.list.add(0,text)
                searchHistoryAdapter.notifyDataSetChanged()
                searchHistorySp.historyModel = searchHistoryModel
            }
            binding.searchView.findViewById<EditText>(R.id.searchEt).setText("")
            // Unlike listAdapter, searchResultAdapter holds ProductModel items directly.
            val model = searchResultAdapter.data[position]
            clickModel(model)
            // The brand-search analytics event fires only for company results.
            if (model.isCompany){
                AnalyticsHelper.onEventBrandSearch(model.name)
            }
        }

        searchHistoryAdapter.setOnItemClickListener { _, _, _ -> }

    }

    override fun initToolBar() {
        super.initToolBar()
        setToolBarTitle("产品库")
        getToolBar()?.let {
            it.inflateMenu(R.menu.product)
            // Returning true marks the menu click as handled.
            it.menu.findItem(R.id.action_search).setOnMenuItemClickListener {
                clickSearch()
                true
            }
            // The toolbar navigation icon follows the same path as the back key.
            it.setNavigationOnClickListener {
                onBackKey()
            }
        }

    }

    fun clickSearch() {
        // Takes the current node's search string, or an empty string when no node is loaded.
        val searchStr = viewModel.currentData.value?.searchStr ?: ""
        startActivity(SearchActivity.getStartIntent(context!!, searchStr))
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.currentData.observe(this, Observer<ProductModel> { model ->
            ILog.d("initViewObservable refresh model=${model}")
            listAdapter.setNewData(model?.childList)
            binding.sideBar.setLetters(model?.letterList?: ArrayList())
            // State 0 shows the list and restores breadcrumb visibility, the search hint, the
            // saved scroll and the toolbar icon. State 1 shows loading and state 2 shows an error.
            // Any other value only refills the list and the letters.
            when (model.state) {
                0 -> {
                    LoadingHelper.success(listAdapter)
                    //设置导航的可见
                    LoadingHelper.showIf(binding.negationView, navigationAdapter.data.isNotEmpty())
                    // The hint uses the generic brand word when displaySpaceName is empty;
                    // otherwise it uses the node's name.
                    binding.searchView.hint = "查找${if (TextUtils.isEmpty(model?.displaySpaceName)) "品牌" else model?.name}"
                    (binding.recView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(model.lastPos,model.lastOffset)
                    refreshToolBar()
                }
                1 -> {
                    LoadingHelper.loading(listAdapter)
                }
                2 -> {
                    LoadingHelper.error(listAdapter)
                }
            }
        })
    }

    fun isRoot(): Boolean {
        // Treated as root while no model is loaded.
        return viewModel?.currentData?.value?.isRoot ?: true
    }

    /**
     * 返回一级标题
     */
    fun moveToRoot() {
        // Jumps to the parent of the first breadcrumb entry, which is the node shown before
        // anything was pushed, and clears the whole stack.
        if (!isRoot() && navigationAdapter.data.isNotEmpty()) {
            val oldModel = navigationAdapter.data[0]
            navigationAdapter.setNewData(null)
            viewModel.currentData.value = oldModel.parentModel
        }
    }

    /**
     * 逐级返回上一层
     */
    private fun moveBack() {
        val size = navigationAdapter.data.size
        // With stack [A, B, C] (size 3), the else branch calls moveTo(1), which keeps [A, B] and
        // shows B. With size 1 the stack is cleared and A's parent is shown. An empty stack does
        // nothing.
        when {
            size == 0 -> {
            }
            size == 1 -> {
                val oldModel = navigationAdapter.data[0]
                navigationAdapter.setNewData(null)
                viewModel.currentData.value = oldModel.parentModel
            }
            else -> {
                moveTo(navigationAdapter.data.size - 2)
            }
        }
    }

    /**
     * Returns whether the back action was used for navigation; false leaves it to the caller.
     */
    fun onBackKey(): Boolean {
        if (navigationAdapter.data.isEmpty()){
            return false
        }else{
            moveBack()
            return true
        }
    }

    /**
     * 刷新导航栏
     */
    fun refreshToolBar() {
        if (!isRoot()){
            // A non-root node gets a back icon drawn with a text label; the root has no navigation
            // icon.
            getToolBar()?.navigationIcon = WordIcon(requireContext(), R.mipmap.ic_back, "返回")
        }else{
            getToolBar()?.navigationIcon = null
        }
    }

    private fun moveTo(position: Int) {
        // The upper bound leaves out the last index, so tapping the current breadcrumb does
        // nothing. With size 3, only positions 0 and 1 pass.
        if (position >= 0 && position < navigationAdapter.data.size - 1) {
          hideInput()
            ILog.d("moveToRoot moveTo =$position")
            // Keeps entries 0 through position inclusive.
            val newList = navigationAdapter.data.subList(0, position + 1)
            navigationAdapter.setNewData(newList)
            // Read after the list is replaced, so index position is now the last entry.
            viewModel.currentData.value = navigationAdapter.data[position]
            binding.negationView.scrollToPosition(position)
            viewModel.state.set(0)
        }
    }
    /**
     * Pushes the node and shows it; clickModel asks for its children before calling this.
     */
    fun moveTo(model: ProductModel) {//这里是跳转到某一个ProductModel,一般就是跳到下一级
        hideInput()
        navigationAdapter.addData(model)
        navigationAdapter.notifyDataSetChanged()
        viewModel.currentData.value = model
        viewModel.state.set(0)
    }

    fun hideInput() {
        InputUtils.hideInput(binding.searchView)
        binding.searchView.clearFocus()
    }

    /**
     * 点击某一项的处理
     */
    private fun clickModel(model: ProductModel) {
        // A company with no children is ignored.
        if (model.isCompany && !model.hasNext) {
            //点击一个空的品牌直接返回
            return
        }

        // Nodes with children are loaded and pushed. Leaves open the detail list, with the first
        // two entries of searchString used as the request, so searchString needs at least two
        // entries.
        if (model.hasNext) {
            viewModel.getChildData(model)
            moveTo(model)
        } else {
            val pair = model.searchString
            startActivity(ProductDetailListActivity.getStartIntent(context!!, ProductRequestBean(pair[0], pair[1])))
        }
    }

}
