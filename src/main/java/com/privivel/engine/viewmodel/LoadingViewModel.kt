/*
 * Exposes one check to its screen: whether DeviceUtils reports the device as a tablet.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import com.privivel.engine.app.CommonViewModel
import unnamed.DeviceUtils

class LoadingViewModel(application: Application) : CommonViewModel(application) {

    fun isTablet() =  DeviceUtils.isTablet()

}
