package com.privivel.engine.bean.network

/**
 * Login response carrying a message, a code and a nullable LoginResultModel payload.
 */
data class WeChatLoginResult(
        val msg: String,
        val code: Int,
        val data: LoginResultModel?
        ) : GsonModel() {
        companion object{
        // 登录成功时值
                const val CODE_LOGIN_SUCCESS = 1000
        }
}
