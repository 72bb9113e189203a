/*
 * Action callback for a single-button info dialog, with no overridden methods.
 */
package com.vallevel.rbtsdkui.activities;

import com.vallevel.rbtsdkui.dialog.custom.SingleButtonInfoDialog;

class HomeActivity$4 implements SingleButtonInfoDialog.ActionCallBack {
    public HomeActivity$4() {
        throw null;
    }
}
