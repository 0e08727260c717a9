/*
 * Holds a single integer data value, serializable through GsonModel.
 */
package com.privivel.engine.bean.network

class LikeCommentResult(val data: Int) : GsonModel()
