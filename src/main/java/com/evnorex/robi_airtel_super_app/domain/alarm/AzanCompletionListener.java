/*
 * One MediaPlayer completion listener serves two cases, chosen by listenerType. With 0, target is
 * an AzanService, and the listener stops its foreground state and the service itself. With any
 * other value, target is a MutableState, and the listener clears it to null.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm;

import android.media.MediaPlayer;

import androidx.compose.runtime.MutableState;

public final class AzanCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int listenerType;
    public final Object target;

    public AzanCompletionListener(Object obj, int i) {
        this.listenerType = i;
        this.target = obj;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer it) {
        int i = this.listenerType;
        Object obj = this.target;
        // If target does not match listenerType, a ClassCastException is thrown only when playback
        // completes.
        switch (i) {
            case 0:
                boolean playing = AzanService.isPlaying;
                ((AzanService) obj).stopForegroundAndSelf();
                return;
            default:
                ((MutableState) obj).setValue(null);
                return;
        }
    }
}
