/*
 * Edits the member's job or industry by offering a server-fetched list of names. Setting type
 * triggers the fetch, which fills dataCache for the screen to observe. submit then sends the
 * chosen name and posts the change through AppEvents once the server accepts it. Type 3 means job
 * and type 4 means industry; any other type neither loads nor submits.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.GetIndustryResult
import com.privivel.engine.bean.network.GetJobResult
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import unnamed.ApiObserver
import unnamed.AppEvents

/**
 * 类名 : ModifyJobViewModel
 * 类描述 : 职位 & 行业
 */
class ModifyJobViewModel(app: Application) : CommonViewModel(app) {
    /**
     * Holds plain name strings mapped from the response; it is set to null when the response has
     * no data list.
     */
    val dataCache = MutableLiveData<List<String>>()
    /**
     * Every assignment, even of the same value, starts a new fetch, so set it once after the
     * screen opens.
     */
    var type = -1
        set(value) {
            field = value
            getdata()
        }
    /**
     * The current value; submit closes without a request when the chosen content equals it.
     */
    var oldContent = ""

    private fun getIndustry() {
        addSubscribe(
                HttpApi.instance
                        .getIndustry()
                        .compose(ApiSchedulerTransformer<GetIndustryResult>())
                        .subscribeWith(ApiObserver<GetIndustryResult>().apply {
                            onNext {
                                // Job and industry fetches both write this field, so when both run
                                // the response that arrives last overwrites the other.
                                dataCache.value = it.data?.map { industry -> industry.indryName }
                            }
                        })
        )
    }

    private fun getJob() {
        addSubscribe(
                HttpApi.instance
                        .getJobs()
                        .compose(ApiSchedulerTransformer<GetJobResult>())
                        .subscribeWith(ApiObserver<GetJobResult>().apply {
                            onNext {
                                dataCache.value = it.data?.map { job -> job.jobName }
                            }
                        })
        )
    }

    /**
     * Public, so the screen can reload the list for the current type without reassigning type.
     */
    fun getdata() {
        when (type) {
            3 -> {
                getJob()
            }
            4 -> {
                getIndustry()
            }
        }
    }

    /**
     * Takes the choice as a parameter rather than from a bound field; no validation is done before
     * sending.
     */
    fun submit(content: String) {
        if (content == oldContent) {
            finish()
            return
        }
        // 服务端确认修改后再通知并关闭
        val observer = ApiObserver<Int>().apply {
            // The screen closes only after the server answers, and the event carries type 3 or 4
            // with the chosen name.
            onNext {
                AppEvents.postModifyInfo(type, content)
                finish()
            }
        }
        when (type) {
            3 -> {
                addSubscribe(
                        HttpApi.instance
                                .updateJob(content)
                                .compose(ApiSchedulerTransformer<Int>())
                                .subscribeWith(observer)
                )
            }
            4 -> {
                addSubscribe(
                        HttpApi.instance
                                .updateIndustry(content)
                                .compose(ApiSchedulerTransformer<Int>())
                                .subscribeWith(observer)
                )
            }
        }
    }
}
