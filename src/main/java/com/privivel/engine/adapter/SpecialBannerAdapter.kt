/*
 * Feeds an image banner from a list of URL strings. onCreateHolder inflates a page and forces it
 * to fill the banner. onBindView then hands each URL to the holder, which loads it with Glide into
 * its single ImageView.
 */
package com.privivel.engine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.privivel.engine.R
import com.youth.banner.adapter.BannerAdapter

/**
 * @Description 广告Banner
 */
class SpecialBannerAdapter(data: List<String>) : BannerAdapter<String, SpecialBannerAdapter.SpecialBannerViewHolder>(data) {

    override fun onBindView(holder: SpecialBannerViewHolder?, data: String, position: Int, size: Int) {
        // The holder is nullable in this override's signature, so a null holder simply skips
        // binding.
        holder?.setData(data)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): SpecialBannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_special_banner, parent, false)
        val layoutParams = view.layoutParams
        // If either dimension from the inflated layout is not MATCH_PARENT, both are set to
        // MATCH_PARENT. The params are then reassigned to the view so that each page fills the
        // whole banner.
        if (layoutParams.height != ViewGroup.LayoutParams.MATCH_PARENT || layoutParams.width != ViewGroup.LayoutParams.MATCH_PARENT) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            view.layoutParams = layoutParams
        }
        return SpecialBannerViewHolder(view)
    }

    class SpecialBannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, so rebinding a recycled page only swaps the URL being loaded.
         */
        val coverIv: ImageView = view.findViewById(R.id.coverIv)

        fun setData(url: String) {
            // The loading image is shown while the URL loads and stays if the load fails.
            Glide.with(coverIv.context).load(url)
                    .apply(RequestOptions().placeholder(R.mipmap.loading_image).error(R.mipmap.loading_image))
                    .into(coverIv)
        }
    }
}
