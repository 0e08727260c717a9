/*
 * Pairs a product detail with its download info and adds helpers for matching and ordering
 * download records.
 */
package com.privivel.engine.bean.ui

import com.privivel.engine.bean.network.ProductDetail

import java.io.Serializable

/**
 *   @desc:下载记录bean
 */
data class ProductDownRecord(
    var detail: ProductDetail,
    var downInfo: ProductDownInfo,//下载信息
) : Serializable, Comparable<ProductDownRecord> {
    /**
     * 判断是否相等
     */
    fun equal(productDownRecord: ProductDownRecord): Boolean {
        // Matches on product id, download URL and file path, so the same product saved to a
        // different path counts as a separate record.
        return detail.id == productDownRecord.detail.id && downInfo.downUrl == productDownRecord.downInfo.downUrl && downInfo.path == productDownRecord.downInfo.path
    }

    override fun compareTo(other: ProductDownRecord): Int {
        // The operands are reversed, so sorting puts the latest downTime first.
        return other.downInfo.downTime.compareTo(downInfo.downTime)
    }

    /**
     * 判断是否相等
     */
    fun equal(productDetail: ProductDetail): Boolean {
        return detail.id == productDetail.id
    }

    companion object {
        const val serialVersionUID: Long = 1L
    }
}
