/*
 * Immutable holder for the WeChat profile fields posted after a successful authorization.
 */
package com.privivel.engine.other.bus.eventobj

import com.privivel.engine.bean.network.GsonModel

data class WxLoginEventObj(
    val openId: String,
    val unionId: String,
    val nickName: String,
    val sex: Int,
    val province: String,
    val city: String,
    val country: String,
    val weixinHeadImgUrl: String
) : GsonModel()
