// Stand-in for MoEngage Firebase module (com.moengage:moe-android-sdk firebase): not served by the
// registry; keeps the push token it is given.
package com.moengage.firebase

import android.content.Context

class MoEFireBaseHelper private constructor() {

    @Volatile
    var pushToken: String? = null
        private set

    fun passPushToken(context: Context, token: String) {
        if (token.isNotBlank()) pushToken = token
    }

    companion object {
        private val instance = MoEFireBaseHelper()

        @JvmStatic
        fun getInstance(): MoEFireBaseHelper = instance
    }
}
