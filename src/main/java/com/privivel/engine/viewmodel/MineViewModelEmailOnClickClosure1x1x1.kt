package com.privivel.engine.viewmodel

import com.privivel.engine.bean.network.GetArticleListResult

object MineViewModelEmailOnClickClosure1x1x1 : (GetArticleListResult) -> Unit {
    override fun invoke(it: GetArticleListResult) {
    }
}
