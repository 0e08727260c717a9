/*
 * Fixed set of pages from which product detail can be opened, with ENTER_DEFAULT as the default.
 */
package com.privivel.engine.other.constant

//商品详情进入的页面
enum class ProductEnter{
    //默认
    ENTER_DEFAULT,
    ENTER_PRODUCT_LIST,
    //收藏页进入详情
    ENTER_MY_COLLECT
}
