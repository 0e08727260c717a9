package unnamed

import android.graphics.Color
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorInt
import com.chad.library.adapter.base.BaseQuickAdapter
import com.privivel.engine.R
import com.privivel.engine.widget.LoadDataView

/**
 * List and view states: the loading / empty / error view of a BaseQuickAdapter list and its paging,
 * view visibility, a coloured menu title, spans on a piece of text.
 */
object LoadingHelper {

    /** The list's empty view becomes a LoadDataView; its retry runs [retry]. */
    @JvmStatic
    fun setLoadingView(adapter: BaseQuickAdapter<*, *>, retry: () -> Unit) {
        adapter.setEmptyView(LoadDataView.createView(retry))
    }

    /** The empty list shows it is loading. */
    @JvmStatic
    fun loading(adapter: BaseQuickAdapter<*, *>) = showState(adapter, R.id.loading_ll)

    /** Loaded: an empty list shows its no-data tip. */
    @JvmStatic
    fun success(adapter: BaseQuickAdapter<*, *>) = showState(adapter, R.id.empty_ll)

    /** Failed: the empty list shows the error with its retry. */
    @JvmStatic
    fun error(adapter: BaseQuickAdapter<*, *>) = showState(adapter, R.id.error_ll)

    private fun showState(adapter: BaseQuickAdapter<*, *>, stateId: Int) {
        (adapter.emptyView as? LoadDataView)?.showState(stateId)
    }

    /**
     * A page arrived (or failed): a refresh replaces the list, a later page is appended;
     * the load-more footer goes on, ends or fails accordingly.
     */
    @JvmStatic
    fun <T> finishLoad(
        adapter: BaseQuickAdapter<T, *>,
        isRefresh: Boolean,
        isSuccess: Boolean,
        hasMore: Boolean,
        list: List<T>?
    ) {
        if (isSuccess) {
            success(adapter)
            if (isRefresh) {
                adapter.setNewData(list)
                if (!hasMore) {
                    adapter.setEnableLoadMore(false)
                }
            } else {
                if (!list.isNullOrEmpty()) {
                    adapter.addData(list)
                }
                if (hasMore) {
                    adapter.loadMoreComplete()
                } else {
                    adapter.loadMoreEnd()
                }
            }
        } else {
            if (isRefresh) {
                error(adapter)
            } else {
                adapter.loadMoreFail()
            }
        }
    }

    @JvmStatic
    fun <T> finishLoad(adapter: BaseQuickAdapter<T, *>, result: PageResult<T>) =
        finishLoad(adapter, result.isRefresh, result.isSuccess, result.hasMoreData, result.data)

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun invisible(view: View) {
        view.visibility = View.INVISIBLE
    }

    @JvmStatic
    fun showIf(view: View, visible: Boolean) = if (visible) show(view) else hide(view)

    /** The menu item's title in white, readable on the toolbar. */
    @JvmStatic
    fun setColorTitle(item: MenuItem, title: String) {
        item.title = color(title, Color.WHITE, title)
    }

    @JvmStatic
    fun setMaxLength(editText: EditText, max: Int) {
        editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
    }

    /** [text] with [target] (its first occurrence) in [color]. */
    @JvmStatic
    fun color(text: CharSequence, @ColorInt color: Int, target: String): CharSequence =
        setSpanObj(text, ForegroundColorSpan(color), target)

    /** [text] with [span] set on [target] (its first occurrence); other spans of [text] are kept. */
    @JvmStatic
    fun setSpanObj(text: CharSequence, span: Any, target: String): CharSequence {
        val start = text.indexOf(target)
        if (start < 0) {
            return text
        }
        val spannable = if (text is Spanned) SpannableStringBuilder(text) else SpannableString(text)
        spannable.setSpan(span, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }
}

fun BaseQuickAdapter<*, *>.loading() = LoadingHelper.loading(this)

fun BaseQuickAdapter<*, *>.success() = LoadingHelper.success(this)

fun BaseQuickAdapter<*, *>.error() = LoadingHelper.error(this)

fun <T> BaseQuickAdapter<T, *>.finishLoad(isRefresh: Boolean, isSuccess: Boolean, hasMore: Boolean, list: List<T>?) =
    LoadingHelper.finishLoad(this, isRefresh, isSuccess, hasMore, list)

fun <T> BaseQuickAdapter<T, *>.finishLoad(result: PageResult<T>) = LoadingHelper.finishLoad(this, result)

fun View.show() = LoadingHelper.show(this)

fun View.hide() = LoadingHelper.hide(this)

fun View.invisible() = LoadingHelper.invisible(this)

fun View.showIf(show: Boolean) = LoadingHelper.showIf(this, show)

fun MenuItem.setColorTitle(title: String) = LoadingHelper.setColorTitle(this, title)

/** The whole [text] in [color]. */
fun color(text: CharSequence, @ColorInt color: Int): CharSequence = LoadingHelper.color(text, color, text.toString())

/** The whole [text] carrying [span]. */
fun setSpanObj(text: CharSequence, span: Any): CharSequence = LoadingHelper.setSpanObj(text, span, text.toString())
