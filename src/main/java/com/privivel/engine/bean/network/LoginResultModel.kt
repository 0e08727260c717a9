/*
 * Holds a login id and token. On each read, encryptInfo turns this object into JSON with Gson and
 * passes that to AesUtils.encrypt.
 */
package com.privivel.engine.bean.network

import com.google.gson.Gson
import unnamed.AesUtils

data class LoginResultModel(val id: String, val token: String) : GsonModel() {
    val encryptInfo: String?
        get() {
            var info: String? = null
            try {
                info = AesUtils.encrypt(Gson().toJson(this))
            }catch (e:Exception){

            }
            // This is null when the encryption call throws.
            return info
        }
}
