package unnamed

/** Another name of [ViewBindingAdapter]. */
open class ViewAdapter : ViewBindingAdapter()
