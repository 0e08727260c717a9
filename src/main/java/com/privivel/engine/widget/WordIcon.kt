/*
 * A drawable that paints an icon and then writes a word centred over it. It takes its intrinsic
 * size from the icon. Alpha applies to both the icon and the text, but a color filter reaches only
 * the icon. The text is drawn at 13sp, centred on the bounds.
 */
package com.privivel.engine.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.privivel.engine.R
import com.privivel.engine.app.AppContext

/**
 * An icon with its word written on it, for a button that would show by its image alone (the toolbar's back button).
 */
class WordIcon(context: Context, @DrawableRes icon: Int, private val word: String) : Drawable() {
    /**
     * Throws if the resource cannot be loaded.
     */
    private val image = AppCompatResources.getDrawable(context, icon)!!
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, context.resources.displayMetrics)
        textAlign = Paint.Align.CENTER
        color = AppContext.getResourceColor(R.color.color2)
    }

    override fun getIntrinsicWidth() = image.intrinsicWidth

    override fun getIntrinsicHeight() = image.intrinsicHeight

    override fun draw(canvas: Canvas) {
        // The icon is stretched to this drawable's bounds on every draw.
        image.bounds = bounds
        image.draw(canvas)
        // The baseline is placed so the glyphs straddle the centre. With ascent -12 and descent 3,
        // the offset is -(-9)/2 = 4.5, so the baseline sits 4.5px below the centre.
        canvas.drawText(word, bounds.exactCenterX(), bounds.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint)
    }

    override fun setAlpha(alpha: Int) {
        image.alpha = alpha
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // The text keeps its own colour, because only the icon gets the filter.
        image.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
