/*
 * Same field layout as SpecialType: className, hasNext and nextCount.
 */
package com.privivel.engine.bean.network

data class SubordinateMenus(
    val className: String,
    val hasNext: Int,
    val nextCount: Int
) : GsonModel()
