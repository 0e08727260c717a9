/*
 * Horizontal row of a title and a content text. The title comes from android:text in XML, and
 * setContent fills the content at run time.
 */
package com.privivel.engine.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.privivel.engine.R
import com.privivel.engine.databinding.LayoutTitleContentBinding

/**
 * 个人信息页的一行：标题 + 内容
 */
class TitleContentView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Initializers run before init, so both text views exist when init reads the attributes.
     */
    private val root = LayoutTitleContentBinding.inflate(LayoutInflater.from(context), this).root
    private val titleTv: TextView = root.findViewById(R.id.title_tv)
    private val contentTv: TextView = root.findViewById(R.id.content_tv)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val a = context.obtainStyledAttributes(attrs, R.styleable.TitleContentView)
        titleTv.text = a.getString(R.styleable.TitleContentView_android_text)
        // recycle must follow the last read from the TypedArray.
        a.recycle()
    }

    fun setContent(content: String?) {
        contentTv.text = content
    }
}
