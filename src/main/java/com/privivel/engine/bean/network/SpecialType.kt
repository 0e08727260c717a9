/*
 * Holds a className with integer hasNext and nextCount values.
 */
package com.privivel.engine.bean.network

data class SpecialType(
    val className: String,
    val hasNext: Int,
    val nextCount: Int
):GsonModel()
