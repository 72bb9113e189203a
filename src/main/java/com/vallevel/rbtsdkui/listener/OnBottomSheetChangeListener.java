/*
 * Callbacks for bottom sheet state, visibility, dismissal and show; dismissal receives the Dialog
 * itself, the others its DialogInterface.
 */
package com.vallevel.rbtsdkui.listener;

import android.app.Dialog;
import android.content.DialogInterface;

public interface OnBottomSheetChangeListener {

    void onBottomSheetStateChanged(DialogInterface dialogInterface, boolean state);

    void onBottomSheetVisibilityChanged(DialogInterface dialogInterface, boolean visible);

    void onBottomSheetDismissed(Dialog dialog);

    void onShow(DialogInterface dialogInterface);
}
