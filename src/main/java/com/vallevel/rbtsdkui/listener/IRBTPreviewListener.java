package com.vallevel.rbtsdkui.listener;

/**
 * Told when a tune preview starts and stops playing.
 */
public interface IRBTPreviewListener {
    void onPreviewStarted();

    void onPreviewStopped();
}
