// Stand-in for MoEngage Push SDK (com.moengage:pushbase): not served by the registry; keeps the
// notification permission answer and creates the SDK's notification channel.
package com.moengage.pushbase

import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat

class MoEPushHelper private constructor() {

    /** The last answer to the notification permission request, or null before one came. */
    @Volatile
    var permissionGranted: Boolean? = null
        private set

    fun pushPermissionResponse(context: Context, isGranted: Boolean) {
        permissionGranted = isGranted
    }

    fun setUpNotificationChannels(context: Context) {
        val channel = NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
            .setName("General")
            .build()
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }

    companion object {
        const val CHANNEL_ID = "moe_default_channel"
        private val instance = MoEPushHelper()

        @JvmStatic
        fun getInstance(): MoEPushHelper = instance
    }
}
