/*
 * Stops AzanPlayer playback whenever this receiver gets any broadcast, whatever the intent holds.
 */
package net.solroza.airtelsc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.solroza.airtelsc.utils.AzanPlayer;

public final class NotificationDismissReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AzanPlayer.INSTANCE.stop();
    }
}
