/*
 * A single shared instance from getInstance owns at most one MediaPlayer at a time. Callers set
 * previewUrl or url and previewListener on the public fields, then call play. play releases any
 * earlier player and prepares a new one asynchronously, and the prepared, completion and error
 * callbacks update the shared state model and notify the listener. While audio plays, a
 * main-looper Runnable re-posts itself every 500 ms to publish the position and percent progress.
 * stop, stopMusic and stopPreview release the player and zero the position, while completion and
 * errors release it but keep the last position.
 */
package com.vallevel.rbtsdkui.musicplayback;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.vallevel.rbtsdkui.musicplayback.models.MusicPlaybackStateModel;

/**
 * The SDK's one preview player: streams previewUrl (or url) with a MediaPlayer and reports its
 * state to previewListener (loading, playing with progress, completed, failed, stopped).
 */
public class BaselineMusicPlayer {

    /** Preview events; each screen listens to the ones it shows. */
    public interface MusicPreviewListener {
        default void onPreviewLoading() {
        }

        default void onPreviewBuffering() {
        }

        default void onPreviewPlaying(int position) {
        }

        default void onPreviewProgress(int position) {
        }

        default void onPreviewCompleted() {
        }

        default void onPreviewFinished() {
        }

        default void onPreviewError() {
        }

        default void onPreviewFailed() {
        }

        default void onPreviewStopped() {
        }

        default void onPreviewPaused() {
        }
    }

    /** Play type of a tone preview. */
    public static final long PLAY_TYPE_PREVIEW = 5L;

    /**
     * Created lazily in getInstance while holding the class lock.
     */
    private static BaselineMusicPlayer instance;

    public MediaPlayer mediaPlayer;
    public String previewUrl;
    public String url;
    public MusicPreviewListener previewListener;
    public final MusicPlaybackStateModel state = new MusicPlaybackStateModel();

    /**
     * Counts failures since the last successful start: the prepared callback resets it to 0, and
     * both the error listener and the exception path of play add one.
     */
    private int retryCount;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            // The loop ends on its own once playback stops or the player is released, because it
            // re-posts only while this check holds; stopPlayer also removes any pending tick.
            if (mediaPlayer != null && state.isPlaying) {
                state.playbackPosition = mediaPlayer.getCurrentPosition();
                int duration = mediaPlayer.getDuration();
                // Multiplying by 100L in long before dividing avoids int overflow and truncates to
                // a whole percent: at 7,500 ms of a 30,000 ms preview, 7500*100/30000 = 25. A
                // duration of 0 or below (unknown) gives 0.
                state.progress = duration > 0 ? (int) (state.playbackPosition * 100L / duration) : 0;
                if (previewListener != null) previewListener.onPreviewProgress(state.playbackPosition);
                handler.postDelayed(this, 500);
            }
        }
    };

    public static synchronized BaselineMusicPlayer getInstance() {
        if (instance == null) {
            instance = new BaselineMusicPlayer();
        }
        return instance;
    }

    public boolean isPlaying() {
        return state.isPlaying;
    }

    public long getPlayType() {
        return PLAY_TYPE_PREVIEW;
    }

    /** Position of the preview in milliseconds (0 when nothing plays). */
    public int getCurrentPosition() {
        // While playing it reads the live position; when paused or stopped it falls back to the
        // last tick's value, which stopPlayer(true) resets to 0.
        return mediaPlayer != null && state.isPlaying ? mediaPlayer.getCurrentPosition() : state.playbackPosition;
    }

    /** How many times the current preview failed to start. */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * The context here, and the activity in the next overload, are ignored; both overloads just
     * call play().
     */
    public void play(Context context) {
        play();
    }

    public void play(FragmentActivity activity) {
        play();
    }

    /** Starts streaming previewUrl (or url); a running preview is stopped first. */
    public void play() {
        // previewUrl wins whenever it is non-null, even if it is empty; in that case the empty
        // check below fails the preview without trying url.
        String source = previewUrl != null ? previewUrl : url;
        // Releasing the old player first keeps only one MediaPlayer alive; passing false keeps the
        // last position until the next tick overwrites it.
        stopPlayer(false);
        // A missing or empty source is reported as a failure but does not add to retryCount.
        if (source == null || source.isEmpty()) {
            failed();
            return;
        }
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).setUsage(AudioAttributes.USAGE_MEDIA).build());
            mediaPlayer.setDataSource(source);
            mediaPlayer.setOnPreparedListener(player -> {
                player.start();
                retryCount = 0;
                state.isPlaying = true;
                state.isPaused = false;
                state.loading = false;
                if (previewListener != null) previewListener.onPreviewPlaying(player.getCurrentPosition());
                // Starts the progress loop on the main looper, and the first tick runs right away.
                handler.post(progressTick);
            });
            mediaPlayer.setOnCompletionListener(player -> {
                // The player is released before the listener is called, so listeners already see
                // isPlaying false, while position and progress keep their last tick values.
                stopPlayer(false);
                if (previewListener != null) {
                    previewListener.onPreviewCompleted();
                    previewListener.onPreviewFinished();
                }
            });
            mediaPlayer.setOnErrorListener((player, what, extra) -> {
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                retryCount++;
                stopPlayer(false);
                failed();
                return true;
            });
            if (previewListener != null) {
                previewListener.onPreviewLoading();
                previewListener.onPreviewBuffering();
            }
            state.loading = true;
            state.isFailed = false;
            // Returns at once; the prepared or error listener fires later, and no audio plays
            // before that.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            retryCount++;
            stopPlayer(false);
            failed();
        }
    }

    private void failed() {
        // isFailed stays true until the next play clears it.
        state.isFailed = true;
        if (previewListener != null) {
            previewListener.onPreviewError();
            previewListener.onPreviewFailed();
        }
    }

    public void pause() {
        // Does nothing while loading or already paused.
        if (mediaPlayer != null && state.isPlaying) {
            mediaPlayer.pause();
            state.isPlaying = false;
            state.isPaused = true;
            if (previewListener != null) previewListener.onPreviewPaused();
        }
    }

    /** Stops the preview and tells the listener. */
    public void stop() {
        // onPreviewStopped fires only if a player existed, so stopping an idle player tells no
        // one.
        boolean wasActive = mediaPlayer != null;
        stopPlayer(true);
        if (wasActive && previewListener != null) previewListener.onPreviewStopped();
    }

    public void stopMusic() {
        stop();
    }

    public void stopPreview() {
        stop();
    }

    private void stopPlayer(boolean resetPosition) {
        handler.removeCallbacks(progressTick);
        if (mediaPlayer != null) {
            try {
                // MediaPlayer.stop throws IllegalStateException in states where stopping is not
                // allowed; catching it ensures release still runs.
                mediaPlayer.stop();
            } catch (IllegalStateException ignored) {
                // not started yet
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state.isPlaying = false;
        state.isPaused = false;
        state.loading = false;
        // Only explicit stops (true) zero position and progress; restarts, completion and errors
        // keep them.
        if (resetPosition) {
            state.playbackPosition = 0;
            state.progress = 0;
        }
    }
}
