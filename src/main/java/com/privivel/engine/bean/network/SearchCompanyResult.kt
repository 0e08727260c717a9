/*
 * One page of company search results: total, totalPage and nullable rows.
 */
package com.privivel.engine.bean.network

class SearchCompanyResult(
    val total: Int,
    val totalPage: Int,
    val rows: List<CompanyModel>?
) : GsonModel()
