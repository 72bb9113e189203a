/*
 * On any MediaPlayer error, stops the owning AzanService's foreground state and the service,
 * whatever the what and extra codes are.
 */
package com.evnorex.robi_airtel_super_app.domain.alarm;

import android.media.MediaPlayer;

public final class AzanErrorListener implements MediaPlayer.OnErrorListener {
    public final AzanService service;

    public AzanErrorListener(AzanService azanService) {
        this.service = azanService;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        boolean playing = AzanService.isPlaying;
        this.service.stopForegroundAndSelf();
        // Returning true marks the error as handled, so MediaPlayer does not go on to call its
        // completion listener.
        return true;
    }
}
