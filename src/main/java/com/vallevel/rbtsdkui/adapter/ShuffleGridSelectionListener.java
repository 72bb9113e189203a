/*
 * Handles a string selection dialog, where choosing an item and cancelling both begin by
 * dismissing the dialog so it does not stay open.
 */
package com.vallevel.rbtsdkui.adapter;

import android.content.DialogInterface;

import com.vallevel.rbtsdkui.dialog.listeners.SelectionDialogListener;

class ShuffleGridSelectionListener implements SelectionDialogListener<String> {

    @Override
    public void onItemSelected(DialogInterface dialog, String item) {
        dialog.dismiss();
        throw null;
    }

    @Override
    public void onSelectionCancelled(DialogInterface dialog) {
        dialog.dismiss();
    }
}
