package com.privivel.engine.utils

class FileUtilsCompanionGetMd5InlinedSubscribeExtLambda2(val callback: (String) -> Unit) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        callback.invoke("")
    }
}
