package com.privivel.engine.ui.activity

import com.privivel.engine.bean.network.UpdateResult

object WebActivityCheckUrlValidOnResponseClosure1x1x1x1x1x1 : (UpdateResult) -> Unit {
    override fun invoke(result: UpdateResult) {
        // The update result is not used here
    }

}
