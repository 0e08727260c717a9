/*
 * Holds an id, eight nullable class levels, product name, file and image URLs and company name.
 * classStr joins the non-empty company and class values into one slash-separated path, and
 * productDetail passes the same values positionally to a new ProductDetail.
 */
package com.privivel.engine.bean.network

import android.text.TextUtils

class UploadDetail(
    val id: Int,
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
    val companyName: String?
) : GsonModel() {
    /**
     * Company comes first, then first to eighth class, skipping null or empty ones; e.g. company
     * A, firstClass B, secondClass null, thirdClass C gives A/B/C, and nothing set gives an empty
     * string.
     */
    val classStr: String
        get() {
            val buffer = StringBuilder()
            // isEmpty is true for both null and "", so no null reaches append, which would write
            // the text null.
            if (!TextUtils.isEmpty(companyName)) {
                buffer.append(companyName)
                buffer.append("/")
            }
            if (!TextUtils.isEmpty(firstClass)) {
                buffer.append(firstClass)
                buffer.append("/")
            }
            if (!TextUtils.isEmpty(secondClass)) {
                buffer.append(secondClass)
                buffer.append("/")
            }
            if (!TextUtils.isEmpty(thirdClass)) {
                buffer.append(thirdClass)
                buffer.append("/")
            }
            if (!TextUtils.isEmpty(fourthClass)) {
                buffer.append(fourthClass)
                buffer.append("/")
            }
            if (!TextUtils.isEmpty(fifthClass)) {
                buffer.append(fifthClass)
                buffer.append("/")
            }
            if (!TextUtils.isEmpty(sixthClass)) {
                buffer.append(sixthClass)
                buffer.append("/")
            }
            if (!TextUtils.isEmpty(seventhClass)) {
                buffer.append(seventhClass)
                buffer.append("/")
            }
            if (!TextUtils.isEmpty(eighthClass)) {
                buffer.append(eighthClass)
                buffer.append("/")
            }
            // Every kept value ends in a slash, so only the final one is dropped.
            return buffer.removeSuffix("/").toString()
        }

    val productDetail: ProductDetail
        get() {
            // Arguments are positional, so their order must match ProductDetail's constructor; the
            // five empty strings fill slots this class has no data for.
            return ProductDetail(
                id,
                firstClass,
                secondClass,
                thirdClass,
                fourthClass,
                fifthClass,
                sixthClass,
                seventhClass,
                eighthClass,
                proName,
                proFileUrl,
                proImgUrl,
                "",
                "",
                "",
                companyName,
                "",
                ""
            )
        }
}
