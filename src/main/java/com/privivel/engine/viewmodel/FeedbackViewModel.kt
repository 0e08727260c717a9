/*
 * Loads feedback contact details in onCreate and stores them in the data field for binding. The
 * two click commands read the stored result and emit its email or its phone through emailSwitch or
 * phoneCall for the screen to act on. A click emits nothing before the result arrives, or when the
 * matching has-check fails.
 */
package com.privivel.engine.viewmodel

import android.app.Application

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.privivel.engine.app.CommonViewModel
import com.privivel.engine.bean.network.GetFeedbackResult
import com.privivel.engine.http.api.HttpApi
import com.privivel.engine.http.base.ApiSchedulerTransformer

import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import unnamed.ApiObserver

class FeedbackViewModel(app: Application) : CommonViewModel(app) {
  val data: ObservableField<GetFeedbackResult> = ObservableField()

  val emailSwitch: MutableLiveData<String> = MutableLiveData()

  /**
   * The command only posts the address to LiveData. Whatever happens with it is left to the
   * observer of emailSwitch.
   */
  var emailOnClick: BindingCommand<Any> =  BindingCommand(object : BindingAction {
    override fun call() {
      val feedback = data.get()
      if (feedback != null) {
        if (!feedback.hasEmail()) {
          return
        }
        emailSwitch.value = feedback.email
      }
    }
  })

  val phoneCall: MutableLiveData<String> = MutableLiveData()

  var phoneOnClick: BindingCommand<Any> =  BindingCommand(object : BindingAction {
    override fun call() {
      val feedback = data.get()
      if (feedback != null) {
        if (!feedback.hasPhone()) {
          return
        }
        phoneCall.value = feedback.phone
      }
    }
  })

  private fun getFeedBack() {
    addSubscribe(HttpApi.instance.getFeedBack()
        .compose<GetFeedbackResult>(ApiSchedulerTransformer())
        .subscribeWith<ApiObserver<GetFeedbackResult>>(
            ApiObserver<GetFeedbackResult>().apply {
              onNext {
                // ObservableField.set notifies bound views, so layouts bound to data refresh when
                // the response arrives.
                data.set(it)
              }
            }))
  }

  override fun onCreate() {
    super.onCreate()
    getFeedBack()
  }
}
