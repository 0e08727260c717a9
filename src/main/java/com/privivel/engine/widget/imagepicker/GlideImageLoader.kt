/*
 * Lets the image picker show local picture files through Glide, decoded at the size the picker
 * requests.
 */
package com.privivel.engine.widget.imagepicker

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lzy.imagepicker.loader.ImageLoader
import java.io.File

/**
 * 图片选择器的图片加载器（Glide）
 */
class GlideImageLoader : ImageLoader {
    override fun displayImage(activity: Activity, path: String, imageView: ImageView, width: Int, height: Int) {
        // The path is read as a file on disk, not as a URL. override() decodes the image at
        // exactly width x height.
        Glide.with(activity).load(File(path)).override(width, height).into(imageView)
    }
}
