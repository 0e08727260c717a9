/*
 * Holds one product record from a search response (an id, eight class levels, product and company
 * details and a download flag) and turns it into a ProductDetail through getDetailModel, which
 * needs no earlier call or shared state.
 */
package com.privivel.engine.bean.network

/**
 * description:二次检索的model
 */
class ProductSearchModel(
        val id: Int,
        val firstClass: String,
        val secondClass: String,
        val thirdClass: String,
        val fourthClass: String,
        val fifthClass: String,
        val sixthClass: String,
        val seventhClass: String,
        val eighthClass: String,
        val proName: String,
        val proFileUrl: String,
        val proImgUrl: String,
        val proFormat: String,
        val proDate: String,
        val updateTime: String?,
        val companyName: String,
        val companyUrl: String,
        val isCanDown: Int,
) : GsonModel() {
    /**
     * Builds a new ProductDetail on each call, copying every field by name; only updateTime may be
     * null here, and it passes through unchanged.
     */
    fun getDetailModel(): ProductDetail {
        // isCanDown is the one field whose type changes: it is an Int here and becomes a String in
        // ProductDetail, so 1 turns into "1" and 0 into "0".
        return ProductDetail(
                id = id,
                firstClass = firstClass,
                secondClass = secondClass,
                thirdClass = thirdClass,
                fourthClass = fourthClass,
                fifthClass = fifthClass,
                sixthClass = sixthClass,
                seventhClass = seventhClass,
                eighthClass = eighthClass,
                proName = proName,
                proFileUrl = proFileUrl,
                proImgUrl = proImgUrl,
                proFormat = proFormat,
                proDate = proDate,
                updateTime = updateTime,
                companyName = companyName,
                companyUrl = companyUrl,
                isCanDown = isCanDown.toString()
        )
    }
}
