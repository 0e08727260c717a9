package com.privivel.engine.bean.network

/**
 *  查询当前 活动记录
 */

data class CheckLogResult(
    val id: Int,
    val memberId: String,
    val timeFrom: Long,
    val timeTo: Long
) : GsonModel()
