/*
 * Shows a supplier's details. The department id from the launch intent goes into the view model,
 * and an observer on deptInfo fills up to seven attestation images. The first type-1 attestation
 * goes to picIv1 and is removed from the list. The remaining attestations fill six more slots in
 * order, each opening its URL on click, and the slots past the list's end are made invisible.
 */
package com.privivel.engine.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.app.AppContext
import com.privivel.engine.bean.network.GetDeptInfoResult
import com.privivel.engine.databinding.ActivityDeptInfoBinding
import com.privivel.engine.viewmodel.DeptInfoViewModel
import com.privivel.engine.widget.BorderImageView
import unnamed.ActivityNavigator
import unnamed.hide
import unnamed.invisible
import unnamed.show

class DeptInfoActivity : BaseToolBarActivity<ActivityDeptInfoBinding, DeptInfoViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_dept_info
    }

    // 数据绑定变量 id
    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        // Gets -1 when the intent has no "id" extra.
        viewModel.deptId = intent.getLongExtra("id", -1)
    }

    override fun initToolBar() {
        super.initToolBar()
        setToolBarTitle("供应商信息")
    }

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.deptInfo.observe(this, AttestationObserver())
    }

    inner class AttestationObserver : Observer<GetDeptInfoResult> {
        override fun onChanged(result: GetDeptInfoResult) {
            val attestations = result.deptAttestations
            // A null list leaves every image slot as it already was.
            if (null != attestations) {
                //第一个
                val first = attestations.find { item ->
                    item.type == 1
                }
                first?.let {
                    binding.picIv1.show()
                    binding.picIv1.loadUrl(it.url)
                    // Removes the entry from result.deptAttestations itself, so the slot loop
                    // below does not show it again.
                    attestations.remove(it)
                } ?: binding.picIv1.hide()
                val other = arrayListOf(
                    binding.picIv2, binding.picIv3,
                    binding.picIv4, binding.picIv5,
                    binding.picIv6, binding.picIv7
                )
                // Entries past the sixth are ignored.
                attestations.forEachIndexed { index, item ->
                    if (index < other.size) {
                        val url = item.url
                        val iv = other[index]
                        iv.loadUrl(url)
                        iv.setOnClickListener(AttestationClickListener(url, this, other))
                    }
                }
                // Example: 2 remaining entries give 6 - 2 = 4, so slots at indices 2 to 5 become
                // invisible. With more than 6 entries the value is negative and nothing is hidden.
                val invisible = other.size - attestations.size
                if (invisible > 0) for (i in (other.size - invisible)..other.lastIndex) {
                    other[i].invisible()
                }
            }
        }

        inner class AttestationClickListener(
            private val url: String,
            observer: AttestationObserver,
            other: ArrayList<BorderImageView>
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                ActivityNavigator.startSimpleActivity(this@DeptInfoActivity, url)
            }

        }
    }

    /**
     * Loads with Glide, using the default cover drawable both as the placeholder and as the error
     * image.
     */
    fun ImageView.load(url: String?) {
        val options = RequestOptions().placeholder(R.drawable.ic_cover_default)
            .error(R.drawable.ic_cover_default)
        Glide.with(this@DeptInfoActivity).load(url).apply(options).into(this)
    }

    companion object DeptInfoLauncher {
        /**
         * Stores the id under "id", the key initData reads.
         */
        fun getStartIntent(deptId: Long): Intent = Intent(AppContext.instance, DeptInfoActivity::class.java)
            .putExtra("id", deptId)
    }
}
