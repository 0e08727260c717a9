/*
 * A bottom dialog for typing a comment or a reply. show stores the type, parent id and callback
 * before the dialog opens, and onCreateView then picks the hint from the type. onStart pins the
 * window to the bottom at full width with the keyboard shown. send trims the text, rejects an
 * empty entry, passes the text to the callback, clears the field and dismisses the dialog.
 * showKeyboard dismisses it when the keyboard hides.
 */
package com.privivel.engine.widget.bottomdialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.privivel.engine.R
import com.privivel.engine.databinding.LayoutInputCommentBinding
import me.goldze.mvvmhabit.utils.ToastUtils

/**
 * 评论输入框：底部弹出，发送后把内容交给 [CommentCallBack]
 */
class InputCommentDialogFragment : DialogFragment() {

    private var type = 0
    private var parentId: String? = null
    private var callBack: CommentCallBack? = null
    private var editText: EditText? = null

    /**
     * @param type 0-评论文章 1-回复评论
     * @param parentId 回复的主评论id
     */
    fun show(fm: FragmentManager, type: Int, parentId: String?, cb: CommentCallBack) {
        // Fields are set before showing. If the dialog is already added, only these fields change
        // and the hint set in onCreateView stays.
        this.type = type
        this.parentId = parentId
        this.callBack = cb
        if (!isAdded) {
            show(fm, "input_comment")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LayoutInputCommentBinding.inflate(inflater, container, false).root
        val edit = root.findViewById<EditText>(R.id.edit_text)
        edit.hint = if (type == 0) "写评论..." else "回复评论..."
        editText = edit
        root.findViewById<TextView>(R.id.send_tv).setOnClickListener { send() }
        return root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Forces the keyboard up and resizes the window so the input row stays above it.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Focusing the field directs the keyboard to it.
        editText?.requestFocus()
    }

    private fun send() {
        val text = editText?.text?.toString()?.trim() ?: ""
        if (text.isEmpty()) {
            ToastUtils.showShort("请输入评论内容")
            return
        }
        callBack?.comment(text, type)
        // The field is cleared after sending, so a reused instance starts empty.
        editText?.setText("")
        dismiss()
    }

    /**
     * 键盘显示或隐藏：键盘收起时关闭输入框
     */
    fun showKeyboard(show: Boolean) {
        // Dismisses only while resumed, so a keyboard event outside that state is ignored.
        if (!show && isResumed) {
            dismiss()
        }
    }

    interface CommentCallBack {
        fun comment(articleComment: String, type: Int)
    }
}
