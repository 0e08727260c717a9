/*
 * Shows the user's download records in a searchable list, loaded from stored user settings with
 * each record's download state refreshed from an in-memory cache. allRecords keeps the full sorted
 * list, while the adapter may show only the subset matching the search box. Rename and delete
 * change the shared record objects and then store allRecords back into the settings. A tap opens
 * an existing file or offers to re-download a missing one, and a long press opens rename, delete
 * and share options. Download events from the view model update the matching visible row in place.
 */
package com.privivel.engine.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.adapter.MyDownloadAdapter
import com.privivel.engine.androidfilemanage.activity.SDCardActivity
import com.privivel.engine.app.AppContext
import com.privivel.engine.bean.ui.ProductDownInfo
import com.privivel.engine.bean.ui.ProductDownRecord
import com.privivel.engine.bean.ui.ProductDownRecordResult
import com.privivel.engine.databinding.ActivityMyDownloadBinding
import com.privivel.engine.utils.FileUtils
import com.privivel.engine.utils.ILog
import com.privivel.engine.viewmodel.MyDownloadViewModel
import com.privivel.engine.widget.LoadDataView
import me.goldze.mvvmhabit.utils.ToastUtils
import unnamed.AnimUtils
import unnamed.LoadingHelper
import unnamed.RecordSorter
import unnamed.ShareHelper
import unnamed.UserSettings
import java.io.File

/**
 * 我的下载列表
 */
class MyDownloadActivity : BaseToolBarActivity<ActivityMyDownloadBinding, MyDownloadViewModel>() {

    //所有记录
    val allRecords = arrayListOf<ProductDownRecord>()

    /**
     * Created on first use, which is the setup in initData.
     */
    private val mAdapter: MyDownloadAdapter by lazy { MyDownloadAdapter() }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_my_download
    }

    override fun initVariableId(): Int {
        //数据绑定变量id
        return BR.viewModel
    }

    /**
     * Sets up the adapter before filling it, then attaches the tap and long-press handlers, and
     * finally wires the search box through setListener.
     */
    override fun initData() {
        super.initData()
        //页面初始化时，没真实数据展示空布局
        mAdapter.setEmptyView(LoadDataView.createView())
        LoadingHelper.success(mAdapter)
        binding.recView.adapter = mAdapter
        AnimUtils.removeAnim(binding.recView)
        //加载列表数据
        val userSettings = AppContext.getUserSp<UserSettings>(UserSettings::class.java)
        userSettings?.run {
            ILog.d("MyDownloadActivity downloadModel=$downloadModel")
            // With no stored model or list, an empty list is used and the adapter shows its empty
            // view.
            val list: MutableList<ProductDownRecord> = downloadModel?.list ?: arrayListOf()
            //把缓存的下载信息对进行设置，保证实时更新
            for (download in list) {
                // The cache is keyed by file path. When an entry exists, its downInfo replaces the
                // saved one, so a download still in progress shows its current state rather than
                // the state it had when saved.
                AppContext.instance.productDownloadCache[download.downInfo.path]?.also {
                    download.downInfo = it.downInfo
                }
            }
            RecordSorter.sort(list)
            // Clearing first keeps a repeated initData from duplicating records.
            allRecords.clear()
            allRecords.addAll(list)
            // The adapter is given the settings list itself, while allRecords is a separate list
            // holding the same record objects, so an edit to a record shows up through both.
            mAdapter.setNewData(list)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            //获取文件的存储路径
            val record = mAdapter.data[position]
            // Taps on rows that are still downloading are ignored.
            if (record.downInfo.state == ProductDownInfo.STATE_DOWNLOADING) {
                return@setOnItemClickListener
            }
            val file = File(record.downInfo.path)
            if (file.exists()) {
                AlertDialog.Builder(this@MyDownloadActivity).setMessage("是否打开文件？")
                    .setPositiveButton("确定") { _, _ ->
                        FileUtils.viewFile(this@MyDownloadActivity, file)
                    }.setNegativeButton("取消", null).show()
            } else {
                // When the file is gone from disk, confirming hands the record to
                // RedownloadListener.
                AlertDialog.Builder(this@MyDownloadActivity).setMessage("文件不存在，是否重新下载？")
                    .setPositiveButton("确定", RedownloadListener(record)).setNegativeButton("取消", null).show()
            }


        }

        // Returning true marks the long press as handled.
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val record = mAdapter.data[position]
            showOptDialog(position, record)
            true
        }

        setListener()
    }

    /**
     * 展示文件名称修改对话框
     */
    private fun showRenameDownloadDialog(position: Int, record: ProductDownRecord) {
        val editView = View.inflate(this, R.layout.widget_rename_download, null)
        val editText: EditText = editView.findViewById(R.id.edit)
        editText.setText(record.downInfo.displayName)
        AlertDialog.Builder(this@MyDownloadActivity).setTitle("请输入名称")
            .setView(editView)
            .setPositiveButton("确定") { _, _ ->
                val displayName: String = editText.text.trim().toString()
                // The name is trimmed first, so an all-blank name is rejected here. The dialog
                // still closes, and nothing changes.
                if (TextUtils.isEmpty(displayName)) {
                    ToastUtils.showShort("名称不能为空")
                    return@setPositiveButton
                }
                // The record object is shared by the adapter data and allRecords, so this one
                // assignment updates both before they are saved.
                record.downInfo.displayName = displayName
                //刷新本地缓存
                val userSettings =
                    AppContext.getUserSp<UserSettings>(UserSettings::class.java)
                userSettings?.also {
                    // The whole of allRecords is wrapped and assigned, not just the edited record.
                    it.downloadModel = ProductDownRecordResult(allRecords)
                }
                mAdapter.notifyItemChanged(position)
            }.setNegativeButton("取消", null).show()
    }

    /**
     * 添加搜索框文字变化监听
     */
    fun setListener() {
        binding.searchView.run {
            setHint("搜索已下载文件")
            addTextChangeListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // A null Editable is treated as an empty query.
                    val text = s?.toString() ?: ""
                    // An empty query restores the full list instead of filtering.
                    if (TextUtils.isEmpty(text)) {
                        mAdapter.setNewData(allRecords)
                        return
                    }
                    // A record matches when any of four fields contains the text, ignoring case.
                    // For example, "pdf" matches the display name "Report.PDF". Null company or
                    // product names count as empty and never match a non-empty query.
                    val subList = allRecords.filter { record ->
                        (record.detail.classStr.contains(text, true)
                                || (record.detail.companyName ?: "").contains(text, true)
                                || (record.detail.proName ?: "").contains(text, true)
                                || record.downInfo.displayName.contains(text, true)
                                )
                    }
                    mAdapter.setNewData(subList)
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }

    }

    override fun initToolBar() {
        super.initToolBar()
        setToolBarTitle("我的下载")
        toolBar?.run {
            inflateMenu(R.menu.menu_my_download)
            // This menu item opens the file manager screen for downloads.
            val item = menu.findItem(R.id.menu_file_manage)
            LoadingHelper.setColorTitle(item, "文件管理")
            item.setOnMenuItemClickListener {
                SDCardActivity.startDownload(this@MyDownloadActivity)
                return@setOnMenuItemClickListener true
            }

        }
    }

    /**
     * 处理各种事件处理相关逻辑
     */
    override fun initViewObservable() {
        super.initViewObservable()
        //处理产品下载事件更新UI
        viewModel.downRecordEvent.observe(this, Observer {
            // Only rows currently held by the adapter are searched. A value of -1 means no row
            // matched, and nothing is redrawn.
            var foundIndex = -1
            for ((index, download) in mAdapter.data.withIndex()) {
                if (it.equal(download)) {
                    foundIndex = index
                    // The fields are copied into the existing object instead of replacing it, so
                    // the same object in allRecords also gets the new state.
                    download.detail = it.detail
                    download.downInfo = it.downInfo
                    break
                }
            }
            if (foundIndex >= 0) {
                mAdapter.notifyItemChanged(foundIndex)
            }
        })
    }

    /**
     * 展示操作对话框
     *
     * @param position 当前行的索引
     * @param downRecord 下载记录
     */
    fun showOptDialog(position: Int, downRecord: ProductDownRecord) {
        // The index of each option is the value of which in the branches below: 0 renames, 1
        // deletes and 2 shares.
        val options = arrayOf("修改文件名", "删除下载记录", "分享")
        AlertDialog.Builder(this@MyDownloadActivity).setItems(
            options
        ) { dialog, which ->
            when (which) {
                2 -> {
                    ShareHelper.shareFile(this@MyDownloadActivity, File(downRecord.downInfo.path))
                }
                0 -> {
                    showRenameDownloadDialog(position, downRecord)
                }
                1 -> {
                    AlertDialog.Builder(this@MyDownloadActivity).setMessage("是否删除下载记录？")
                        .setPositiveButton("确定") { _, _ ->
                            ILog.d("MyDownloadActivity delete path=${downRecord.downInfo.path}")
                            // The downloaded file on disk is deleted along with the record.
                            File(downRecord.downInfo.path).delete()
                            // The position indexes the adapter's current, possibly filtered, data.
                            // allRecords is therefore updated by removing the object rather than
                            // by index.
                            mAdapter.remove(position)
                            allRecords.remove(downRecord)
                            val userSettings =
                                AppContext.getUserSp<UserSettings>(UserSettings::class.java)
                            userSettings?.also {
                                it.downloadModel = ProductDownRecordResult(allRecords)
                            }
                        }.setNegativeButton("取消", null).show()
                }

            }
        }.show()
    }

    /**
     * 重新下载监听
     */
    class RedownloadListener(val record: ProductDownRecord) :
        DialogInterface.OnClickListener {

        /**
         * The clicked button is ignored, because this listener is only set on the positive button.
         */
        override fun onClick(dialog: DialogInterface?, which: Int) {
            AppContext.instance.download(record)
        }

    }

}
