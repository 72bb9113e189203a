package com.vallevel.rbtsdkui.musicplayback.models;

/**
 * Mutable playback state with public fields; a new instance means not playing, not paused, at
 * position zero.
 */
public class MusicPlaybackStateModel {
    public boolean isPlaying = false;
    public int playbackPosition = 0;
    public boolean isPaused = false;
}
