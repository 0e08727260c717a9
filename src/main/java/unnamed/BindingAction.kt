package unnamed

/** A command action with one argument: MVVMHabit's BindingConsumer (`call(t)`). */
typealias BindingAction<T> = me.goldze.mvvmhabit.binding.command.BindingConsumer<T>
