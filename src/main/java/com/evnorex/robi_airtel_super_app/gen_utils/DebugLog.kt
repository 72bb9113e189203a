package com.evnorex.robi_airtel_super_app.gen_utils

// Debug trace of any value under a tag (through the app logger).
fun Any?.debugLog(tag: String? = null) = logMessage(this, tag)
