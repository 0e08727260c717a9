package unnamed

/** A command action without argument: MVVMHabit's BindingAction (`call()`). */
typealias ClickAction = me.goldze.mvvmhabit.binding.command.BindingAction
