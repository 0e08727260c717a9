/*
 * Shows the details of one special product that arrives through the launch intent. getStartIntent
 * stores the model under the "data" key, and initData reads it back from there. initData then
 * hands the model to the view model for the layout, titles the toolbar with the product name and
 * makes each of the four pictures open its own image through ActivityNavigator.
 */
package com.privivel.engine.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.bean.network.SpecialProductModel
import com.privivel.engine.databinding.ActivitySpecialProductDetailBinding
import com.privivel.engine.viewmodel.SpecialProductDetailViewModel

import unnamed.ActivityNavigator

class SpecialProductDetailActivity : BaseToolBarActivity<ActivitySpecialProductDetailBinding, SpecialProductDetailViewModel>() {

    companion object {
        /**
         * Callers must start the activity with this intent, because initData casts the "data"
         * extra straight to SpecialProductModel and fails when it is absent.
         */
        fun getStartIntent(context: Context, specialProductModel: SpecialProductModel): Intent {
            val intent = Intent(context, SpecialProductDetailActivity::class.java)
            intent.putExtra("data", specialProductModel)
            return intent

        }

    }

    override fun initContentView(bundle: Bundle?): Int {
        return R.layout.activity_special_product_detail
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }


    override fun initData() {
        super.initData()
        val specialProductModel: SpecialProductModel = intent.getSerializableExtra("data") as SpecialProductModel
        // The layout reaches this value through the variable id returned by initVariableId.
        viewModel.productDetail.value = specialProductModel
        setToolBarTitle(specialProductModel.productName)
        // Each listener captures the same model, so ivPic1 to ivPic4 open pic1 to pic4 in that
        // order.
        binding.ivPic1.setOnClickListener {
            ActivityNavigator.startSimpleActivity(this@SpecialProductDetailActivity, specialProductModel.pic1)

        }
        binding.ivPic2.setOnClickListener {
            ActivityNavigator.startSimpleActivity(this@SpecialProductDetailActivity, specialProductModel.pic2)

        }
        binding.ivPic3.setOnClickListener {
            ActivityNavigator.startSimpleActivity(this@SpecialProductDetailActivity, specialProductModel.pic3)

        }
        binding.ivPic4.setOnClickListener {
            ActivityNavigator.startSimpleActivity(this@SpecialProductDetailActivity, specialProductModel.pic4)

        }

    }

    override fun initViewObservable() {
        super.initViewObservable()
    }
}
