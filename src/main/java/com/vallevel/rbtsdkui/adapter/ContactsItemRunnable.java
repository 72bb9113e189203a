/*
 * When run, tells the held adapter that the row at the stored position changed, so RecyclerView
 * rebinds just that row.
 */
package com.vallevel.rbtsdkui.adapter;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactsItemRunnable implements Runnable {

    public final RecyclerView.Adapter<?> callback;
    public final int position;

    public ContactsItemRunnable(RecyclerView.Adapter<?> callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void run() {
        callback.notifyItemChanged(position);
    }
}
