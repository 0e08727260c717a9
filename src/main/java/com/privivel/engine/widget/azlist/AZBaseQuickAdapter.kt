/*
 * Adapter over ItemWrapper items that maps between list positions and sort letters. It counts
 * header views so that its positions match the RecyclerView's.
 */
package com.privivel.engine.widget.azlist

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import unnamed.ItemWrapper

/**
 * A-Z 分组列表的 adapter：数据按字母排好序，可以查某个字母的第一项位置
 */
abstract class AZBaseQuickAdapter<T>(layoutResId: Int, data: MutableList<ItemWrapper<T>>) :
    BaseQuickAdapter<ItemWrapper<T>, BaseViewHolder>(layoutResId, data) {

    /** 字母 [letter] 的第一项在列表中的位置，没有则为 -1 */
    fun getSortLettersFirstPosition(letter: String): Int {
        val index = data.indexOfFirst { it.sortLetters == letter }
        // Example: with one header and letters A, A, B, the letter B sits at data index 2 and list
        // position 3.
        return if (index < 0) -1 else index + headerLayoutCount
    }

    /** 列表第 [position] 项的字母，不是数据项时为 null */
    fun getSortLetters(position: Int): String? = data.getOrNull(position - headerLayoutCount)?.sortLetters
}
