/*
 * Wraps an optional list of special entries, which is serializable through GsonModel.
 */
package com.privivel.engine.bean.network

data class GetSpecialResult(val rows: List<SpecialModel>?): GsonModel()
