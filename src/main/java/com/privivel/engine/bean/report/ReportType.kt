package com.privivel.engine.bean.report

/**
 *   @desc:页面结构信息
 */
enum class ReportType constructor(
    val pageCode: String,
    val pageName: String,
    val eventCode: String,
    val eventName: String,
    val eventId: String,
    val eventSubId: String,
    val category: String,
    var type: String = "",
    var resourceId: String = "",
    var resourceName: String = "",
    var searchContent: String = ""
) {

    // ------app模块

    /**
     * 登录
     */
    LOGIN(
        "app_detail_page",
        "用户登录页",
        "adp_login_pv",
        "用户登录成功",
        "1000",
        "10002",
        "app"
    ),

    // ------新闻模块

    /**
     * 新闻详情页
     */
    NEWS_DETAIL(
        "news_detail_page",
        "新闻页",
        "ndp_pv",
        "新闻列表页-浏览",
        "2000",
        "20003",
        "news"
    ),

    // ------产品模块
    /**
     * 产品详情页
     */
    PRODUCT_DOWNLOAD(
        "product_detail_page",
        "产品详情页",
        "pdp_download_pv",
        "产品详情页-下载",
        "3000",
        "30001",
        "product"
    ),

    /**
     * 产品详情页
     */
    PRODUCT_DETAIL_ENTER(
        "product_detail_page",
        "产品详情页",
        "pdp_search_pv",
        "产品详情页-查找",
        "2000",
        "20003",
        "product"
    ),

    /**
     * 产品列表页搜索
     */
    PRODUCT_LIST_SEARCH(
        "product_list_page",
        "产品列表",
        "plp_search_pv",
        "产品列表页-查找",
        "2000",
        "20002",
        "product"
    );


}
