package unnamed

import com.privivel.engine.viewmodel.SpecialViewModel

/** The delivery time range filter of the album products. */
class DeliveryFilterView(current: SpecialViewModel.DeliveryRange?, listener: Listener) :
    RangeFilterView(current?.min, current?.max, "最短货期", "最长货期", listener::confirm, listener::reset) {

    interface Listener {
        fun confirm(min: Long, max: Long)
        fun reset()
    }
}
