package unnamed

/** The app-wide holder of RxBus subscriptions: MVVMHabit's RxSubscriptions (null-safe add/remove). */
typealias DisposableUtils = me.goldze.mvvmhabit.bus.RxSubscriptions
