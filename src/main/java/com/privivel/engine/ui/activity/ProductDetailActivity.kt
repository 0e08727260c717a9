/*
 * Shows one product passed in through intent extras. getStartIntent packs the detail and the entry
 * source, and initData unpacks them into the view model. Observers render the fields, the collect
 * state, the download progress and the email dialog. The email click is a flag that is reset to
 * false before the dialog opens, so a later delivery of the value does not open it again.
 */
package com.privivel.engine.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.bean.network.ProductDetail
import com.privivel.engine.databinding.ActivityProductDetailBinding
import com.privivel.engine.other.constant.ProductEnter
import com.privivel.engine.viewmodel.ProductDetailViewModel

/**
 * 产品详情：产品信息、我的下载状态，以及下载/打开/收藏/分享/发送邮件
 */
class ProductDetailActivity : BaseToolBarActivity<ActivityProductDetailBinding, ProductDetailViewModel>() {

    companion object {
        /**
         * The same keys are written by getStartIntent and read by initData.
         */
        private const val EXTRA_DETAIL = "data"
        private const val EXTRA_ENTER = "enter"

        fun getStartIntent(
            context: Context,
            detail: ProductDetail,
            enter: ProductEnter = ProductEnter.ENTER_DEFAULT
        ): Intent {
            val intent = Intent(context, ProductDetailActivity::class.java)
            intent.putExtra(EXTRA_DETAIL, detail)
            intent.putExtra(EXTRA_ENTER, enter)
            return intent
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_product_detail
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        setToolBarTitle("产品详情")
        // A missing entry extra falls back to ENTER_DEFAULT through the nullable cast.
        viewModel.enterFrom = intent.getSerializableExtra(EXTRA_ENTER) as ProductEnter? ?: ProductEnter.ENTER_DEFAULT
        // The detail extra is required, because the cast is non-null. Setting it feeds the data
        // observer, and LiveData delivers the latest value even when the observer is attached
        // later.
        viewModel.data.value = intent.getSerializableExtra(EXTRA_DETAIL) as ProductDetail
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.data.observe(this) { detail ->
            binding.nameTv.text = detail.proName
            // A null company name leaves only the label.
            binding.companyTv.text = "品牌：${detail.companyName ?: ""}"
            binding.classTv.text = "类别：${detail.classStr}"
            binding.formatTv.text = "格式：${detail.proFormat ?: ""}"
            // The date uses proDate, then updateTime, then an empty string.
            binding.dateTv.text = "日期：${detail.proDate ?: detail.updateTime ?: ""}"
            // The same default image is used while loading and when loading fails.
            Glide.with(this).load(detail.proImgUrl)
                .apply(RequestOptions().placeholder(R.drawable.moren_image).error(R.drawable.moren_image))
                .into(binding.image)
        }
        viewModel.isCollect.observe(this) {
            // Comparing with true makes a null value read as not collected.
            binding.collectTv.text = if (it == true) "已收藏" else "收藏"
        }
        viewModel.downInfoRecord.observe(this) { record ->
            val downInfo = record?.downInfo
            // Multiplying before dividing keeps the percentage: 512 of 2048 bytes gives 51200 /
            // 2048 = 25. A null record or a total of 0 shows the label without a number.
            binding.progressTv.text = if (downInfo != null && downInfo.totalBytes > 0) {
                "下载中 ${downInfo.soFarBytes * 100L / downInfo.totalBytes}%"
            } else {
                "下载中"
            }
        }
        viewModel.emailOnClick.observe(this) {
            if (it == true) {
                // Reset first so the dialog opens once per click.
                viewModel.emailOnClick.value = false
                showEmailDialog()
            }
        }
    }

    /**
     * 输入邮箱后发送产品文件链接；不填则发送到账号的邮箱
     */
    private fun showEmailDialog() {
        val view = View.inflate(this, R.layout.layout_edittext, null)
        val editText = view.findViewById<EditText>(R.id.editText)
        AlertDialog.Builder(this).setTitle("发送到邮箱").setView(view)
            .setPositiveButton("确定") { _, _ ->
                val email = editText.text.toString().trim()
                // A blank entry, once trimmed, is sent as null.
                viewModel.sendEmail(if (TextUtils.isEmpty(email)) null else email)
            }
            .setNegativeButton("取消", null)
            .show()
    }
}
