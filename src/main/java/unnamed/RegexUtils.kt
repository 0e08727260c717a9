package unnamed

/** Text checks (isEmail): MVVMHabit's RegexUtils. */
typealias RegexUtils = me.goldze.mvvmhabit.utils.RegexUtils
