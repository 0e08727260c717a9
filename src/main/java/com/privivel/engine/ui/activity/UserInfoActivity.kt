/*
 * Lets the user see their profile, change the head image and rebind WeChat. Each emission of the
 * view model's userInfo fills the head image and six text rows. wxChangeOtherEvent raises a
 * confirmation dialog before bindWeChat is called. A picked image that comes back through
 * onActivityResult is passed to uploadHead. The toolbar title and the head row label are set
 * separately in initToolBar and initData.
 */
package com.privivel.engine.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.bean.network.UserInfoResult
import com.privivel.engine.databinding.ActivityUserInfoBinding
import com.privivel.engine.other.bus.eventobj.WxLoginEventObj
import com.privivel.engine.utils.ILog
import com.privivel.engine.viewmodel.UserInfoViewModel
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import me.goldze.mvvmhabit.utils.ToastUtils


/**
 * 用户信息页面
 */
class UserInfoActivity : BaseToolBarActivity<ActivityUserInfoBinding, UserInfoViewModel>() {

    override fun initData() {
        super.initData()
        binding.itemHead.setTitle("头像")
    }

    override fun initToolBar() {
        super.initToolBar()
        setToolBarTitle("我的信息")
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // Every emission rewrites all seven rows from the one result, and updates stop when this
        // activity's lifecycle ends.
        viewModel.userInfo.observe(this, Observer<UserInfoResult> {
            binding.itemHead.loadHead(it.headImage)
            binding.itemMemberName.setContent(it.memberName)
            binding.itemEmail.setContent(it.email)
            binding.itemCompanyName.setContent(it.companyName)
            binding.itemProfessional.setContent(it.professional)
            binding.itemIndustry.setContent(it.industry)
            binding.itemNickName.setContent(it.nickName)
        })

        /**
         * 绑定微信
         */
        viewModel.wxChangeOtherEvent.observe(this, Observer<WxLoginEventObj> {
            // Only the positive button calls bindWeChat, passing the emitted event; the negative
            // button just closes the dialog.
            val builder = AlertDialog.Builder(this)
            builder.setMessage("您好，此账号已绑定其他微信号，请确认是否更换微信号？")
                    .setPositiveButton("确定", DialogInterface.OnClickListener { dialog, id ->
                        viewModel.bindWeChat(it)
                    })
                    .setNegativeButton("取消", null).show()
        })
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {

        return R.layout.activity_user_info
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without ImagePicker.RESULT_CODE_ITEMS are ignored silently. Among those that
        // have it, only request code 101 with non-null data is used, and any other case shows the
        // failure toast.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 101) {

                var images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>
                // Only the first path is uploaded; with three images picked, images[0] goes to
                // uploadHead and the other two are dropped. An empty list is only logged.
                if (images.size > 0) {
                    ILog.d("onActivityResult images= " + images[0].path)
                    var url = images[0].path
                    viewModel.uploadHead(url)
                } else {
                    ILog.d("onActivityResult images size=0 ")

                }
            } else {
                ToastUtils.showShort("选择图片失败")
                ILog.d("onActivityResult images select error")
            }
        }
    }

}
