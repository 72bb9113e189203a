package com.vallevel.rbtsdkui.adapter;

/**
 * Deferred call that hands the stored position to the contacts adapter's listener when run.
 */
public final class ContactsItemRunnable implements Runnable {

    public final ContactsRecyclerAdapter$1 callback;
    public final int position;

    public ContactsItemRunnable(ContactsRecyclerAdapter$1 callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void run() {
        callback.adapter.listener.h(position);
    }
}
