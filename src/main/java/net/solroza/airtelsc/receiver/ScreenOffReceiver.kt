package net.solroza.airtelsc.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import net.solroza.airtelsc.utils.AzanPlayer

/** Turning the screen off (the power key) silences a playing azan. */
class ScreenOffReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_SCREEN_OFF) AzanPlayer.stop()
    }
}
