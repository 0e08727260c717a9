/*
 * Serializable holder for a mutable list of strings, empty by default.
 */
package com.privivel.engine.bean.ui

import java.io.Serializable

class SearchCompanyModel(
    val list: MutableList<String> = ArrayList()
) : Serializable
