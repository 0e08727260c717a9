package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.privivel.engine.bean.network.ProductDetail
import com.privivel.engine.other.constant.ProductEnter
import com.privivel.engine.ui.activity.DeptInfoActivity
import com.privivel.engine.ui.activity.PDFActivity
import com.privivel.engine.ui.activity.ProductDetailActivity
import com.privivel.engine.ui.activity.SimpleImageActivity

/** Opens the app's screens that several places lead to. */
object ActivityNavigator {

    /** The PDF file at [path] in the app's PDF viewer. */
    @JvmStatic
    fun startPDFActivity(activity: Activity, path: String) {
        activity.startActivity(PDFActivity.getStartIntent(activity, path))
    }

    /** The picture at [url], full screen. */
    @JvmStatic
    fun startSimpleActivity(context: Context, url: String) {
        start(context, SimpleImageActivity.getStartIntent(url))
    }

    /** The supplier's information. */
    @JvmStatic
    fun startDeptInfoActivity(context: Context, deptId: Long) {
        start(context, DeptInfoActivity.getStartIntent(deptId))
    }

    private fun start(context: Context, intent: Intent) {
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }
}

/** The product's detail screen, entered from my collections. */
fun startProductActivity(context: Context, detail: ProductDetail) {
    context.startActivity(ProductDetailActivity.getStartIntent(context, detail, ProductEnter.ENTER_MY_COLLECT))
}
