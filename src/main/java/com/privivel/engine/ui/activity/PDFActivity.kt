/*
 * Displays a local PDF whose path arrives in the "path" intent extra, using the file name as the
 * toolbar title. The viewer pages horizontally and snaps to whole pages. A toolbar menu item
 * offers to open the same file with another app through FileUtils.viewFile. Callers build the
 * intent with getStartIntent, so the extra key matches the one read here.
 */
package com.privivel.engine.ui.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import com.github.barteksc.pdfviewer.listener.OnRenderListener
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.privivel.engine.BR
import com.privivel.engine.R
import com.privivel.engine.databinding.ActivityPdfBinding
import com.privivel.engine.utils.FileUtils
import com.privivel.engine.utils.ILog
import com.privivel.engine.viewmodel.PDFViewModel
import java.io.File
import unnamed.setColorTitle

class PDFActivity : BaseToolBarActivity<ActivityPdfBinding, PDFViewModel>() {

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_pdf
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    private var mPath = ""
    override fun initData() {
        super.initData()
        // A missing extra becomes an empty string, and the menu handler checks for that case.
        mPath = intent.getStringExtra("path")?:""
        // Example: for "/sdcard/docs/a.pdf", lastIndex is 12, so the title becomes "a.pdf". A path
        // with no slash is used whole.
        val lastIndex = mPath.lastIndexOf("/")
        val title = if (lastIndex>=0){
            mPath.substring(lastIndex+1,mPath.length)
        }else mPath
        setToolBarTitle(title)
        // Any exception thrown while building or loading the viewer is logged together with the
        // path. The activity stays open with its title already set.
        try {
            binding.pdfView.fromFile(File(mPath))
                .scrollHandle(DefaultScrollHandle(this))
                .swipeHorizontal(true)
                .onRender(object : OnRenderListener{
                    override fun onInitiallyRendered(nbPages: Int) {
                        binding.pdfView.currentPage
                    }
                })
                .linkHandler(DefaultLinkHandler(binding.pdfView))
                .pageSnap(true)
                .autoSpacing(true)
                .pageFling(true).load()
        }catch (e:Exception){
            ILog.e("PDFActivity initData error path=$mPath",e)
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        val toolBar = this.toolBar
        // The menu is only inflated when a toolbar exists.
        toolBar?.let {
            it.inflateMenu(R.menu.menu_pdf)
            val more = it.menu.findItem(R.id.action_more)
            more.setColorTitle("更多")
            more.setOnMenuItemClickListener {
                // With no path, the click is consumed and no dialog appears.
                if (TextUtils.isEmpty(mPath)){
                    return@setOnMenuItemClickListener true
                }
                AlertDialog.Builder(this).setItems(arrayOf("使用其他方式打开")){ _: DialogInterface, _: Int ->
                    FileUtils.viewFile(this,File(mPath),true)
                }.show()
                // Returning true marks the menu click as handled.
                true
            }
        }
    }

    companion object {
        /**
         * The "path" key must match the key initData reads.
         */
        fun getStartIntent(context: Context,path:String): Intent {
            return Intent(context, PDFActivity::class.java).putExtra("path",path)
        }
    }

}
