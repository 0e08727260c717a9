package unnamed

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** The app's ImageView binding adapter: loads an image URL with Glide, showing the placeholder until (and if not) loaded. */
object ImageViewBindingAdapter {
    @JvmStatic
    fun setImageUri(
        imageView: ImageView, url: String?, placeholder: Drawable?,
        circleCrop: Boolean, centerCrop: Boolean, cache: Boolean
    ) {
        var options = RequestOptions().placeholder(placeholder).error(placeholder)
        if (circleCrop) {
            options = options.circleCrop()
        } else if (centerCrop) {
            options = options.centerCrop()
        }
        if (!cache) {
            options = options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
        }
        Glide.with(imageView).load(url).apply(options).into(imageView)
    }
}
