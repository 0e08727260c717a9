/*
 * Lets the user pick one entry from a three-column grid and send it to the view model. initData
 * copies the "type" and "content" extras into the view model before super.initData, then builds
 * the grid with the old content preselected. The list arrives later through dataCache. The
 * toolbar's confirm item passes the adapter's current selection to viewModel.submit, and the type
 * value chooses the toolbar and heading text.
 */
package com.privivel.engine.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.adapter.ChooseJobAdapter
import com.privivel.engine.databinding.ActivityModifyJobBinding
import com.privivel.engine.viewmodel.ModifyJobViewModel
import unnamed.setColorTitle
import unnamed.toDp

class ModifyJobActivity : BaseToolBarActivity<ActivityModifyJobBinding, ModifyJobViewModel>() {

    val adapter by lazy { ChooseJobAdapter() }

    companion object {
        /**
         * The extra keys "type" and "content" must match the ones initData reads.
         */
        fun getStartIntent(context: Context, type: Int, content: String): Intent {
            return Intent(context, ModifyJobActivity::class.java).putExtra("type", type)
                .putExtra("content", content)
        }
    }

    private fun initView() {
        binding.recView.layoutManager = GridLayoutManager(this, 3)
        // Relies on initData having set oldContent first, so the previous value shows as selected.
        adapter.selectJob = viewModel.oldContent
        binding.recView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every cell gets a 10dp left and bottom gap. Positions 0, 3, 6 and so on start a
                // row, so they lose the left gap. The modulo 3 must stay equal to the grid's span
                // count.
                outRect.left = 10.toDp()
                outRect.bottom = 10.toDp()
                // No left spacing for the first item of each row
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = 0
                }
            }
        })
        binding.recView.adapter = adapter
        // Tapping marks the item as the selection and redraws the whole list, which also clears
        // the earlier highlight.
        adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            adapter.selectJob = adapter.data.get(position)
            baseQuickAdapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        // A missing content extra becomes "" and a missing type becomes -1.
        viewModel.oldContent = intent.getStringExtra("content") ?: ""
        viewModel.type = intent.getIntExtra("type", -1)
        super.initData()
        initView()
    }

    override fun initToolBar() {
        super.initToolBar()
        toolBar?.let {
            it.inflateMenu(R.menu.edit_menu)
            val menuItem = it.menu.findItem(R.id.editMenuId)
            menuItem.setColorTitle("确定")
            menuItem.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    // If nothing was tapped, this submits the preselected old content.
                    viewModel.submit(adapter.selectJob)
                    return true
                }
            })
        }
        // Only types 3 and 4 change the toolbar title.
        when (viewModel.type) {
            3 -> setToolBarTitle("修改职业")
            4 -> setToolBarTitle("修改行业")
        }

        // Any other type, including the -1 default, leaves the heading empty.
        binding.titleTv.text = when (viewModel.type) {
            3 -> "选择职业类型"
            4 -> "选择行业类型"
            else -> ""
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.dataCache.observe(this, androidx.lifecycle.Observer {
            // Each emission replaces the whole list.
            adapter.setNewData(it)
        })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_modify_job
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

}
