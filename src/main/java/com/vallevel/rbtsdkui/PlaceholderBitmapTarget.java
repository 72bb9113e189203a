/*
 * Glide bitmap target whose load-cleared hook does nothing, since the class holds no fields that
 * would need releasing.
 */
package com.vallevel.rbtsdkui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class PlaceholderBitmapTarget extends CustomTarget<Bitmap> {


    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        throw new NullPointerException();
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
