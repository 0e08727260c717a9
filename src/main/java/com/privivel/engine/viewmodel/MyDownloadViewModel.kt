/*
 * Relays download records from the app-wide RxBus into LiveData. registerRxBus listens for RxEvent
 * traffic and, for events with code 7, casts the value to ProductDownRecord and posts it to
 * downRecordEvent. Events with any other code are ignored.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.ui.ProductDownRecord
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.RxSubscriptions
import unnamed.RxEvent

class MyDownloadViewModel(app: Application) : CommonViewModel(app) {


    /**
     * Holds only the latest record.
     */
    val downRecordEvent = MutableLiveData<ProductDownRecord>()

    override fun registerRxBus() {
        super.registerRxBus()

        // Event code 7 carries a new download record
        subscriptions = RxBus.getDefault()
                .toObservable(RxEvent::class.java)
                .subscribe { t: RxEvent<*> ->

                    if(t.code == 7){
                        val record = t.value as ProductDownRecord
                        downRecordEvent.value = record
                    }
                }

        RxSubscriptions.add(subscriptions)
    }
}
