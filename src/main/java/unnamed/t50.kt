package unnamed

/** Another name of [ToastUtils]. */
typealias t50 = ToastUtils
