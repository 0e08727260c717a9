/*
 * Carries an upload token together with the domain name paired with it.
 */
package com.privivel.engine.bean.network

data class GetUploadTokenResult(val domainname: String,
    val token: String): GsonModel()
