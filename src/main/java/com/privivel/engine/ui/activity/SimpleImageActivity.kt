/*
 * Shows one image in a zoomable PhotoView on a black status bar. getStartIntent puts the URL under
 * the "url" extra, and initData reads it back and loads it with Glide. The same default product
 * drawable is shown while the image loads and if loading fails.
 */
package com.privivel.engine.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.chrisbanes.photoview.PhotoView
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.app.AppContext
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.databinding.ActivitySimpleImageBinding
import unnamed.StatusBarHelper

class SimpleImageActivity : BaseAppActivity<ActivitySimpleImageBinding, CommonViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_simple_image
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        val url = intent.getStringExtra("url")
        //设置状态栏颜色
        StatusBarHelper.setColor(this, Color.BLACK, 0)
        // The placeholder and the error image are the same drawable, so a failed load looks like
        // one still in progress.
        Glide.with(this).load(url)
            .apply(
                RequestOptions().placeholder(R.drawable.bg_default_product)
                    .error(R.drawable.bg_default_product)
            )
            .into(findViewById<PhotoView>(R.id.photoView))
    }

    companion object {
        fun getStartIntent(imgUrl: String): Intent {
            // The application context is used here, so callers need no Context of their own to
            // build the intent.
            val intent = Intent(AppContext.instance, SimpleImageActivity::class.java)
            intent.putExtra("url", imgUrl)
            return intent
        }
    }
}
