/*
 * Serializable wrapper holding a mutable list of download records, empty by default, for
 * persisting the download history.
 */
package com.privivel.engine.bean.ui

import java.io.Serializable

/**
 *   @desc:产品下载记录持久化model
 */
class ProductDownRecordResult(
    var list: MutableList<ProductDownRecord> = ArrayList()
) : Serializable {


    override fun toString(): String {
        return "ProductDownRecordResult(list=$list)"
    }

}
