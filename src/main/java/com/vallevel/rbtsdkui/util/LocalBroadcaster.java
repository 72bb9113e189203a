/*
 * Sends an in-app local broadcast with the caller's action string. The broadcast carries a boolean
 * visibility flag, and receivers must read it under this exact extra key.
 */
package com.vallevel.rbtsdkui.util;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class LocalBroadcaster {
    /**
     * Broadcast a change of the data view's visibility.
     */
    public static void broadcastVisibilityChange(FragmentActivity activity, String intentAction, boolean visibility) {
        Intent intent = new Intent(intentAction);
        intent.putExtra("key:data-visibility-change", visibility);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }
}
