package com.privivel.engine.viewmodel

import android.content.Context
import com.privivel.engine.bean.network.ProductDetail
import com.privivel.engine.bean.report.ReportType
import com.privivel.engine.other.constant.ProductEnter
import com.privivel.engine.utils.currentSearchContent

internal class ProductDetailViewModelDownloadInlinedApplyLambda2 constructor(
    private val detail: ProductDetail,
    private val viewModel: ProductDetailViewModel,
    private val context: Context,
) : Function1<ReportType, Unit> {
    override fun invoke(reportType: ReportType) {
        reportType.type = detail.companyName ?: ""
        reportType.resourceId = detail.id.toString()
        reportType.resourceName = detail.proName ?: ""
        reportType.searchContent =
            if (viewModel.enterFrom == ProductEnter.ENTER_PRODUCT_LIST) currentSearchContent else ""
    }
}
