package com.privivel.engine.utils

class FileUtilsCompanionGetMd5InlinedSubscribeExtLambda1(val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(p1: String) {
        callback.invoke(p1)
    }
}
