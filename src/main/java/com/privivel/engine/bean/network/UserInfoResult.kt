/*
 * Mutable member profile with nullable fields that can turn itself into encrypted JSON and compare
 * its editable fields. getEncryptInfo serializes the whole object, then encrypts the JSON, and
 * gives null if either step throws. The two equalsObj overloads check only a subset of fields and
 * return false at the first difference.
 */
package com.privivel.engine.bean.network

import com.privivel.engine.utils.ILog
import unnamed.AesUtils
import unnamed.JsonConverter

data class UserInfoResult(var companyName: String?,
                          var createTime: Long,
                          var devicePushId: String?,
                          var email: String?,
                          var headImage: String?,     // # 头像图片
                          var industry: String?,    // # 企业所在行业
                          var memberAccount: String?,
                          var memberId: String?,
                          var memberName: String?,   // # 用户姓名
                          var mobile: String?,   // # 联系电话
                          var professional: String?,   // # 从业资格证
                          var sex:Int,   // # 用户性别
                          var status: Int,
                          var openId: String?,
                          var unionId: String?,
                          var nickName: String?
): GsonModel() {

    // 获取加密的用户信息
    fun getEncryptInfo(): String? {
        // Stays null unless both serialization and encryption finish without an exception.
        var encryptStr: String? = null
        try{
            val jsonStr = JsonConverter().toJson(this)
            encryptStr = AesUtils.encrypt(jsonStr)
        }
        catch (e:Exception){ }
        return encryptStr
    }

    /**
     * Compares company, email, industry, name, mobile, professional and sex; ids, times, status,
     * openId, unionId and nickName are ignored, so profiles differing only there count as equal.
     */
    fun equalsObj(other: UserInfoResult?): Boolean{
        if (other == null)
            return false
        if (this.companyName != other.companyName)
            return false
        if (this.email != other.email)
            return false
        if (this.industry != other.industry)
            return false
        if (this.memberName != other.memberName)
            return false
        if (this.mobile != other.mobile)
            return false
        if(this.professional != other.professional)
            return false
        return this.sex == other.sex
    }

    // 判断是否相等
    fun equalsObj(memberName: String, profression: String, company: String, industry: String, email: String): Boolean{
        // Unlike the other overload, mobile and sex are skipped; a null field here never matches
        // the non-null String arguments.
        if (this.companyName != company)
            return false
        if (this.email != email)
            return false
        ILog.d("equalsObj this industry=${this.industry}, other=${industry}")
        if (this.industry != industry)
            return false
        if (this.memberName != memberName)
            return false
        return this.professional == profression
    }

}
