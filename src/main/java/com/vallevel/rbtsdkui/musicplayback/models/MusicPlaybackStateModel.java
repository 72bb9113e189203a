package com.vallevel.rbtsdkui.musicplayback.models;

/**
 * Mutable playback state with public fields; a new instance means not playing, not paused, at
 * position zero.
 */
public class MusicPlaybackStateModel {
    public boolean isPlaying = false;
    public int playbackPosition = 0;
    public boolean isPaused = false;
    /** A preview is being prepared (buffering). */
    public boolean loading = false;
    /** Playback progress in percent of the preview. */
    public int progress = 0;
    /** The last preview could not be played. */
    public boolean isFailed = false;
}
