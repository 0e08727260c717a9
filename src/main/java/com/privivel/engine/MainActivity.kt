/*
 * Sets the main layout, builds a CommonViewModel reflectively through its Application constructor,
 * then requests the product classification and logs the result when it arrives.
 */
package com.privivel.engine

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.privivel.engine.app.AppContext
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.ProductClassificationResult
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer
import com.privivel.engine.utils.ILog
import unnamed.ApiObserver

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        CommonViewModel::class.java.getConstructor(Application::class.java).newInstance(AppContext.instance)
        // The request goes through ApiSchedulerTransformer before subscription, and only an onNext
        // handler is set on the ApiObserver, so the success value is just written to ILog.d.
        HttpApi.instance.findProductClassification().compose(ApiSchedulerTransformer())
            .subscribeWith(ApiObserver<ProductClassificationResult>().apply {
                onNext {
                    ILog.d("result =$it")
                }
            })

    }
}
