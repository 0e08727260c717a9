package com.privivel.engine.utils

import com.privivel.engine.bean.report.ReportType

/**
 * `report(ReportType.X) { field = ... }`: the form the callers use; fills the event's fields, then reports it.
 * (Beside ReportUtils.kt: in the same file its JVM signature would clash with `ReportType.report`.)
 */
fun report(type: ReportType, callback: ReportType.() -> Unit) = type.report(callback)

