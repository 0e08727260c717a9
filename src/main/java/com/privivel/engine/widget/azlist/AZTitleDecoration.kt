/*
 * Draws a letter title bar above the first item of each letter group in a RecyclerView whose
 * adapter is an AZBaseQuickAdapter. getItemOffsets reserves titleHeight pixels above each group's
 * first item, and onDraw paints the bar and its letter into that gap. Both rely on isGroupFirst,
 * which compares an item's letter with the one before it. With any other adapter no letters are
 * found, so no bars appear.
 */
package com.privivel.engine.widget.azlist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A-Z 分组列表的字母标题栏：每组第一项上方画出该组字母
 */
class AZTitleDecoration(private val config: Config) : RecyclerView.ItemDecoration() {

    /** 标题栏的高度、颜色和字号 */
    class Config(context: Context?) {
        /**
         * A null context falls back to the system resources, so sizes use the system display
         * metrics.
         */
        private val metrics = (context?.resources ?: android.content.res.Resources.getSystem()).displayMetrics
        /**
         * Converted from dp to pixels; 24dp at a density of 2 gives 48.
         */
        var titleHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, metrics).toInt()
        var titleBackgroundColor = Color.parseColor("#F2F2F2")
        var titleTextColor = Color.parseColor("#666666")
        var titleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, metrics)
        var titleStartPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, metrics)
    }

    private val backgroundPaint = Paint().apply { color = config.titleBackgroundColor }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = config.titleTextColor
        textSize = config.titleTextSize
    }

    private fun letterOf(parent: RecyclerView, position: Int): String? =
        (parent.adapter as? AZBaseQuickAdapter<*>)?.getSortLetters(position)

    /** 该位置是一组的第一项 */
    private fun isGroupFirst(parent: RecyclerView, position: Int): Boolean {
        val letter = letterOf(parent, position) ?: return false
        // A header before the first data item has no letter, so that first item still counts as a
        // group start.
        return position == 0 || letter != letterOf(parent, position - 1)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && isGroupFirst(parent, position)) {
            outRect.set(0, config.titleHeight, 0, 0)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !isGroupFirst(parent, position)) {
                continue
            }
            // The bar sits in the gap reserved by getItemOffsets and ends at the child's top edge.
            val bottom = child.top.toFloat()
            val top = bottom - config.titleHeight
            c.drawRect(parent.paddingLeft.toFloat(), top, (parent.width - parent.paddingRight).toFloat(), bottom, backgroundPaint)
            // ascent is negative and descent positive, so subtracting half their sum centres the
            // text vertically. For ascent -12 and descent 3, the baseline lies 4.5 below the bar's
            // middle.
            val baseline = top + config.titleHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2
            c.drawText(letterOf(parent, position) ?: "", parent.paddingLeft + config.titleStartPadding, baseline, textPaint)
        }
    }
}
