/*
 * Holds contact details and two descriptions; hasEmail and hasPhone return false when their string
 * is null or empty.
 */
package com.privivel.engine.bean.network

import android.text.TextUtils

data class GetFeedbackResult(
        val id:String,
        val phone:String,
        val email:String,
        val qrcodeImage:String,
        val firstDesc:String,
        val secondDesc:String) : GsonModel(){
    fun hasEmail() = !TextUtils.isEmpty(email)
    fun hasPhone() = !TextUtils.isEmpty(phone)
}
