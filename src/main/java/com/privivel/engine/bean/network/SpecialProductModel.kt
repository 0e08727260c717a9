/*
 * Holds one product's name, model, brand, price and delivery ranges, four picture fields,
 * department and contact details, and derives labelled display strings from some of them.
 */
package com.privivel.engine.bean.network

/**
 * 产品详情
 */
data class SpecialProductModel(
    val productName: String,
    val productModel: String,
    val brand: String,
    val priceFrom: Int,
    val priceTo: Int,
    val pic1: String,
    val pic2: String,
    val pic3: String,
    val pic4: String,
    val deptId: Long?,
    val modelContent: String,
    val deptName: String,
    val deliveryFrom: Long,
    val deliveryTo: Long,
    val linkMan: String,
    val linkEmail: String,
    val linkPhone: String,
    val linkWechat: String,
    val linkOthers: String
) : GsonModel() {
    /**
     * Each getter rebuilds its string on every read, e.g. brand "Acme" gives "品牌：Acme".
     */
    val displayBrand: String get() = "品牌：$brand"
    val displayEmail: String get() = "邮件：$linkEmail"
    val displayName: String get() = "姓名：$linkMan"
    val displayOther: String get() = "其他：$linkOthers"
    val displayPhone: String get() = "电话：$linkPhone"
    val displayWechat: String get() = "微信：$linkWechat"
}
