/*
 * Shows the mine screen: it hands mvvmhabit's BaseFragment the fragment_mine layout and the
 * layout's viewModel binding variable, then in initData writes a fixed version label into
 * versionView.
 */
package com.privivel.engine.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.databinding.FragmentMineBinding
import com.privivel.engine.viewmodel.MineViewModel

import me.goldze.mvvmhabit.base.BaseFragment

class MineFragment : BaseFragment<FragmentMineBinding, MineViewModel>() {


    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_mine
    }

    override fun initVariableId(): Int {
        // 布局中绑定变量的id
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        binding.versionView.setContent("当前版本V2.1.0")
    }
}
