/*
 * Holds an id, a title and a nullable list of carousel strings.
 */
package com.privivel.engine.bean.network

data class SpecialModel(
    val id: Int,
    val title: String,
    val carousels: List<String>?
) : GsonModel()
