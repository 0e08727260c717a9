package unnamed

/** An item of an A-Z list: the value and the letter it is sorted under ("#" for no letter). */
class ItemWrapper<T>(val value: T, val sortLetters: String)
