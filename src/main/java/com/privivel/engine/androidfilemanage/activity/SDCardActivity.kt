/*
 * Lets the user browse a folder tree and open its files. The tree is rooted at the intent's "path"
 * extra, or at FileUtils.DISPLAY_DOWNLOAD_PATH when that extra is absent. initData builds the
 * root, a clickable header row and the adapter, then lists the root through showDir. showDir is
 * the one place that sets currentDir, the header's path and item count, and the adapter's rows.
 * Tapping a folder row descends by calling showDir again; tapping the header or pressing back
 * calls goUp, which climbs one parent at a time until currentDir equals rootDir, after which back
 * is left to the base class.
 */
package com.privivel.engine.androidfilemanage.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.androidfilemanage.bean.FileInfo
import com.privivel.engine.databinding.ActivitySdcardBinding
import com.privivel.engine.ui.activity.BaseToolBarActivity
import com.privivel.engine.utils.FileUtils
import com.privivel.engine.viewmodel.SDCardViewModel
import java.io.File

/**
 * 文件管理：浏览下载文件夹里的文件夹和文件（带大小），点击文件打开
 */
class SDCardActivity : BaseToolBarActivity<ActivitySdcardBinding, SDCardViewModel>() {

    private lateinit var rootDir: File
    private lateinit var currentDir: File
    private lateinit var header: View
    private val adapter = FileAdapter()

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sdcard
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initData() {
        super.initData()
        setToolBarTitle("文件管理")
        // Created up front so the root exists when showDir first lists it.
        rootDir = File(intent.getStringExtra("path") ?: FileUtils.DISPLAY_DOWNLOAD_PATH)
        rootDir.mkdirs()
        header = View.inflate(this, R.layout.item_head, null)
        header.setOnClickListener { goUp() }
        adapter.addHeaderView(header)
        adapter.setOnItemClickListener { _, _, position ->
            val info = adapter.data[position]
            // Rows whose filePath is null are ignored on tap.
            val file = File(info.filePath ?: return@setOnItemClickListener)
            if (info.isDirectory) {
                showDir(file)
            } else {
                FileUtils.viewFile(this, file)
            }
        }
        binding.recView.adapter = adapter
        showDir(rootDir)
    }

    /** 显示一个文件夹的内容 */
    private fun showDir(dir: File) {
        currentDir = dir
        // A null listing is shown as an empty folder with a count of 0.
        val files = FileUtils.fileFilter(dir) ?: arrayOf()
        val list = FileUtils.getFileInfosFromFileArray(files)
        // Shows the path from the root's own name down; e.g. root /storage/emulated/0/Download and
        // dir /storage/emulated/0/Download/a give /Download/a after the first removePrefix and
        // Download/a after the second.
        header.findViewById<TextView>(R.id.tv_title).text = dir.path.removePrefix(rootDir.parent ?: "").removePrefix("/")
        header.findViewById<TextView>(R.id.tv_count).text = "${list.size}项"
        adapter.setNewData(list)
    }

    /** 回到上一级文件夹；已在下载文件夹时返回 false */
    private fun goUp(): Boolean {
        // File.equals compares pathnames, so this holds once parentFile climbs back to the same
        // path string as rootDir.
        if (currentDir == rootDir) {
            return false
        }
        // A missing parent falls back to the root.
        showDir(currentDir.parentFile ?: rootDir)
        return true
    }

    /** 返回上一级文件夹，已在下载文件夹时关闭页面 */
    override fun onBackKeyDown(): Boolean {
        // The || short-circuits, so the base handler runs only when goUp reports the root is
        // already shown.
        return goUp() || super.onBackKeyDown()
    }

    class FileAdapter : BaseQuickAdapter<FileInfo, BaseViewHolder>(R.layout.item_fold, ArrayList()) {
        override fun convert(helper: BaseViewHolder, item: FileInfo) {
            helper.setText(R.id.tv_fileName, item.fileName)
            if (item.isDirectory) {
                helper.setImageResource(R.id.iv_file, R.drawable.rc_ad_list_folder_icon)
                // Counts the folder's direct entries; a null path or an unlistable folder shows 0.
                val count = File(item.filePath ?: "").list()?.size ?: 0
                helper.setText(R.id.tv_fileSize, "${count}项  ${item.time ?: ""}")
            } else {
                helper.setImageResource(R.id.iv_file, FileUtils.getFileTypeImageId(helper.itemView.context, item.fileName))
                helper.setText(R.id.tv_fileSize, "${FileUtils.FormetFileSize(item.fileSize)}  ${item.time ?: ""}")
            }
        }
    }

    companion object {
        fun getStartIntent(context: Context, path: String): Intent {
            return Intent(context, SDCardActivity::class.java).putExtra("path", path)
        }

        /** 打开下载文件夹 */
        fun startDownload(activity: Activity) {
            activity.startActivity(getStartIntent(activity, FileUtils.DISPLAY_DOWNLOAD_PATH))
        }
    }
}
