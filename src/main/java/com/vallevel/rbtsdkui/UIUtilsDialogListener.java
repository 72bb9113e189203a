package com.vallevel.rbtsdkui;

import android.content.DialogInterface;

import com.vallevel.rbtsdkui.dialog.listeners.DialogListener;

/**
 * The {@link UIUtilsDialogListener} for handling alert on the dialog
 */
class UIUtilsDialogListener implements DialogListener {
    @Override
    public void onFirstButtonClick() {
        // left blank intentionally
    }

    @Override
    public void onSecondButtonClick(DialogInterface dialog) {
        dialog.dismiss();
    }
}
