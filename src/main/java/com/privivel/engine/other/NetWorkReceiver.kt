/*
 * Turns connectivity-change broadcasts into callbacks: on each one it checks whether a network is
 * available and calls connect or disconnect on every listener held in the application's
 * networkCallBacks collection.
 */
package com.privivel.engine.other

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.privivel.engine.app.AppContext
import unnamed.NetUtils

class NetWorkReceiver : BroadcastReceiver() {

    companion object {}

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.apply {
            if (action == "android.net.conn.CONNECTIVITY_CHANGE") {
                AppContext.instance.apply {
                    Log.d("NetWorkReceiver", "change net= ${NetUtils.isNetworkAvailable(this)}")
                    // Availability is checked again here, apart from the log line, and this result
                    // decides which callback runs.
                    if (NetUtils.isNetworkAvailable(this)) {
                        networkCallBacks.forEach {
                            it.onNetWorkConnect()
                        }
                    } else {
                        networkCallBacks.forEach {
                            it.onNetWorkDisconnect()
                        }
                    }
                }
            }
        }
    }

    /**
     * Implemented by the listeners that the receiver finds in
     * AppContext.instance.networkCallBacks.
     */
    interface NetWorkCallBack {
        fun onNetWorkConnect()
        fun onNetWorkDisconnect()
    }
}
