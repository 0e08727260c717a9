/*
 * A bottom sheet that lists an article's comments. The parent comments are kept in comments.
 * refreshList flattens them for the adapter: each parent is followed by its replies, capped at
 * five with a "more" row unless the parent is in unfoldIds. The host feeds it through addData,
 * updateCount, updateData and addComment. User actions go back through CallBack or to
 * ArticleDetailActivity's input dialog. The header needs both a view and a count result, so both
 * onViewCreated and updateCount call showCount.
 */
package com.privivel.engine.widget.bottomdialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privivel.engine.R
import com.privivel.engine.adapter.ArticleCommentListAdapter
import com.privivel.engine.bean.network.ArticleMoreComment
import com.privivel.engine.bean.network.ArticleParentComment
import com.privivel.engine.bean.network.ArticleSubComment
import com.privivel.engine.bean.network.CommentArticleResult
import com.privivel.engine.bean.network.GetArticleCountResult
import com.privivel.engine.ui.activity.ArticleDetailActivity

/**
 * 文章评论列表：底部弹出，显示评论数、点赞、分享，主评论下最多先显示5条回复
 */
class ArticleCommentDialogFragment : BottomSheetDialogFragment() {

    /**
     * It may be unset, and then every callback call does nothing.
     */
    private var callBack: CallBack? = null
    private val adapter = ArticleCommentListAdapter()
    /**
     * This is the source of truth; the adapter's data is rebuilt from it each time.
     */
    private val comments = mutableListOf<ArticleParentComment>()
    // 已展开全部回复的主评论
    private val unfoldIds = HashSet<Int>()
    /**
     * When false, every rebuild ends with loadMoreEnd.
     */
    private var hasMoreData = true
    private var countResult: GetArticleCountResult? = null

    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_article_comment, container, false)
        root.findViewById<RecyclerView>(R.id.recView).adapter = adapter
        adapter.callBack = object : ArticleCommentListAdapter.ItemCallBack {
            override fun likeParentComment(model: ArticleParentComment) {
                callBack?.likeParentComment(model)
            }

            override fun clickMoreSubComment(position: Int, item: ArticleMoreComment) {
                // The parent joins unfoldIds and the list is rebuilt with all its replies;
                // position is not used.
                unfoldIds.add(item.parentComment.id)
                refreshList()
            }
        }
        adapter.setOnLoadMoreListener {
            // false asks for the next page.
            callBack?.loadComment(false)
        }
        // Both kinds of row open a reply with type 1. A reply row uses its parentId, so replies
        // stay one level deep.
        adapter.setOnItemClickListener { _, _, position ->
            //回复主评论
            when (val item = adapter.data[position]) {
                is ArticleParentComment -> showInput(1, item.id.toString())
                is ArticleSubComment -> showInput(1, item.parentId.toString())
            }
        }
        // Type 0 with no parent id is a comment on the article itself.
        root.findViewById<View>(R.id.inputTv).setOnClickListener { showInput(0, null) }
        root.findViewById<View>(R.id.likeLl).setOnClickListener { callBack?.likeArticle() }
        root.findViewById<View>(R.id.shareTv).setOnClickListener { callBack?.shareArticle() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data added before the view existed is shown now, and the host is then told that the view
        // is ready.
        refreshList()
        showCount()
        callBack?.onViewCreate()
    }

    /**
     * This does nothing unless the host activity is ArticleDetailActivity.
     */
    private fun showInput(type: Int, parentId: String?) {
        (activity as? ArticleDetailActivity)?.showInputCommentDialog(type, parentId)
    }

    /**
     * 一页评论加载完成
     */
    fun addData(isRefresh: Boolean, hasMore: Boolean, isSuccess: Boolean, data: List<ArticleParentComment>?) {
        // A failed refresh leaves the list as it was; only a failed later page reports
        // loadMoreFail.
        if (isSuccess) {
            if (isRefresh) {
                // A refresh also folds every parent again.
                comments.clear()
                unfoldIds.clear()
            }
            data?.let { comments.addAll(it) }
            hasMoreData = hasMore
            refreshList()
            // With no more pages, the refreshList above has already called loadMoreEnd.
            if (hasMore) {
                adapter.loadMoreComplete()
            }
        } else if (!isRefresh) {
            adapter.loadMoreFail()
        }
    }

    fun updateCount(result: GetArticleCountResult) {
        countResult = result
        showCount()
    }

    /**
     * 主评论的点赞状态变化
     */
    fun updateData(articleParentComment: ArticleParentComment) {
        // Matches by identity, so the host must pass the same instance that is in the list.
        val position = adapter.data.indexOfFirst { it === articleParentComment }
        if (position >= 0) {
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * 新发表的评论或回复
     */
    fun addComment(result: CommentArticleResult) {
        // A new top-level comment goes first. A reply is added to its parent, which is unfolded so
        // the reply shows even past five. A reply whose parent is not loaded is dropped.
        if (result.parentId == ArticleParentComment.NONE_PARENT_ID) {
            comments.add(0, result.createParentComment())
        } else {
            val parent = comments.find { it.id == result.parentId } ?: return
            parent.subCommentList.add(result.createSubComment())
            unfoldIds.add(parent.id)
        }
        refreshList()
    }

    private fun refreshList() {
        val list = ArrayList<MultiItemEntity>()
        comments.forEach { parent ->
            list.add(parent)
            val subs = parent.subCommentList
            // With 7 replies and the parent folded, the rows are the parent, 5 replies and a
            // "more" row; with exactly 5 replies, all of them show with no "more" row.
            if (subs.size > 5 && !unfoldIds.contains(parent.id)) {
                list.addAll(subs.subList(0, 5))
                list.add(ArticleMoreComment(parent))
            } else {
                list.addAll(subs)
            }
        }
        // setNewData replaces the rows, so loadMoreEnd is applied again afterwards.
        adapter.setNewData(list)
        if (!hasMoreData) {
            adapter.loadMoreEnd()
        }
    }

    private fun showCount() {
        // Returns until both the view and a count result exist; the later of the two calls fills
        // the header.
        val root = view ?: return
        val result = countResult ?: return
        root.findViewById<TextView>(R.id.countTv).text = "评论(${result.commentCount})"
        root.findViewById<ImageView>(R.id.likeIv).setImageResource(if (result.isLike) R.drawable.ic_like_2 else R.drawable.ic_like_1)
        root.findViewById<TextView>(R.id.likeCountTv).text = result.likeCount.toString()
        root.findViewById<TextView>(R.id.shareTv).text = "分享 ${result.shareCount}"
    }

    interface CallBack {
        fun likeArticle()

        fun likeParentComment(articleParentComment: ArticleParentComment)

        fun loadComment(refresh: Boolean)

        fun onViewCreate()

        fun shareArticle()
    }
}
