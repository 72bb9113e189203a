/*
 * Dialog listener with one callback per button: the first-button handler does nothing, and the
 * second-button handler receives the dialog's DialogInterface.
 */
package com.vallevel.rbtsdkui.adapter;

import android.content.DialogInterface;

import com.vallevel.rbtsdkui.dialog.listeners.DialogListener;

// Not used: the second button callback throws.
class MusicShuffleRecyclerAdapter$2 implements DialogListener {

    @Override
    public final void onSecondButtonClick(DialogInterface dialog) {
        throw null;
    }

    @Override
    public final void onFirstButtonClick() {
    }
}
