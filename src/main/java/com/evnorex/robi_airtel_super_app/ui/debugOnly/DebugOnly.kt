package com.evnorex.robi_airtel_super_app.ui.debugOnly

import com.evnorex.robi_airtel_super_app.BuildConfig

/** The result of [block] on this value in debug builds; this value unchanged in release builds. */
inline fun <T> T.applyInDebug(block: T.() -> T): T = if (BuildConfig.DEBUG) block() else this

/** Runs [block] only in debug builds. */
inline fun runInDebug(block: () -> Unit) {
    if (BuildConfig.DEBUG) block()
}
