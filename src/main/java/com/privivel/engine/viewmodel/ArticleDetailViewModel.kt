/*
 * Drives the article detail screen: on creation it fetches the article's like, comment and share
 * counts and starts downloading the main image in the background, so that sharing does not have to
 * wait for it. Count changes from liking, commenting and sharing are published through
 * articleCountResult by assigning it a new value. Comment pages go out through getCommentResult,
 * and pageIndex advances after each successful page. articleData must be set before onCreate or
 * any request method runs, because every request reads its id. Each network call goes through
 * HttpApi with ApiSchedulerTransformer, and its disposable is registered with addSubscribe.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.privivel.engine.R
import com.privivel.engine.app.AppContext
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.ArticleData
import com.privivel.engine.bean.network.ArticleParentComment
import com.privivel.engine.bean.network.CommentArticleResult
import com.privivel.engine.bean.network.GetArticleCommentResult
import com.privivel.engine.bean.network.GetArticleCountResult
import com.privivel.engine.bean.network.LikeCommentResult
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import com.privivel.engine.ui.activity.LoginActivity
import com.privivel.engine.utils.ILog
import com.privivel.engine.widget.bottomdialog.ShareDialogFragment
import io.reactivex.functions.Consumer
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import unnamed.ApiObserver
import unnamed.BitmapUtils
import unnamed.PageHelper
import unnamed.RxEvent
import unnamed.ShareHelper

class ArticleDetailViewModel(application: Application) : CommonViewModel(application) {
	
	/**
	 * Must be assigned before onCreate. Every request and the share dialog read it, and reading it
	 * earlier throws UninitializedPropertyAccessException.
	 */
	lateinit var articleData: ArticleData
	/**
	 * Holds the latest counts and like state. likeArticle, addCommentCount and addShareCount do
	 * nothing while this is still null, which is the case until getCount first succeeds.
	 */
	val articleCountResult = MutableLiveData<GetArticleCountResult>()
	
	// 获取评论列表后的回调
	val getCommentResult = MutableLiveData<PageHelper<List<ArticleParentComment>>>()
	
	// 获取评论当前页
	var pageIndex = 1
	
	// 点击评论
	val commentClick = MutableLiveData<Any>()

	override fun onCreate() {
		super.onCreate()
		getCount()
		getArticleImage()
	}

	/**
	 * Opens LoginActivity and returns true when no user is logged in, so the caller can return
	 * early; otherwise returns false.
	 */
	fun isNeedLogin(): Boolean {
		if (!AppContext.instance.isLogin()) {
			startActivity(LoginActivity::class.java)
			return true
		}
		return false
	}
	
	/**
	 * Main image as bytes, kept once downloaded so that later calls to getArticleImage skip the
	 * download.
	 */
	var imageByteArray: ByteArray? = null
	
	//下载文章里面的图片，点击分享的时候会需要使用图片，所以提前下载好，避免分享的时候再进行下载图片浪费时间
	var isDownloadingImg = false
	/**
	 * Guarded by isDownloadingImg and imageByteArray, so at most one load runs at a time and none
	 * runs after a success. A failed load clears the flag, so the next call (for example from
	 * shareArticle) retries.
	 */
	fun getArticleImage() {
		if (!isDownloadingImg) {
			if (imageByteArray == null) {
				isDownloadingImg = true
				val simpleTarget = object : SimpleTarget<Bitmap>() {
					override fun onLoadFailed(errorDrawable: Drawable?) {
						super.onLoadFailed(errorDrawable)
						isDownloadingImg = false
					}
					override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
						imageByteArray = BitmapUtils.bitmapToByte(resource)
						isDownloadingImg = false
						ILog.d("shareArticle onResourceReady bytes=" + imageByteArray !!.size)
					}
				}
				// Loads through the application context, so the request is not tied to an
				// activity's lifecycle.
				Glide.with(AppContext.instance).asBitmap().load(articleData.articleMainImg).into(simpleTarget)
			}
		}
	}
	
	/**
	 * 获取评论列表
	 * @param clearList 是不是重新加载评论列表
	 */
	fun getCommentList(clearList: Boolean) {
		// A reload starts again at page 1; otherwise the page after the last successful one is
		// requested.
		if (clearList) {
			pageIndex = 1
		}
		val observable = HttpApi.instance
			.getAllComment(articleData.id, AppContext.instance.userInfo ?.memberId ?: "", pageIndex)
			.compose(ApiSchedulerTransformer())
		val apiObserver = ApiObserver<GetArticleCommentResult>()
		apiObserver.onNext {
			// Computed from the page number just requested, before pageIndex advances. For
			// example, after page 1 succeeds, pageIndex becomes 2 for the next load-more call.
			val hasMore = PageHelper.isHasMoreData(pageIndex, it.total, it.rows)
			getCommentResult.value = PageHelper(clearList, true, hasMore,it.rows)
			pageIndex ++
		}
		apiObserver.onAllException {
			// On any failure pageIndex stays unchanged, so a retry requests the same page. The
			// result carries no rows and has false as its second argument.
			getCommentResult.value = PageHelper(clearList, false, false, null)
		}
		val disposable = observable.subscribeWith(apiObserver)
		addSubscribe(disposable)
	}
	
	/**
	 * 获取文章点赞数，文章评论数，文章分享数
	 */
	fun getCount() {
		// Falls back to an empty member id when no user info is stored.
		val observable = HttpApi.instance
			.getArticleCount(articleData.id, AppContext.instance.userInfo ?.memberId ?: "")
			.compose(ApiSchedulerTransformer())
		val apiObserver = ApiObserver<GetArticleCountResult>()
		apiObserver.onNext {
			articleCountResult.value = it
		}
		// Failures are only logged, and articleCountResult keeps its earlier value (null before
		// the first success).
		apiObserver.onAllException {
			ILog.e("ArticleDetailViewModel getCount error", it)
		}
		val disposable = observable.subscribeWith(apiObserver)
		addSubscribe(disposable)
	}
	
	/**
	 * 文章转发
	 */
	fun insertShareHistory() {
		val observable = HttpApi.instance.insertShareHistory(articleData.id, 1).compose(ApiSchedulerTransformer())
		val apiObserver = ApiObserver<Int>()
		// On success, raises the local share count instead of reloading all counts.
		apiObserver.onNext {
			addShareCount()
		}
		val disposable = observable.subscribeWith(apiObserver)
		addSubscribe(disposable)
	}
	
	/**
	 * 点赞文章：articeId
	 */
	fun likeArticle() {
		if (isNeedLogin()) {
			return
		}
		val countResult = articleCountResult.value
		// Skips the request when the counts are not loaded yet or the article is already liked.
		if (countResult != null && !countResult.isLike) {
			val observable = HttpApi.instance.likeArticle(articleData.id).compose(ApiSchedulerTransformer())
			val apiObserver = ApiObserver<String>()
			apiObserver.onNext {
				// Rechecks the current value when the response arrives, since it may have been
				// replaced while the request was in flight. For example, likeCount 5 is published
				// as 6.
				val value = articleCountResult.value
				if (value != null && !value.isLike) {
					val result = value.copy()
					result.hasLike = 1
					result.likeCount = result.likeCount + 1
					articleCountResult.value = result
				}
			}
			val disposable = observable.subscribeWith(apiObserver)
			addSubscribe(disposable)
		}
	}
	
	/**
	 * 点赞评论：articeId、commentId
	 */
	fun likeParentComment(articleParentComment: ArticleParentComment, callback: ApiObserver<LikeCommentResult>.() -> Unit) {
		val observable = HttpApi.instance.likeComment(articleData.id, articleParentComment.id).compose(ApiSchedulerTransformer())
		val observer = ApiObserver<LikeCommentResult>()
		// The caller attaches its handlers here, before subscribing, so they are in place when the
		// response arrives. Unlike likeArticle, this method does not touch articleCountResult.
		callback(observer)
		val subscribe = observable.subscribeWith(observer)
		addSubscribe(subscribe)
	}
	
	/**
	 * 评论: articleId、comment
	 */
	fun comment(articleComment: String, type: Int = 0, callback: (ApiObserver<CommentArticleResult>) -> Unit) {
		val observable = HttpApi.instance.commentArticle(articleData.id, articleComment, type).compose(ApiSchedulerTransformer())
		val observer = ApiObserver<CommentArticleResult>()
		// As in likeParentComment, handlers are set before subscribing. This method leaves the
		// comment count alone; addCommentCount is the separate step that raises it.
		callback(observer)
		val subscribe = observable.subscribeWith(observer)
		addSubscribe(subscribe)
	}
	
	/**
	 * Assigns a new object rather than editing the current value in place, and the assignment
	 * notifies observers. For example, commentCount 3 is published as 4. If no counts are loaded,
	 * it does nothing.
	 */
	fun addCommentCount() {
		val result = articleCountResult.value
		if (result != null) {
			val newResult = result.copy()
			newResult.commentCount = newResult.commentCount + 1
			articleCountResult.value = newResult
		}
	}
	
	/**
	 * Same pattern as addCommentCount, applied to shareCount.
	 */
	fun addShareCount() {
		val result = articleCountResult.value
		if (result != null) {
			val newResult = result.copy()
			newResult.shareCount = newResult.shareCount + 1
			articleCountResult.value = newResult
		}
	}
	
	override fun registerRxBus() {
		super.registerRxBus()
		// Routes every RxEvent on the default bus to the one shared consumer and registers the
		// subscription with RxSubscriptions.
		subscriptions = RxBus.getDefault().toObservable(RxEvent::class.java).subscribe(SubscriptionEventConsumer.instance)
		RxSubscriptions.add(subscriptions)
	}
	
	class SubscriptionEventConsumer : Consumer<RxEvent<*>> {
		override fun accept(rxEvent: RxEvent<*>) {
			// 只读取事件码，不做处理
			rxEvent.code
		}
		
		companion object {
			internal val instance = SubscriptionEventConsumer()
		}
	}
	
	var likeOnClick = BindingCommand<Any>(BindingAction {
		likeArticle()
	})
	
	var commentOnClick = BindingCommand<Any>(BindingAction {
		// Setting any value notifies observers of the click; the value 1 is not read here.
		commentClick.value = 1
	})
	
	/**
	 * 点击用微信分享
	 */
	var shareOnClick = BindingCommand(BindingConsumer<View> {
		shareArticle(it.context)
	})
	
	fun shareArticle(context: Context) {
		// Only a FragmentActivity can host the share dialog; for any other context this method
		// does nothing.
		if (context is FragmentActivity) {
			// Starts the download if it is still needed but does not wait for it, so this share
			// uses whatever bytes exist at this moment.
			getArticleImage()
			
			//首先尝试使用文章的图片
			var byteArray = imageByteArray
			// Falls back to the bundled default cover when the article image has not arrived yet.
			if (byteArray == null) {
				//使用默认的图片
				val bitmap = BitmapFactory.decodeResource(AppContext.instance.resources, R.drawable.ic_share_cover_default)
				byteArray = BitmapUtils.bitmapToByte(bitmap)
			}
			
			val fragmentManager = context.supportFragmentManager
			// Runs when a share target is picked. byteArray was captured before the dialog opened,
			// so an image that finishes downloading later is not used for this share.
			ShareDialogFragment.show(fragmentManager) { event ->
				val shareUrl = ShareHelper.getShareArticleUrl(articleData.id)
				ILog.d("shareArticle shareUrl=$shareUrl")
				ShareHelper.wxShare(shareUrl, articleData.articleTitle, articleData.articleResume, byteArray !!, "industry_weixin_share_article", event.shareType)
				//插入分享记录到服务端
				insertShareHistory()
			}
		}
	}
}
