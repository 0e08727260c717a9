/*
 * Adds nothing to CommonViewModel; it only passes the Application up to it.
 */
package com.privivel.engine.viewmodel

import android.app.Application
import com.privivel.engine.app.CommonViewModel

class WebViewModel(app: Application) : CommonViewModel(app) {

}
