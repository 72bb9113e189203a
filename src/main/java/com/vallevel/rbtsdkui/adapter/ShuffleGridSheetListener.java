/*
 * Bottom-sheet listener that does nothing when the sheet is shown. The state, visibility and
 * dismissal events each have their own handler, which receives the dialog along with the expanded
 * or visible flag where one applies.
 */
package com.vallevel.rbtsdkui.adapter;

import android.app.Dialog;
import android.content.DialogInterface;

import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;

class ShuffleGridSheetListener implements OnBottomSheetChangeListener {

    @Override
    public void onBottomSheetStateChanged(DialogInterface dialog, boolean isExpanded) {
        throw null;
    }

    @Override
    public void onBottomSheetVisibilityChanged(DialogInterface dialog, boolean isVisible) {
        throw null;
    }

    @Override
    public void onBottomSheetDismissed(Dialog dialog) {
        throw null;
    }

    @Override
    public void onShow(DialogInterface dialog) {

    }
}
