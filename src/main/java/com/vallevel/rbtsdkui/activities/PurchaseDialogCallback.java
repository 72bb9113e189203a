/*
 * Implements the purchase confirmation dialog's callbacks; MyAccountActivity passes its own
 * anonymous ActionCallBack to the dialog rather than this class.
 */
package com.vallevel.rbtsdkui.activities;

import com.vallevel.rbtsdkui.dialog.custom.PurchaseConfirmDialog;

@SuppressWarnings("ALL")
class PurchaseDialogCallback implements PurchaseConfirmDialog.ActionCallBack {

    // both actions throw a NullPointerException when called
    @Override
    public void onNegativeClick() {
        throw null;
    }

    @Override
    public void onPositiveClick() {
        throw null;
    }
}
