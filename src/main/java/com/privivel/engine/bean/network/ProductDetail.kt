/*
 * Describes one product with up to eight class levels, file and image URLs, and company fields.
 * classStr joins the non-empty company and class parts into a slash path. detailModel and
 * getSubProductList build new instances through the constructor, so the mutable type field is not
 * copied and those instances start at TYPE_PRODUCT.
 */
package com.privivel.engine.bean.network

import android.text.TextUtils

class ProductDetail(val id: Int,
    val firstClass: String?,
    val secondClass: String?,
    val thirdClass: String?,
    val fourthClass: String?,
    val fifthClass: String?,
    val sixthClass: String?,
    val seventhClass: String?,
    val eighthClass: String?,
    val proName: String?,
    val proFileUrl: String?,
    val proImgUrl: String?,
    val proFormat: String?,
    val proDate: String?,
    val updateTime: String?,
    val companyName: String?,
    val companyUrl: String?,
    val isCanDown: String?) : GsonModel() {
    /**
     * TYPE_PRODUCT and TYPE_UPLOAD are the values used for type, and serialVersionUID fixes the
     * Java serialization version.
     */
    companion object {
        const val TYPE_PRODUCT = 0
        const val TYPE_UPLOAD = 1
        const val serialVersionUID = 1L
    }

    /**
     * This is set after construction, because the constructor does not take it.
     */
    var type = TYPE_PRODUCT

    /**
     * The path is rebuilt on each read. Null or empty parts are skipped, each kept part gets a
     * trailing slash, and the last slash is removed. For example, companyName "A" and firstClass
     * "B" with the rest null give "A/B/" and then "A/B". If every part is null, the result is an
     * empty string.
     */
    public val classStr: String get() {
        val sb = StringBuilder()
        if (!TextUtils.isEmpty(companyName)) {
            sb.append(companyName).append("/")
        }
        if (!TextUtils.isEmpty(firstClass)) {
            sb.append(firstClass).append("/")
        }
        if (!TextUtils.isEmpty(secondClass)) {
            sb.append(secondClass).append("/")
        }
        if (!TextUtils.isEmpty(thirdClass)) {
            sb.append(thirdClass).append("/")
        }
        if (!TextUtils.isEmpty(fourthClass)) {
            sb.append(fourthClass).append("/")
        }
        if (!TextUtils.isEmpty(fifthClass)) {
            sb.append(fifthClass).append("/")
        }
        if (!TextUtils.isEmpty(sixthClass)) {
            sb.append(sixthClass).append("/")
        }
        if (!TextUtils.isEmpty(seventhClass)) {
            sb.append(seventhClass).append("/")
        }
        if (!TextUtils.isEmpty(eighthClass)) {
            sb.append(eighthClass).append("/")
        }
        return sb.removeSuffix("/").toString()
    }

    /**
     * Each read returns a new instance with the same constructor values.
     */
    public val detailModel: ProductDetail get() {
        return ProductDetail(
            this@ProductDetail.id,
            this@ProductDetail.firstClass,
            this@ProductDetail.secondClass,
            this@ProductDetail.thirdClass,
            this@ProductDetail.fourthClass,
            this@ProductDetail.fifthClass,
            this@ProductDetail.sixthClass,
            this@ProductDetail.seventhClass,
            this@ProductDetail.eighthClass,
            this@ProductDetail.proName,
            this@ProductDetail.proFileUrl,
            this@ProductDetail.proImgUrl,
            this@ProductDetail.proFormat,
            this@ProductDetail.proDate,
            this@ProductDetail.updateTime,
            this@ProductDetail.companyName,
            this@ProductDetail.companyUrl,
            this@ProductDetail.isCanDown,
        )
    }

    /**
     * Splits proFileUrl on the literal separator _$_ and returns one copy per piece, with that
     * piece as proFileUrl and all other fields kept. For example, "a_$_b" gives two copies, "a"
     * and "b". A null proFileUrl becomes "", which splits into one empty piece.
     */
    public fun getSubProductList(): ArrayList<ProductDetail> {
        val list = ArrayList<ProductDetail>()
        (proFileUrl ?: "").split("_\$_").forEach { url ->
            val productDetail = ProductDetail(
                this@ProductDetail.id,
                this@ProductDetail.firstClass,
                this@ProductDetail.secondClass,
                this@ProductDetail.thirdClass,
                this@ProductDetail.fourthClass,
                this@ProductDetail.fifthClass,
                this@ProductDetail.sixthClass,
                this@ProductDetail.seventhClass,
                this@ProductDetail.eighthClass,
                this@ProductDetail.proName,
                url,  //重新赋值
                this@ProductDetail.proImgUrl,
                this@ProductDetail.proFormat,
                this@ProductDetail.proDate,
                this@ProductDetail.updateTime,
                this@ProductDetail.companyName,
                this@ProductDetail.companyUrl,
                this@ProductDetail.isCanDown,
            )
            list.add(productDetail)
        }
        if (list.isEmpty()) {
            list.add(this)
        }
        return list
    }
}
