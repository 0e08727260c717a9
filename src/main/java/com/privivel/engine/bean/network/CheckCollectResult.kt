package com.privivel.engine.bean.network

/**
 * 查询收藏状态结果
 */
class CheckCollectResult(
    val data: Int
) : GsonModel()
