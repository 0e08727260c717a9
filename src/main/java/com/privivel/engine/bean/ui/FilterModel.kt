/*
 * Tree of product filter options: each node keeps its parent, its children and the child the user
 * selected. allFilterModelList walks parent links to build the root-first path, and
 * filterClassList and filterList read each node's selected title from that path. Setting subModel
 * swaps in new children and flags isQueryServer.
 */
package com.privivel.engine.bean.ui

/**
 *   @desc:产品筛选左侧部分model
 */
class FilterModel(
    val title: String,//页面显示的标题
    val parent: FilterModel?,//父布局,parent==null,则为根布局
    val level: Int // 当前层级,根布局为0
) {
    companion object {
        //构造根节点
        fun createRootModel(): FilterModel {
            return FilterModel("品牌", null, 0)
        }
    }

    var hasNext = true // 还有自路子布局

    /**
     * 是否查询服务器,由于服务器有些分类需要最先呈现列表,且需要跟随父类的选择更新数据
     */
    var isQueryServer = false

    /**
     * 子布局
     */
    var childList: List<FilterModel> = ArrayList()

    /**
     * 用户选中的model
     */
    var selectModel: FilterModel? = null

    /**
     * 是否展开
     */
    var isExpand = true

    /**
     * 获取当前model根节点到当前节点的数组,
     */
    val allFilterModelList: List<FilterModel> get() {
        // Each ancestor is inserted at index 0, so the list runs root first and ends with this
        // node.
        val list = arrayListOf(this)
        var node: FilterModel? = parent
        while (node != null) {
            list.add(0, node)
            node = node.parent
        }
        return list
    }

    val filterClassList: List<String> get() {
        val list = allFilterModelList.asSequence().map { it.selectModel?.title ?: "" }.toList()
        val classList = ArrayList<String>()
        // Always yields nine entries: a three-node path gives its three selected titles followed
        // by six empty strings, and nodes past the ninth are dropped.
        for (i in 0..8) {
            classList.add(if (i < list.size) list[i] else "")
        }
        return classList
    }

    /**
     * 用户筛选出来的
     */
    val filterList: List<String> get() {
        // A root on its own yields an empty list rather than its own selection.
        if (allFilterModelList.size <= 1) {
            return ArrayList()
        }
        return allFilterModelList.asSequence().map { it.selectModel?.title ?: "" }.toList()
    }

    /**
     * 当前是否是根布局
     */
    val isRoot: Boolean get() {
        return level == 0
    }

    fun oppositeExpand() {
        this.isExpand = !isExpand
    }

    var subModel: List<FilterModel> get() = childList
        set(list) {
        isQueryServer = true
        childList = list
    }

    override fun toString(): String {
        return "FilterModel(title='$title', parent={${parent?.title}, level=$level, selectModel=${selectModel?.title}, isExpand=$isExpand)"
    }


}
