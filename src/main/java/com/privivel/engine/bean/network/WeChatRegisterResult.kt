package com.privivel.engine.bean.network

/**
 * Register response shaped like the login one, with the same success code, 1000.
 */
data class WeChatRegisterResult(
        val msg: String,
        val code: Int,
        val data: LoginResultModel?
) : GsonModel() {
        companion object{
                // 注册成功时值
                const val CODE_REGISTER_SUCCESS = 1000
        }
}
