/*
 * Shows a searchable product list with a banner, where filters and search terms live in the view
 * model and each change reloads the list. Tapping one of the three header rows opens a category,
 * price or delivery drop-down popup. Their confirm and reset callbacks write the chosen model or
 * range to the view model and call getSpecialProduct(true). The LiveData observers then update the
 * header labels, the banner's visibility and the adapter's loading state. Most interactions end
 * with clearSearchFocus, which hides the keyboard.
 */
package com.privivel.engine.ui.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.adapter.SpecialBannerAdapter
import com.privivel.engine.adapter.SpecialProductAdapter
import com.privivel.engine.bean.ui.FilterModel
import com.privivel.engine.databinding.FragmentSpecialBinding
import com.privivel.engine.ui.activity.SpecialProductDetailActivity
import com.privivel.engine.ui.menu.FilterView
import com.privivel.engine.utils.InputUtils
import com.privivel.engine.viewmodel.SpecialViewModel
import unnamed.CollectionUtils
import unnamed.DeliveryFilterView
import unnamed.LoadingHelper
import unnamed.PriceFilterView
import unnamed.ThreadUtils

class SpecialFragment : BaseToolBarFragment<FragmentSpecialBinding, SpecialViewModel>() {

  /**
   * Holds the category popup opened most recently. It is replaced on each tap of the filter row
   * and read by FilterCallBack, so its callbacks act on the latest popup.
   */
  private var filterView: FilterView? = null
  private val filterCallBack = FilterCallBack()
  private val productAdapter: SpecialProductAdapter by lazy { SpecialProductAdapter() }
  /**
   * The price and delivery listeners mirror each other: confirm stores a new range, and reset sets
   * it to null. Both restart the list with true, and the observers below relabel the header.
   */
  private val priceFilterListener = object : PriceFilterView.Listener {
    override fun confirm(min: Long, max: Long) {
      viewModel.currentPriceFilter.value = SpecialViewModel.PriceRange(min, max)
      viewModel.getSpecialProduct(true)
    }

    override fun reset() {
      viewModel.currentPriceFilter.value = null
      viewModel.getSpecialProduct(true)
    }
  }
  private val deliveryFilterListener = object : DeliveryFilterView.Listener {
    override fun confirm(min: Long, max: Long) {
      viewModel.currentDeliveryFilter.value = SpecialViewModel.DeliveryRange(min, max)
      viewModel.getSpecialProduct(true)
    }

    override fun reset() {
      viewModel.currentDeliveryFilter.value = null
      viewModel.getSpecialProduct(true)
    }
  }

  override fun initContentView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): Int {
    return R.layout.fragment_special
  }

  override fun initVariableId(): Int {
    return BR.viewModel
  }

  override fun initData() {
    super.initData()
    // Registers the adapter's loading view with a retry action that reloads using true.
    LoadingHelper.setLoadingView(productAdapter) { viewModel.getSpecialProduct(true) }
    binding.recView.apply {
      adapter = productAdapter
    }
    setListener()
  }

  override fun initViewObservable() {
    super.initViewObservable()
    // An empty banner list hides the banner instead of starting it with no pages.
    viewModel.bannerData.observe(this) {
      if (CollectionUtils.isEmpty(it)) {
        LoadingHelper.hide(binding.banner)
      } else {
        LoadingHelper.show(binding.banner)
        initBanner(it)
      }
    }
    viewModel.getProductResult.observe(this) { LoadingHelper.finishLoad(productAdapter, it) }
    viewModel.currentDeliveryFilter.observe(this) {
      if (it != null) {
        // For example, a range with min 3 and max 7 shows "3 - 7". A null value puts back the
        // default label.
        binding.dateTv.text = it.min.toString() + " - " + it.max.toString()
      } else {
        binding.dateTv.text = "货期"
      }
    }
    viewModel.currentPriceFilter.observe(this) {
      if (it != null) {
        binding.priceTv.text = it.min.toString() + " - " + it.max.toString()
      } else {
        binding.priceTv.text = "价格"
      }
    }
    viewModel.startLoading.observe(this) { LoadingHelper.loading(productAdapter) }
  }

  private fun setListener() {
    binding.filterLl.setOnClickListener {
      clearSearchFocus()
      // A new FilterView is built on every tap, seeded with the view model's current filter model.
      filterView = FilterView(context!!, viewModel.currentFilterModel, filterCallBack)
      // For a root model the sub-options are queried at once, and queryFilterModel fills the popup
      // when the result arrives.
      if (viewModel.currentFilterModel.isRoot) {
        filterCallBack.queryFilterModel(viewModel.currentFilterModel)
      }
      filterView?.setOnDismissListener {
        // Keeps the popup's last selection on dismiss, even without confirm, so reopening starts
        // from it. lastData must be non-null here, or this line throws.
        viewModel.currentFilterModel = filterView?.lastData!!
        clearSearchFocus()
        binding.arrowIv1.arrow(false)
      }
      filterView?.showAsDropDown(binding.filterLl)
      binding.arrowIv1.arrow(true)
    }
    binding.priceLl.setOnClickListener {
      clearSearchFocus()
      val priceFilterView = PriceFilterView(viewModel.currentPriceFilter.value, priceFilterListener)
      priceFilterView.showAsDropDown(binding.priceLl)
      priceFilterView.setOnDismissListener {
        clearSearchFocus()
        binding.arrowIv2.arrow(false)
      }
      binding.arrowIv2.arrow(true)
    }
    binding.dateLl.setOnClickListener {
      clearSearchFocus()
      val deliveryFilterView =
        DeliveryFilterView(viewModel.currentDeliveryFilter.value, deliveryFilterListener)
      deliveryFilterView.showAsDropDown(binding.dateLl)
      deliveryFilterView.setOnDismissListener {
        clearSearchFocus()
        binding.arrowIv3.arrow(false)
      }
      binding.arrowIv3.arrow(true)
    }
    // Paging passes false, while the filter, search and retry paths pass true.
    productAdapter.setOnLoadMoreListener { viewModel.getSpecialProduct(false) }
    productAdapter.setOnItemClickListener { _, _, position ->
      clearSearchFocus()
      val productModel = productAdapter.data[position]
      activity?.startActivity(SpecialProductDetailActivity.getStartIntent(activity!!, productModel))
    }
    binding.searchEt.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
      viewModel.searchKey = v.text.toString()
      viewModel.getSpecialProduct(true)
      clearSearchFocus()
      true
    }
  }

  private fun clearSearchFocus() {
    // Delayed by 50 ms, so focus and the keyboard are cleared after the click or popup handling
    // that triggered this call.
    ThreadUtils.runOnUiThread(Runnable {
      activity?.let { InputUtils.hideInput(it) }
      binding.searchEt.clearFocus()
    }, 50L)
  }

  private fun initBanner(list: List<String>) {
    binding.banner.addBannerLifecycleObserver(this).setAdapter(SpecialBannerAdapter(list)).start()
  }

  /**
   * Resets the view-model state and empties the search box.
   */
  fun reset() {
    viewModel.reset()
    binding.searchEt.setText("")
  }

  /**
   * 箭头状态
   * @receiver ImageView
   * @param up Boolean true-向上 false-向下
   */
  fun ImageView.arrow(up: Boolean) {
    setImageResource(if (up) R.mipmap.icon_arrow_up else R.mipmap.icon_arrow_down)
  }

  private inner class FilterCallBack : FilterView.FilterCallback {
    override fun confirm() {
      // As on dismiss, the popup's last selection becomes the current model, and then the list
      // restarts.
      viewModel.currentFilterModel = filterView?.lastData!!
      viewModel.getSpecialProduct(true)
    }

    override fun queryFilterModel(filterModel: FilterModel) {
      viewModel.searchFilter(filterModel) {
        onNext { result ->
          filterModel.subModel = result.getSubFilterList(filterModel)
          if (filterView != null && filterView!!.isShowing) {
            filterView!!.updateFilterModel(filterModel)
          }
        }
      }
    }

  }
}
