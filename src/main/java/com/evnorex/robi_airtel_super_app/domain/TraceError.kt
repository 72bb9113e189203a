package com.evnorex.robi_airtel_super_app.domain

import android.util.Log

/** Error-level log line; the message is built only when called. */
internal inline fun traceError(tag: String, message: () -> String) {
    Log.e(tag, message())
}
