/*
 * Posted by FocusRequestListener 10 ms after a focus change; asks the stored view to take focus
 * again.
 */
package com.vallevel.rbtsdkui.holder;

import android.view.View;

class FocusRequestRunnable implements Runnable {
    public final View view;

    public FocusRequestRunnable(View view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.requestFocus();
    }
}
