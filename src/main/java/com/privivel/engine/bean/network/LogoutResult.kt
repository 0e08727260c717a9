/*
 * Holds a single boolean data value, serializable through GsonModel.
 */
package com.privivel.engine.bean.network

class LogoutResult(val data: Boolean):GsonModel()
