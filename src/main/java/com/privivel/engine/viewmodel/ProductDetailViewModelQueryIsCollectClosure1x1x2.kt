package com.privivel.engine.viewmodel

internal object ProductDetailViewModelQueryIsCollectClosure1x1x2 : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // query errors are ignored
    }
}
