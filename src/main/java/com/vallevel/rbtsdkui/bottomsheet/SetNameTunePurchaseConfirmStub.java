/*
 * Package-private purchase-confirm callback whose positive and negative handlers both throw a
 * NullPointerException, since both execute throw null.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import com.vallevel.rbtsdkui.dialog.custom.PurchaseConfirmDialog;

class SetNameTunePurchaseConfirmStub implements PurchaseConfirmDialog.ActionCallBack {

    @Override
    public final void onNegativeClick() {
        throw null;
    }

    @Override
    public final void onPositiveClick() {
        throw null;
    }
}
