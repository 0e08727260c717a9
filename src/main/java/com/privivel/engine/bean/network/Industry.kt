/*
 * Pairs an industry id with its name, serializable through GsonModel.
 */
package com.privivel.engine.bean.network

class Industry(val indryId: Int,
    val indryName: String):GsonModel()
