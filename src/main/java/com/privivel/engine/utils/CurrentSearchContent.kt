package com.privivel.engine.utils

// The product reports read the product list's search text through this function; it lives
// outside ReportUtils.kt, where it would clash with the getter of `currentSearchContent`.
fun getCurrentSearchContent(): String = currentSearchContent
