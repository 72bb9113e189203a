package com.evnorex.robi_airtel_super_app.gen_utils

import com.orhanobut.logger.Logger
import kotlin.coroutines.cancellation.CancellationException

/** Runs [block]; a failure other than cancellation is logged and gives null. */
inline fun <T> handleThrowable(block: () -> T): T? =
    try {
        block()
    } catch (e: Exception) {
        if (e is CancellationException) throw e
        Logger.t("SAFELY_HANDLED").d(e)
        null
    }
