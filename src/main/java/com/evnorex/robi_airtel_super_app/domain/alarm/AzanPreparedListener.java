/*
 * Starts playback as soon as the MediaPlayer finishes asynchronous preparation, so audio begins
 * only once the player is ready.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm;

import android.media.MediaPlayer;

public final class AzanPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        boolean playing = AzanService.isPlaying;
        mediaPlayer.start();
    }
}
