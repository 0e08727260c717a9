/*
 * Builds a dialog entirely in code that offers the share targets in SHARE_LIST and hands the
 * picked one to a callback. The layout is a vertical white column with a grid of targets above a
 * cancel label. show() creates the fragment, stores the callback in onPick and shows it under the
 * tag "share". Tapping a grid cell dismisses the dialog and passes the SHARE_LIST entry at that
 * position to the callback. onStart pins the window to the bottom of the screen at full width.
 */
package com.privivel.engine.widget.bottomdialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privivel.engine.R
import com.privivel.engine.adapter.ShareCutAdapter
import unnamed.ShareItem

/**
 * 分享底部弹框：微信好友 / 朋友圈，选中后把 [ShareItem] 交给回调
 */
class ShareDialogFragment : DialogFragment() {

    /**
     * This is set only by show(). On a fragment created any other way it stays null, so a pick
     * just closes the dialog.
     */
    private var onPick: ((ShareItem) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        val recView = RecyclerView(context)
        // The span count equals the number of share options, so every option sits in a single row
        // (2 entries give 2 columns).
        recView.layoutManager = GridLayoutManager(context, SHARE_LIST.size)
        val adapter = ShareCutAdapter()
        // The grid position indexes SHARE_LIST directly, so the adapter's cells must be in
        // SHARE_LIST order.
        adapter.setOnItemClickListener { _, _, position ->
            val item = SHARE_LIST[position]
            dismiss()
            // The callback runs after dismiss(), with the item already read from SHARE_LIST.
            onPick?.invoke(item)
        }
        recView.adapter = adapter
        root.addView(recView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val cancel = TextView(context)
        cancel.text = "取消"
        cancel.gravity = Gravity.CENTER
        // The padding is 36 raw pixels at the top and bottom, not dp.
        cancel.setPadding(0, 36, 0, 36)
        cancel.setOnClickListener { dismiss() }
        root.addView(cancel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    override fun onStart() {
        super.onStart()
        // Called after super.onStart(), when the dialog's window exists. It anchors the window at
        // the bottom, full width and as tall as its content.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        /** 分享方式：shareType 0 微信好友，1 朋友圈 */
        val SHARE_LIST: MutableList<ShareItem> = mutableListOf(
            ShareItem("微信好友", R.drawable.ic_share_wx, 0),
            ShareItem("朋友圈", R.drawable.ic_share_pyq, 1)
        )

        /**
         * Creates a fresh fragment for each call, so each show gets its own callback.
         */
        fun show(fm: FragmentManager, onPick: (ShareItem) -> Unit) {
            val fragment = ShareDialogFragment()
            fragment.onPick = onPick
            fragment.show(fm, "share")
        }
    }
}
