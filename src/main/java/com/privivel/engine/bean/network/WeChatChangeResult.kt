/*
 * Message-and-code response; its success code, 1005, differs from login and register.
 */
package com.privivel.engine.bean.network

data class WeChatChangeResult(
        val msg: String,
        val code: Int
        ) : GsonModel() {
        companion object{
                // 修改成功时值
                const val CODE_CHANGE_SUCCESS = 1005
        }
}
