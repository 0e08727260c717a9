/*
 * Pairs a company id with its name, both stored as read-only properties.
 */
package com.privivel.engine.bean.network

class CompanyModel(id:Int,companyName:String):GsonModel(){
    val id:Int = id
    val companyName:String = companyName
}
