/*
 * Serves two holder types. As an image callback it expects an ActivityRbtAdapter shuffle holder;
 * as a click listener it expects a ContentSearchAdapter result holder. A holder of the wrong type
 * makes the cast throw ClassCastException.
 */
package com.vallevel.rbtsdkui.adapter;

import android.graphics.Bitmap;
import android.view.View;

import androidx.core.util.Pair;

import com.vallevel.rbtsdkui.holder.RootViewHolder;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.listener.OnItemClickListener;
import com.vallevel.rbtsdkui.util.ImageLoaderCallback;
import com.vallevel.rbtsdkui.util.WidgetUtils;

public final class RootHolderCallback implements ImageLoaderCallback, OnItemClickListener {

    public final RootViewHolder holder;

    public RootHolderCallback(RootViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onImageLoaded(Bitmap bitmap) {
        ActivityRbtAdapter.ShuffleViewHolder viewHolder = (ActivityRbtAdapter.ShuffleViewHolder) holder;
        WidgetUtils.setRoundedBitmap(viewHolder.coverImage, viewHolder.actionIcon, bitmap);
    }

    @Override
    public void onItemClick(View view, Object data, int position, Pair... objects) {
        // The cast requires data to be a RingBackToneDTO; what is forwarded is the holder's own
        // dto and the position, with no Pair arguments, and only when the adapter has a listener.
        RingBackToneDTO d = (RingBackToneDTO) data;
        ContentSearchAdapter.ViewHolder vh = (ContentSearchAdapter.ViewHolder) holder;
        OnItemClickListener listener = vh.adapter.itemClickListener;
        if (listener != null)
            listener.onItemClick(view, vh.dto, position);

    }
}
