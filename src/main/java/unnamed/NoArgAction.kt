package unnamed

/** Another name of [ClickAction] (MVVMHabit's BindingAction). */
typealias NoArgAction = ClickAction
