// Stand-in for MoEngage SDK (com.moengage:moe-android-sdk): not served by the registry; writes the
// SDK's log lines to logcat.
package com.moengage.core.internal.logger

import android.util.Log

/** Log level 1 is an error, 2 a warning, anything else verbose. */
class Logger(private val appId: String = "") {

    fun log(level: Int = 5, throwable: Throwable? = null, message: () -> String) {
        write(level, throwable, if (appId.isEmpty()) message() else "[$appId] " + message())
    }

    companion object {
        private const val TAG = "MoEngage"

        @JvmStatic
        fun a(level: Int = 5, throwable: Throwable? = null, message: () -> String) {
            write(level, throwable, message())
        }

        private fun write(level: Int, throwable: Throwable?, text: String) {
            try {
                when (level) {
                    1 -> Log.e(TAG, text, throwable)
                    2 -> Log.w(TAG, text, throwable)
                    else -> Log.v(TAG, text, throwable)
                }
            } catch (ignored: RuntimeException) {
                // android.util.Log is not available on a plain JVM
            }
        }
    }
}
