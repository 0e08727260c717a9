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

  var emailOnClick: BindingCommand<Any> =  BindingCommand(object : BindingAction {
    override fun call() {
      var data = data.get()
      if (data != null) {
        if (!data.hasEmail()) {
          return
        }
        emailSwitch.value = data.email
      }
    }
  })

  val phoneCall: MutableLiveData<String> = MutableLiveData()

  var phoneOnClick: BindingCommand<Any> =  BindingCommand(object : BindingAction {
    override fun call() {
      var data = data.get()
      if (data != null) {
        if (!data.hasPhone()) {
          return
        }
        phoneCall.value = data.phone
      }
    }
  })

  private fun getFeedBack() {
    addSubscribe(HttpApi.instance.getFeedBack()
        .compose<GetFeedbackResult>(ApiSchedulerTransformer())
        .subscribeWith<ApiObserver<GetFeedbackResult>>(
            ApiObserver<GetFeedbackResult>().apply {
              onNext {
                data.set(it)
              }
            }))
  }

  override fun onCreate() {
    super.onCreate()
    getFeedBack()
  }
}
