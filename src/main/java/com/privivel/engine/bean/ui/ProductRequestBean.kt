package com.privivel.engine.bean.ui

import java.io.Serializable

/**
 *   @desc:保存用户筛选产品的请求条件
 */
data class ProductRequestBean(
    val companyName: String,//公司名
    val classString: String//级别分类
) : Serializable
