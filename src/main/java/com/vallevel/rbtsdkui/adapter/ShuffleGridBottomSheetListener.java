/*
 * Bottom-sheet listener whose show, state, visibility and dismissal handlers are all empty; the
 * grid adapter attaches it to the shuffle and caller-tune sheets it opens, so those events are
 * received and ignored.
 */
package com.vallevel.rbtsdkui.adapter;

import android.app.Dialog;
import android.content.DialogInterface;

import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;

class ShuffleGridBottomSheetListener implements OnBottomSheetChangeListener {

    @Override
    public void onShow(DialogInterface dialog) {

    }

    @Override
    public void onBottomSheetStateChanged(DialogInterface dialog, boolean isExpanded) {

    }

    @Override
    public void onBottomSheetVisibilityChanged(DialogInterface dialog, boolean isVisible) {

    }

    @Override
    public void onBottomSheetDismissed(Dialog dialog) {

    }
}
