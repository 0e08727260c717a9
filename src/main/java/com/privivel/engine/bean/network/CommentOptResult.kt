/*
 * Carries one string field, data, with no further logic; extends GsonModel.
 */
package com.privivel.engine.bean.network

class CommentOptResult(val data:String) :GsonModel(){
}
