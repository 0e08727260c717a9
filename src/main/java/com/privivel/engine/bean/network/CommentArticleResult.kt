/*
 * Holds one comment record and turns it into either a top-level ArticleParentComment or a reply
 * ArticleSubComment, copying the shared fields into whichever shape the caller asks for.
 */
package com.privivel.engine.bean.network

data class CommentArticleResult(val id:Int,
                                val articleId:String,
                                val memberId: String,
                                val articleComment: String,
                                val parentId: Int,
                                val commentType: Int,
                                val updateTime:String,
                                val createTime: String,
                                val headImage: String,
                                val memberName: String?): GsonModel(){
    /**
     * Starts the parent comment with zero likes, isLike 0 and an empty reply list; parentId and
     * commentType are not copied.
     */
    fun createParentComment():ArticleParentComment{
        return ArticleParentComment(id,articleId,articleComment,memberId
                ,updateTime,createTime,memberName,
                commentLikeCount = 0,isLike = 0,
                subCommentList = ArrayList(),headImage = headImage)
    }


    /**
     * Passes parentId along, unlike createParentComment, while commentType is not copied and no
     * like fields are set.
     */
    fun createSubComment():ArticleSubComment{
        return ArticleSubComment(id,parentId,memberId,articleComment,memberName
                ,updateTime,createTime,headImage)
    }
}
