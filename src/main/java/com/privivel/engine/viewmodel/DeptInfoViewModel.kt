/*
 * Fetches one department's details over HTTP and publishes them through the deptInfo LiveData.
 * onCreate starts the request, which reads deptId at that moment.
 */
package com.privivel.engine.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.GetDeptInfoResult
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer

import unnamed.ApiObserver

class DeptInfoViewModel(app: Application) : CommonViewModel(app) {
  val deptInfo: MutableLiveData<GetDeptInfoResult> = MutableLiveData()

  /**
   * -1 stays in place until a caller assigns an id, so deptId must be set before onCreate runs or
   * the request is sent for -1.
   */
  var deptId: Long = -1

  override fun onCreate() {
    super.onCreate()
    getDeptInfo()
  }

  fun getDeptInfo() {
    addSubscribe(HttpApi.instance.getDeptInfo(this.deptId).compose<GetDeptInfoResult>(ApiSchedulerTransformer<GetDeptInfoResult>()).subscribeWith<ApiObserver<GetDeptInfoResult>>(ApiObserver<GetDeptInfoResult>().apply {
      onNext {
        deptInfo.value = it
      }
      onAllException {
      }
    }))
  }
}
