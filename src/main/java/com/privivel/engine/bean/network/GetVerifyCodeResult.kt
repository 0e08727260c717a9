/*
 * Holds the string fields of a verify-code result: ids, mobile, type and code.
 */
package com.privivel.engine.bean.network

data class GetVerifyCodeResult(val bizId: String,
    val id: String,
    val mobile: String,
    val type: String,
    val verifyCode: String): GsonModel()
