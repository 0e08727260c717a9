/*
 * Declares the main API as a Retrofit interface covering account registration and login (password,
 * SMS code and WeChat), profile edits, product and album search, collections, articles with
 * comments and likes, upload tokens, log events and event tracking. Each method maps to a path
 * relative to the configured host. POST methods send their arguments as url-encoded form fields;
 * GET methods send nothing or a single query parameter. Callers get the proxy from the companion's
 * lazy instance, so every call shares one OkHttp client and interceptor chain. Each call returns
 * an RxJava Observable whose body type is decoded by the converter from ConverterFactories.
 */
package com.privivel.engine.http.api

import android.os.Build
import com.privivel.engine.bean.network.ArticleParentComment
import com.privivel.engine.bean.network.CheckCollectResult
import com.privivel.engine.bean.network.CheckLogResult
import com.privivel.engine.bean.network.CommentArticleResult
import com.privivel.engine.bean.network.GetArticleCommentResult
import com.privivel.engine.bean.network.GetArticleCountResult
import com.privivel.engine.bean.network.GetArticleListResult
import com.privivel.engine.bean.network.GetCollectResult
import com.privivel.engine.bean.network.GetDeptInfoResult
import com.privivel.engine.bean.network.GetFeedbackResult
import com.privivel.engine.bean.network.GetIndustryResult
import com.privivel.engine.bean.network.GetJobResult
import com.privivel.engine.bean.network.GetSpecialProductResult
import com.privivel.engine.bean.network.GetSpecialResult
import com.privivel.engine.bean.network.GetSpecialTypeResult
import com.privivel.engine.bean.network.GetUploadTokenResult
import com.privivel.engine.bean.network.GetVerifyCodeResult
import com.privivel.engine.bean.network.GsonModel
import com.privivel.engine.bean.network.IntResult
import com.privivel.engine.bean.network.LikeCommentResult
import com.privivel.engine.bean.network.LoginResultModel
import com.privivel.engine.bean.network.LogoutResult
import com.privivel.engine.bean.network.ProductClassificationResult
import com.privivel.engine.bean.network.ProductDetailListResult
import com.privivel.engine.bean.network.ProductSearchResultModel
import com.privivel.engine.bean.network.UpdateResult
import com.privivel.engine.bean.network.UserInfoModel
import com.privivel.engine.bean.network.UserInfoResult
import com.privivel.engine.bean.network.WeChatChangeResult
import com.privivel.engine.bean.network.WeChatLoginResult
import com.privivel.engine.bean.network.WeChatRegisterResult
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import unnamed.ConverterFactories
import unnamed.HeaderInterceptor
import unnamed.LogInterceptor
import unnamed.RetrofitProvider
import unnamed.SignInterceptor
import unnamed.TokenInterceptor
import java.util.concurrent.TimeUnit

/**
 * @description: Api接口类
 */
interface HttpApi {
    /**
     * Holds only the lazily built proxy, and is the one place where the host, timeouts,
     * interceptors and converter for every method below are wired. Changing them here affects
     * every HttpApi call but not PcApi, which builds its own client. Kotlin default arguments on
     * the methods below are filled in by Kotlin-generated code on the caller's side, not by
     * Retrofit. These include the page sizes of 15, productSearchFilter's pageSize of 1 and the
     * tracking fields in report, so Java callers of the proxy must pass every argument themselves.
     */
    companion object {
        /**
         * Kotlin's lazy initialises under synchronisation by default, so the builder chain runs
         * once, on first access, and concurrent first callers all receive the same proxy. The
         * system property is therefore read exactly once. Setting "engine.api.host" after the
         * first access has no effect for the rest of the process, and the built-in default host is
         * used when the property is absent. If building throws, for example on a malformed host,
         * lazy stores no value and the next access retries the whole chain.
         */
        val instance by lazy {
            // Retrofit rejects a base URL whose path does not end in "/", so an override of the
            // host property must keep the trailing slash; relative paths such as
            // "athcloud/member/login" then resolve beneath it. Read, write and connect each time
            // out after 10 seconds, so a stalled call fails instead of waiting indefinitely.
            // OkHttp runs application interceptors in the order they are added. Outgoing requests
            // pass HeaderInterceptor first and LogInterceptor last, after TokenInterceptor and
            // SignInterceptor, and responses come back in reverse. Reordering these lines
            // therefore changes what each interceptor observes.
            RetrofitProvider.baseBuilder
                .baseUrl(System.getProperty("engine.api.host", "https://api-host.example/"))
                .client(
                    OkHttpClient.Builder()
                        .readTimeout(10L, TimeUnit.SECONDS)
                        .writeTimeout(10L, TimeUnit.SECONDS)
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .addInterceptor(HeaderInterceptor())
                        .addInterceptor(TokenInterceptor())
                        .addInterceptor(SignInterceptor())
                        .addInterceptor(LogInterceptor())
                        .build()
                )
                .addConverterFactory(ConverterFactories.create())
                .build()
                .create(HttpApi::class.java)
        }
    }

    /**
     * 注册
     * @param memberAccount String 用户名
     * @param mobile String 手机号
     * @param verifyCodeId String 验证码ID
     * @param verifyCode String 验证码
     * @param memberPassword String 密码
     * @param memberName String 昵称
     */
    @POST("athcloud/member/register")
    @FormUrlEncoded
    fun register(
        @Field("memberAccount") memberAccount: String,
        @Field("mobile") mobile: String,
        @Field("verifyCodeId") verifyCodeId: String,
        @Field("verifyCode") verifyCode: String,
        @Field("memberPassword") memberPassword: String,
        @Field("memberName") memberName: String
    ): Observable<LoginResultModel>

    /**
     * 修改头像
     * @param headImage String 头像地址
     */
    @POST("athcloud/member/updateMemberInfo")
    @FormUrlEncoded
    fun updateHeadImage(
        @Field("headImage") headImage: String
    ): Observable<Int>

    /**
     * 修改昵称
     * @param memberName String 昵称
     */
    @POST("athcloud/member/updateMemberInfo")
    @FormUrlEncoded
    fun updateMemberName(
        @Field("memberName") memberName: String
    ): Observable<Int>

    @POST("athcloud/member/updateMemberInfo")
    @FormUrlEncoded
    fun updateEmail(
        @Field("email") email: String
    ): Observable<Int>

    /**
     * Uses the same path and single-field pattern as updateEmail, with the field named
     * companyName. An empty string is still sent as companyName= with an empty value rather than
     * being omitted, because Retrofit drops only null field values. Whether the server treats an
     * empty value as clearing the company name is not decided anywhere in this interface.
     */
    @POST("athcloud/member/updateMemberInfo")
    @FormUrlEncoded
    fun updateCompanyName(
        @Field("companyName") companyName: String
    ): Observable<Int>

    /**
     * The parameter is a non-null String, so a Kotlin caller cannot pass null to leave the
     * industry field out of the body. Compare getSpecialProduct's price and delivery bounds and
     * sendEmail's email: those parameters are nullable, so Retrofit omits the corresponding field
     * from the form body entirely when null is passed.
     */
    @POST("athcloud/member/updateMemberInfo")
    @FormUrlEncoded
    fun updateIndustry(
        @Field("industry") industry: String
    ): Observable<Int>

    @POST("athcloud/member/updateMemberInfo")
    @FormUrlEncoded
    fun updateJob(
        @Field("professional") professional: String
    ): Observable<Int>


    @GET("athcloud/member/getMemberInfo")
    fun getUserInfo(): Observable<UserInfoResult>


    /**
     * 获取验证码
     * @param mobile String 手机号
     */
    @POST("athcloud/member/getVerifyCode")
    @FormUrlEncoded
    fun getVerifyCode(
        @Field("mobile") mobile: String
    ): Observable<GetVerifyCodeResult>

    /**
     * 登录
     * @param memberName String 帐号
     * @param memberPassword String 密码
     */
    @POST("athcloud/member/login")
    @FormUrlEncoded
    fun login(
        @Field("memberAccount") memberName: String,
        @Field("memberPassword") memberPassword: String
    ): Observable<LoginResultModel>

    /**
     * 验证码登录
     * @param verifyCodeId String 验证码ID
     * @param verifyCode String 验证码
     * @param mobile String 手机号
     */
    @POST("athcloud/member/smsLogin")
    @FormUrlEncoded
    fun loginByPhone(
        @Field("verifyCodeId") verifyCodeId: String,
        @Field("verifyCode") verifyCode: String,
        @Field("mobile") mobile: String
    ): Observable<LoginResultModel>

    /**
     * 获取行业
     */
    @GET("athcloud/member/getIndustry")
    fun getIndustry(): Observable<GetIndustryResult>

    /**
     * 获取职位
     */
    @GET("athcloud/member/getJobs")
    fun getJobs(): Observable<GetJobResult>


    /**
     * 注销
     */
    @GET("athcloud/member/loginout")
    fun logout(): Observable<LogoutResult>

    /**
     * 注销帐号
     */
    @GET("athcloud/member/unsubscribe")
    fun accountUnsubscribe(): Observable<LogoutResult>


    /**
     * 初始化密码
     * @param verifyCodeId String 验证码ID
     * @param verifyCode String 验证码
     * @param memberAccount String 帐号
     * @param memberPassword String 密码
     */
    @POST("athcloud/member/initPassword")
    @FormUrlEncoded
    fun initPassword(
        @Field("verifyCodeId") verifyCodeId: String,
        @Field("verifyCode") verifyCode: String,
        @Field("memberAccount") memberAccount: String,
        @Field("memberPassword") memberPassword: String
    ): Observable<UserInfoModel>

    /**
     * 获取升级版本
     * @param version String 版本号
     * @param type String 终端标识（android，ios）
     */
    @POST("athcloud/appupdate/getVersion")
    @FormUrlEncoded
    fun getVersion(
        @Field("version") version: String,
        @Field("type") type: String = "android"
    ): Observable<UpdateResult>

    /**
     * 搜索
     * @param keywords String
     * @param page Int 页
     * @param pageSize Int 条数
     * @param companyName String
     * @param firstClass String
     * @param secondClass String
     * @param thirdClass String
     * @param fourthClass String
     * @param fifthClass String
     * @param sixthClass String
     * @param seventhClass String
     * @param eightClass String
     */
    @POST("athcloud/search/productSearch")
    @FormUrlEncoded
    fun productSearch(
        @Field("keywords") keywords: String = "",
        @Field("page") page: Int,
        @Field("companyName") companyName: String = "",
        @Field("firstClass") firstClass: String = "",
        @Field("secondClass") secondClass: String = "",
        @Field("thirdClass") thirdClass: String = "",
        @Field("fourthClass") fourthClass: String = "",
        @Field("fifthClass") fifthClass: String = "",
        @Field("sixthClass") sixthClass: String = "",
        @Field("seventhClass") seventhClass: String = "",
        @Field("eightClass") eightClass: String = "",
        @Field("pageSize") pageSize: Int = 15
    ): Observable<ProductSearchResultModel>

    /**
     * 搜索侧滑搜索
     */
    @POST("athcloud/search/productSearch")
    @FormUrlEncoded
    fun productSearchFilter(
        @Field("keywords") keywords: String = "",
        @Field("pageNum") pageNum: Int,
        @Field("companyName") companyName: String = "",
        @Field("firstClass") firstClass: String = "",
        @Field("secondClass") secondClass: String = "",
        @Field("thirdClass") thirdClass: String = "",
        @Field("fourthClass") fourthClass: String = "",
        @Field("fifthClass") fifthClass: String = "",
        @Field("sixthClass") sixthClass: String = "",
        @Field("seventhClass") seventhClass: String = "",
        @Field("eightClass") eightClass: String = "",
        @Field("pageSize") pageSize: Int = 1
    ): Observable<ProductSearchResultModel>


    /************************我的收藏***************************/

    /**
     * 获取收藏列表
     * @param page Int 页码
     * @param pageSize Int 条数
     */
    @POST("athcloud/member/getCollect")
    @FormUrlEncoded
    fun getCollect(
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int = 15
    ): Observable<GetCollectResult>

    /**
     * 收藏列表模糊搜索
     * @param searchInfo String
     * @param page Int
     * @param pageSize Int
     */
    @POST("athcloud/member/getCollect")
    @FormUrlEncoded
    fun getCollectSearch(
        @Field("searchInfo") searchInfo: String,
        @Field("page") page: Int = 1,
        @Field("pageSize") pageSize: Int = 10000
    ): Observable<GetCollectResult>

    /**
     * 收藏
     * @param collectionId Int 产品ID
     */
    @POST("athcloud/member/collect")
    @FormUrlEncoded
    fun collect(
        @Field("collectionId") collectionId: Int
    ): Observable<GsonModel>


    /**
     * 取消收藏
     * @param collectionId Int 产品ID
     */
    @POST("athcloud/member/removeCollect")
    @FormUrlEncoded
    fun removeCollect(
        @Field("collectionId") collectionId: Int
    ): Observable<GsonModel>

    /**
     * 判断产品是否被收藏
     * @param collectionId Int 产品ID
     */
    @POST("athcloud/member/checkHasCollect")
    @FormUrlEncoded
    fun checkHasCollect(
        @Field("collectionId") collectionId: Int
    ): Observable<CheckCollectResult>

    /**
     * 获取上传Token
     */
    @GET("athcloud/member/getUploadToken")
    fun getUploadToken(): Observable<GetUploadTokenResult>

    /**
     * 获取覆盖上传Token
     * @param fileName String 上传的文件名
     */
    @GET("athcloud/member/getCoverUploadToken")
    fun getCoverUploadToken(@Query("fileName") fileName: String): Observable<GetUploadTokenResult>


    /**
     * 获取意见反馈类型列表
     */
    @GET("athcloud/customer/getCustomFeedBack")
    fun getFeedBack(): Observable<GetFeedbackResult>

    /**
     * 获取分类列表
     * @param classString String
     */
    @POST("athcloud/openSpecialApi/getSpecialType")
    @FormUrlEncoded
    fun getSpecialType(
        @Field("classString") classString: String
    ): Observable<GetSpecialTypeResult>

    /**
     * 获取专辑列表
     * @param page Int
     */
    @POST("athcloud/openSpecialApi/getSpecial")
    @FormUrlEncoded
    fun getSpecial(
        @Field("page") page: Int = 1
    ): Observable<GetSpecialResult>

    /**
     * 专辑内分类查询，搜索，函数
     * @param specialId Long ID
     * @param productName String 名称
     * @param classString String 分类
     * @param priceFrom Long? 价格（从）
     * @param priceTo Long? 价格（到）
     * @param deliveryFrom Long? 交易周期（从）
     * @param deliveryTo Long? 交易周期（到）
     * @param page Int 页
     */
    @POST("athcloud/openSpecialApi/getSpecialProduct")
    @FormUrlEncoded
    fun getSpecialProduct(
        @Field("specialId") specialId: Long,
        @Field("productName") productName: String,
        @Field("classString") classString: String,
        @Field("priceFrom") priceFrom: Long?,
        @Field("priceTo") priceTo: Long?,
        @Field("deliveryFrom") deliveryFrom: Long?,
        @Field("deliveryTo") deliveryTo: Long?,
        @Field("page") page: Int
    ): Observable<GetSpecialProductResult>


    /**
     * 获取部门信息
     * @param deptId deptId
     */
    @POST("athcloud/openSpecialApi/getDeptInfo")
    @FormUrlEncoded
    fun getDeptInfo(
        @Field("deptId") deptId: Long
    ): Observable<GetDeptInfoResult>

    /**
     * 获取文章列表
     */
    @POST("athcloud/openArticleApi/getArticleList")
    @FormUrlEncoded
    fun getArticleList(
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int = 15
    ): Observable<GetArticleListResult>

    /**
     * 点赞
     */
    @POST("athcloud/openArticleApi/like")
    @FormUrlEncoded
    fun likeArticle(
        @Field("articleId") articleId: String
    ): Observable<String>


    /**
     * 文章点赞留言总数
     */
    @POST("athcloud/openArticleApi/getInteractionCount")
    @FormUrlEncoded
    fun getArticleCount(
        @Field("articleId") articleId: String,
        @Field("memberId") memberId: String
    ): Observable<GetArticleCountResult>


    /**
     * 获取文章评论
     */
    @POST("athcloud/openArticleApi/getAllComment")
    @FormUrlEncoded
    fun getAllComment(
        @Field("articleId") articleId: String,
        @Field("memberId") memberId: String,
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int = 15
    ): Observable<GetArticleCommentResult>


    /**
     * 文章产品列表分类
     */
    @POST("athcloud/openProductApi/findProductClassification")
    @FormUrlEncoded
    fun findProductClassification(
        @Field("companyName") companyName: String = "",
        @Field("classString") classString: String = ""
    ): Observable<ProductClassificationResult>


    /**
     * 文章产品列表（分页）
     */
    @POST("athcloud/openProductApi/findProductByCondition")
    @FormUrlEncoded
    fun findProductByCondition(
        @Field("companyName") companyName: String = "",
        @Field("classString") classString: String = "",
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int = 15
    ): Observable<ProductDetailListResult>


    /**
     * 文章评论
     */
    @POST("athcloud/openArticleApi/comment")
    @FormUrlEncoded
    fun commentArticle(
        @Field("articleId") articleId: String,
        @Field("articleComment") articleComment: String,
        @Field("parentId") parentId: Int = ArticleParentComment.NONE_PARENT_ID
    ): Observable<CommentArticleResult>

    /**
     * 文章评论点赞
     */
    @POST("athcloud/openArticleApi/commentLike")
    @FormUrlEncoded
    fun likeComment(
        @Field("articleId") articleId: String,
        @Field("commentId") commentId: Int
    ): Observable<LikeCommentResult>

    /**
     * 文章分享
     */
    @POST("athcloud/openArticleApi/insertShareHistory")
    @FormUrlEncoded
    fun insertShareHistory(
        @Field("articleId") articleId: String,
        @Field("shareType") shareType: Int
    ): Observable<Int>


    /**
     * 检测日志
     */
    @GET("athcloud/log/logEvent")
    fun checkUploadLog(): Observable<List<CheckLogResult>>

    /**
     * 完成上传
     *
     */
    @POST("athcloud/log/finishLogEvent")
    @FormUrlEncoded
    fun finishLogEvent(
        @Field("id") id: Int,
        @Field("remarks") remarks: String
    ): Observable<IntResult>

    /**
     * 检测手机号是否存在
     */
    @POST("athcloud/member/checkMobileExist")
    @FormUrlEncoded
    fun checkMobileExist(
        @Field("mobile") mobile: String
    ): Observable<Int>

    /**
     * 发送邮件
     *
     * @param productId
     * @param downloadUrl 下载路径
     * @param productImg  图片
     * @param email       要发送的邮箱 (可填可不填)
     */
    @POST("athcloud/openProductApi/sendEmail")
    @FormUrlEncoded
    fun sendEmail(
        @Field("productId") productId: Int,
        @Field("downloadUrl") downloadUrl: String,
        @Field("productImg") productImg: String,
        @Field("email") email: String? = null
    ): Observable<LoginResultModel>


    /**
     * 埋点上报
     */
    @POST("athcloud/tracking/reporting")
    @FormUrlEncoded
    fun report(
        @Field("eventId") eventId: String,
        @Field("eventSubId") eventSubId: String,
        @Field("pageCode") pageCode: String,
        @Field("pageName") pageName: String,
        @Field("eventCode") eventCode: String,
        @Field("eventName") eventName: String,
        @Field("category") category: String,
        @Field("type") type: String,
        @Field("resourceId") resourceId: String,
        @Field("resourceName") resourceName: String,
        @Field("searchContent") searchContent: String,
        @Field("pagePath") pagePath: String = "",
        @Field("channel") channel: Int = 1,
        @Field("systemVersion") systemVersion: String = Build.VERSION.SDK_INT.toString(),
        @Field("appVersion") appVersion: String = "V2.1.0",
        @Field("source") source: Int = 2,
        @Field("system") system: String = "Android",
        @Field("systdeviceIdem") systdeviceIdem: String = ""
    ): Observable<IntResult>


    /**
     * 微信登录
     */
    @POST("athcloud/member/wechatLogin")
    @FormUrlEncoded
    fun weChatLogin(
        @Field("openId") openId: String,
        @Field("unionId") unionId: String,
        @Field("nickName") nickName: String,
        @Field("sex") sex: Int,
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("country") country: String,
        @Field("weixinHeadImgUrl") weixinHeadImgUrl: String
    ): Observable<WeChatLoginResult>

    /**
     * 微信注册
     */
    @POST("athcloud/member/bindAccount")
    @FormUrlEncoded
    fun weChatRegister(
        @Field("openId") openId: String,
        @Field("verifyCodeId") verifyCodeId: String,
        @Field("verifyCode") verifyCode: String,
        @Field("memberAccount") memberAccount: String,
        @Field("isForceBind") isForceBind: Int
    ): Observable<WeChatRegisterResult>

    /**
     * 强制绑定
     */
    @POST("athcloud/member/bindWechat")
    @FormUrlEncoded
    fun weChatChange(
        @Field("openId") openId: String,
        @Field("isForceBind") isForceBind: Int,
        @Field("unionId") unionId: String,
        @Field("nickName") nickName: String,
        @Field("sex") sex: Int,
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("country") country: String,
        @Field("weixinHeadImgUrl") weixinHeadImgUrl: String
    ): Observable<WeChatChangeResult>

    /**
     * 上报下载异常
     * @param id Long
     * @param errorCode String 异常状态码
     */
    @POST("athcloud/openProductApi/saveProLoadError")
    @FormUrlEncoded
    fun reportDownloadError(
        @Field("proId") id: Long,
        @Field("errorCode") errorCode: String
    ): Observable<UpdateResult>

}
