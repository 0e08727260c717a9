/*
 * Item type codes that tell ordinary article rows (0) from the head row (1).
 */
package com.privivel.engine.bean.network

const val TYPE_ARTICLE_LIST = 0
const val TYPE_ARTICLE_HEAD = 1
