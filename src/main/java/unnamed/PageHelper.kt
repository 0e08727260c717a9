package unnamed

/**
 * One page of a paged list as a screen receives it: whether it refreshes the list, whether the request
 * succeeded, whether more pages follow, and its data.
 */
class PageHelper<D>(val isRefresh: Boolean, val isSuccess: Boolean, val hasMoreData: Boolean, val data: D?) {
    companion object {
        /** More pages follow page [pageIndex] of [totalPages] unless this one came back empty. */
        @JvmStatic
        fun isHasMoreData(pageIndex: Int, totalPages: Int, rows: List<*>?): Boolean =
            !rows.isNullOrEmpty() && pageIndex < totalPages
    }
}

/** A page whose data is a list of [T]. */
typealias PageResult<T> = PageHelper<List<T>>
