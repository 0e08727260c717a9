/*
 * Declares a single PC-side endpoint, a paged file list, behind its own lazily created Retrofit
 * proxy. It reads its host from "engine.pc.host" and, unlike HttpApi's client, adds no
 * LogInterceptor.
 */
package com.privivel.engine.http.api

import com.privivel.engine.app.AppContext
import com.privivel.engine.bean.network.UploadDetailListResult
import io.reactivex.Observable
import okhttp3.OkHttpClient
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import unnamed.ConverterFactories
import unnamed.HeaderInterceptor
import unnamed.RetrofitProvider
import unnamed.SignInterceptor
import unnamed.TokenInterceptor
import java.util.concurrent.TimeUnit

/*
 * @description: pc接口
 **/
interface PcApi {

    companion object {
        /**
         * Built once on first access, like HttpApi.instance, but with a separate OkHttpClient.
         */
        val instance by lazy {
            RetrofitProvider.baseBuilder
                .baseUrl(System.getProperty("engine.pc.host", "https://pc-host.example/"))
                .client(
                    OkHttpClient.Builder()
                        .readTimeout(10L, TimeUnit.SECONDS)
                        .writeTimeout(10L, TimeUnit.SECONDS)
                        .connectTimeout(10L, TimeUnit.SECONDS)
                        .addInterceptor(HeaderInterceptor())
                        .addInterceptor(TokenInterceptor())
                        .addInterceptor(SignInterceptor())
                        .build()
                )
                .addConverterFactory(ConverterFactories.create())
                .build()
                .create(PcApi::class.java)
        }
    }

    /**
     * Default arguments are evaluated on every call that omits them, so userId reads
     * AppContext.instance.pcUserId at that moment.
     */
    @POST("pcindex/queryAppFilelist")
    @FormUrlEncoded
    fun getUpload(
        @Field("page") page: Int,
        @Field("proName") proName: String = "",
        @Field("userId") userId: String = AppContext.instance.pcUserId,
        @Field("limit") limit: Int = 15
    ): Observable<UploadDetailListResult>

}
