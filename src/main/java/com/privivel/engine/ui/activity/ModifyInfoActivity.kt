/*
 * Edits one profile field, chosen by an integer type passed in the start intent along with the
 * field's current value. initData copies that value into the view model as both oldContent and the
 * editable content, and stores the type. initToolBar adds a menu item that calls viewModel.submit.
 * It then sets the title according to the type and, for type 0, a 16-character limit.
 */
package com.privivel.engine.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.databinding.ActivityModifyInfoBinding
import com.privivel.engine.utils.ILog
import com.privivel.engine.viewmodel.ModifyInfoViewModel
import unnamed.LoadingHelper

class ModifyInfoActivity : BaseToolBarActivity<ActivityModifyInfoBinding, ModifyInfoViewModel>() {

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_modify_info
    }

    companion object {

        /**
         * Callers pass the field type and the current text. initData reads them back under the
         * same "type" and "content" keys. Only 0, 1 and 2 are handled.
         */
        fun getStartIntent(context: Context, type: Int, content: String): Intent {
            return Intent(context, ModifyInfoActivity::class.java).putExtra("type", type)
                .putExtra("content", content)
        }
    }

    override fun initData() {
        // A missing content extra becomes an empty string, so oldContent and the edited content
        // start equal and non-null.
        viewModel.oldContent = intent.getStringExtra("content") ?: ""
        viewModel.content.set(viewModel.oldContent)
        // Without a type extra this is -1. That matches no branch in initToolBar, so neither the
        // title nor a length limit is set there.
        viewModel.type = intent.getIntExtra("type", -1)
        super.initData()
    }

    override fun initToolBar() {
        super.initToolBar()
        // The submit item is added only when the base class provides a toolbar.
        toolBar?.let {
            it.inflateMenu(R.menu.menu_submit)
            var item = it.menu.findItem(R.id.item_submit)
            LoadingHelper.setColorTitle(item, "确定")
            item.setOnMenuItemClickListener(object : MenuItem.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem?): Boolean {
                    viewModel.submit()
                    // Returning true marks the click as handled.
                    return true
                }
            })
        }
        ILog.d("viewModel.type=" + viewModel.type)
        // For example, type 0 sets its title and limits editText to 16 characters, while types 1
        // and 2 only change the title. The branch reads whatever type initData has stored by the
        // time this runs.
        when (viewModel.type) {
            0 -> {
                setToolBarTitle("修改用户名")
                LoadingHelper.setMaxLength(findViewById<EditText>(R.id.editText), 16)
            }
            1 -> {
                setToolBarTitle("修改邮箱")
            }
            2 -> setToolBarTitle("修改公司")
        }
    }
}
