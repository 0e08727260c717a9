package unnamed

/** Another name of [ViewBindingAdapter]. */
open class ClickBindingAdapter : ViewBindingAdapter()
