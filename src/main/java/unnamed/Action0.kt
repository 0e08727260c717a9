package unnamed

/** Another name of [ClickAction] (MVVMHabit's BindingAction). */
typealias Action0 = ClickAction
