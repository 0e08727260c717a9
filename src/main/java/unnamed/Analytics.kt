package unnamed

import com.privivel.engine.utils.ILog

/** Usage analytics (Umeng's place): started after the privacy consent; events go to the log. */
object Analytics {
    @JvmStatic
    fun initUmeng() {
        ILog.i("Analytics init")
    }
}

/** The app's analytics events. */
object AnalyticsHelper {

    private fun onEvent(eventId: String, value: String) {
        ILog.i("Analytics event $eventId=$value")
    }

    @JvmStatic
    fun onEventArticleDetail(id: String) = onEvent("article_detail", id)

    @JvmStatic
    fun onEventProductDownload(id: Int) = onEvent("product_download", id.toString())

    @JvmStatic
    fun onEventEsSearch(query: String) = onEvent("es_search", query)

    @JvmStatic
    fun onEventBrandSearch(name: String) = onEvent("brand_search", name)
}
