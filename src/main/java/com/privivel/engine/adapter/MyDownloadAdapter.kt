/*
 * Lists download records by combining product details from item.detail with file progress from
 * item.downInfo, including the file name, the state text and a format label.
 */
package com.privivel.engine.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.privivel.engine.R
import com.privivel.engine.bean.ui.ProductDownInfo
import com.privivel.engine.bean.ui.ProductDownRecord
import com.privivel.engine.utils.FileUtils
import java.text.DecimalFormat

class MyDownloadAdapter : BaseQuickAdapter<ProductDownRecord, BaseViewHolder>(
    R.layout.view_item_download,
    ArrayList()
) {


    override fun convert(helper: BaseViewHolder, item: ProductDownRecord) {

        var detail = item.detail;

        helper.setText(R.id.classStr, "类别:" + detail.classStr);
        helper.setText(R.id.title, detail.proName)
        helper.setText(R.id.company, "品牌名：" + detail.companyName)
        helper.setText(R.id.downFileName, "文件名：" + item.downInfo.displayName)

        Glide.with(helper.itemView.context).load(detail.proImgUrl)
            .apply(
                RequestOptions().placeholder(R.drawable.moren_image).error(R.drawable.moren_image)
            )
            .into(helper.getView<ImageView>(R.id.image))
        // Success maps to "完成" and failure to "失败", and any unlisted state gives an empty label.
        // While downloading, totalBytes of -99 is checked before the general negative case and
        // shows "0%". Any other negative total shows the bytes received so far through
        // FileUtils.formatFileSize. Otherwise soFarBytes/totalBytes is shown as a percentage, so
        // 512 of 2048 gives "25%" and 1 of 3 gives "33.3%".
        helper.setText(R.id.downState, "下载状态：" + when (item.downInfo.state) {
            ProductDownInfo.STATE_SUCCESS -> "完成"
            ProductDownInfo.STATE_FAILED -> "失败"
            ProductDownInfo.STATE_DOWNLOADING -> {
                when {
                    item.downInfo.totalBytes ==-99 -> "0%"
                    item.downInfo.totalBytes < 0 -> {
                        FileUtils.formatFileSize(item.downInfo.soFarBytes.toLong())
                    }
                    else -> {
                        format.format((item.downInfo.soFarBytes.toFloat() / item.downInfo.totalBytes));
                    }
                }
            }
            else -> ""
        });

        // The suffix is the text after the last dot in the path, so "a.b.pdf" gives "pdf". A path
        // with no dot gives "未知格式".
        val suffix = with(item.downInfo.path.lastIndexOf(".")) {
            if (this < 0) {
                "未知格式"
            } else {
                item.downInfo.path.substring(this + 1)
            }
        }

        helper.setText(R.id.suffix, "格式：" + suffix)
    }

    /**
     * Built on first use and reused for every row. The % pattern multiplies by 100 and keeps at
     * most one decimal place.
     */
    val format by lazy {
        DecimalFormat("#.#%")
    }

}
