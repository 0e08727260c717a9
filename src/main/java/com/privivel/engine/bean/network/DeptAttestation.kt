/*
 * Describes one attestation entry as a numeric id, url string and integer type.
 */
package com.privivel.engine.bean.network

data class DeptAttestation(val id:Int,val url:String,val type:Int):GsonModel()
