/*
 * Image-load callback that puts a loaded bitmap into a music shuffle row through
 * WidgetUtils.setRoundedBitmap, with the row's cover and secondary image views.
 */
package com.vallevel.rbtsdkui.adapter;

import android.graphics.Bitmap;

import com.vallevel.rbtsdkui.util.ImageLoaderCallback;
import com.vallevel.rbtsdkui.util.WidgetUtils;

public final class MusicShuffleImageCallback implements ImageLoaderCallback {

    public final MusicShuffleRecyclerAdapter.ViewHolder holder;
    public final int kind;

    public MusicShuffleImageCallback(MusicShuffleRecyclerAdapter.ViewHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        // Both kinds make the same call, so kind does not change the result.
        switch (kind) {
            case 0:
                WidgetUtils.setRoundedBitmap(holder.coverImage, holder.secondaryImage, bitmap);
                break;
            default:
                WidgetUtils.setRoundedBitmap(holder.coverImage, holder.secondaryImage, bitmap);
                break;
        }

    }
}
