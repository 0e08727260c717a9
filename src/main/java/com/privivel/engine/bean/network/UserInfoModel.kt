/*
 * Member profile record whose fields are all non-null vals; times are Long values, while sex and
 * status are Int codes.
 */
package com.privivel.engine.bean.network

/**
 * Unlike UserInfoResult, nothing here is nullable, and it has isDelete and updateTime.
 */
class UserInfoModel(val company: String,
                    val createTime: Long,
                    val devicePushId: String,
                    val email: String,
                    val headImage: String,
                    val industry: String,
                    val isDelete: String,
                    val memberAccount: String,
                    val memberId: String,
                    val mobile: String,
                    val professional: String,
                    val sex: Int,
                    val status: Int,
                    val updateTime: Long
) : GsonModel()
