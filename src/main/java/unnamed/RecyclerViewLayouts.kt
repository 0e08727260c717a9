package unnamed

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers

/** MVVMHabit's LayoutManagers (linear(orientation, reverse)) under the app's name. */
open class RecyclerViewLayouts protected constructor() : LayoutManagers()
