/*
 * Base holder that runs onPreInit, initViews and onPostInit in that order from its constructor,
 * before any subclass constructor body or field initializer runs.
 */
package com.vallevel.rbtsdkui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RootViewHolder<T> extends RecyclerView.ViewHolder {

    public RootViewHolder(View itemView) {
        super(itemView);
        onPreInit();
        initViews(itemView);
        onPostInit();
    }

    public abstract void onPreInit();

    public abstract void initViews(View itemView);

    public abstract void onPostInit();

    public abstract void bindData(int position, T data);
}
