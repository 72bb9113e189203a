/*
 * Bottom-sheet listener with four callbacks. State and visibility changes each carry the dialog
 * and a boolean flag, dismissal carries the Dialog, and onShow carries the DialogInterface. The
 * dismissal and show handlers are empty bodies.
 */
package com.vallevel.rbtsdkui.adapter;

import android.app.Dialog;
import android.content.DialogInterface;

import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;

// Not used: the state callbacks throw.
class MusicShuffleRecyclerAdapter$3 implements OnBottomSheetChangeListener {

    @Override
    public final void onBottomSheetStateChanged(DialogInterface dialog, boolean available) {
        if (available) {
            throw null;
        }
        throw null;
    }

    @Override
    public final void onBottomSheetVisibilityChanged(DialogInterface dialog, boolean available) {
        if (available) {
            throw null;
        }
        throw null;
    }

    @Override
    public final void onBottomSheetDismissed(Dialog dialog) {
    }

    @Override
    public final void onShow(DialogInterface dialog) {
    }
}
