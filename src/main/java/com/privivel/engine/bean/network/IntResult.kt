/*
 * Wraps a single integer data value and does not extend GsonModel.
 */
package com.privivel.engine.bean.network

class IntResult(val data: Int)
