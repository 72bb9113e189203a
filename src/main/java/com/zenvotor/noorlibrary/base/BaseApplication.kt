package com.zenvotor.noorlibrary.base

import android.app.Application

/** The Noor part's process-wide state. */
open class BaseApplication : Application() {
    companion object {
        /** When the last debounced click went through (elapsedRealtime), shared by all views. */
        var lastClickTime: Long = 0L
    }
}
