package com.privivel.engine.viewmodel

import android.app.Application
import com.privivel.engine.app.CommonViewModel

/**
 * Declares a view model with no members beyond those inherited from CommonViewModel.
 */
class PDFViewModel(app: Application) : CommonViewModel(app) {

}
