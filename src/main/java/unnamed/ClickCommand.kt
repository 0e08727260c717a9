package unnamed

import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer

/** The app's click command: MVVMHabit's BindingCommand (execute() runs the action, execute(T) the consumer). */
open class ClickCommand<T> : BindingCommand<T> {
    constructor(execute: ClickAction) : super(execute)
    constructor(execute: BindingConsumer<T>) : super(execute)
}
