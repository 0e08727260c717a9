/*
 * Vertical strip of letters that reports the letter under a finger. The view's height is split
 * evenly among the letters. A touch or drag picks a slot, stores it in choose so onDraw highlights
 * it in blue bold, and tells the listener only when the slot changes. Lifting or cancelling the
 * touch clears the highlight.
 */
package com.privivel.engine.widget.azlist

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

/**
 * A-Z 侧边索引栏：竖排字母，按下或滑过某个字母时回调该字母（选中的字母放大高亮）
 */
class AZWaveSideBarView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    interface OnLetterChangeListener {
        fun onLetterChange(letter: String)
    }

    private val letters = ArrayList<String>()
    private var listener: OnLetterChangeListener? = null
    /**
     * Index of the highlighted letter, or -1 for none; setLetters and a touch release reset it.
     */
    private var choose = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics)
    }

    fun setLetters(list: List<String>) {
        letters.clear()
        letters.addAll(list)
        choose = -1
        invalidate()
    }

    fun setOnLetterChangeListener(listener: OnLetterChangeListener) {
        this.listener = listener
    }

    /**
     * Returns 0 when no letters are set, which avoids dividing by an empty list's size.
     */
    private fun itemHeight(): Float = if (letters.isEmpty()) 0f else height.toFloat() / letters.size

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemHeight = itemHeight()
        letters.forEachIndexed { i, letter ->
            val selected = i == choose
            paint.color = if (selected) Color.parseColor("#2F6BFF") else Color.parseColor("#666666")
            paint.isFakeBoldText = selected
            val baseline = itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2
            canvas.drawText(letter, width / 2f, baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty()) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Example: a height of 520 with 26 letters gives 20 per slot, so y 45 picks index
                // 2. Touches above or below the strip are clamped to the first or last letter.
                val index = (event.y / itemHeight()).toInt().coerceIn(0, letters.size - 1)
                if (index != choose) {
                    choose = index
                    invalidate()
                    listener?.onLetterChange(letters[index])
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                choose = -1
                invalidate()
            }
        }
        // Returning true keeps the MOVE and UP events coming after DOWN.
        return true
    }
}
