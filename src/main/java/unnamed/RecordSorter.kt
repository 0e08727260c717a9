package unnamed

import com.privivel.engine.bean.ui.ProductDownRecord

object RecordSorter {
    /** Newest download first (ProductDownRecord's own order). */
    @JvmStatic
    fun sort(list: MutableList<ProductDownRecord>) = list.sort()
}
