package unnamed

/** Short toasts: MVVMHabit's ToastUtils. */
typealias ToastUtils = me.goldze.mvvmhabit.utils.ToastUtils
