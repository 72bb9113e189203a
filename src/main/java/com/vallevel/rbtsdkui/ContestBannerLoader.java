/*
 * Receives the contest banner bitmap requested in AppManager.initialize and stores it on the
 * manager. It also saves the next index, so the following start loads the next banner; AppManager
 * wraps that index back to 0 once it passes the end of the list.
 */
package com.vallevel.rbtsdkui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;

class ContestBannerLoader extends CustomTarget<Bitmap> {
    private final AppManager appManager;
    private final int index;

    ContestBannerLoader(AppManager appManager, int index) {
        this.appManager = appManager;
        this.index = index;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        appManager.contestBanner = resource;
        SharedPrefProviderKt.INSTANCE.putInt(this.index + 1, "contest_banner_last_index");
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
