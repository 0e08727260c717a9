package unnamed

/** The app-wide event bus: MVVMHabit's RxBus. */
typealias RxBus = me.goldze.mvvmhabit.bus.RxBus
