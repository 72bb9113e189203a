/*
 * Declares a package-private class that implements the single-button info dialog's action callback
 * and has an empty body.
 */
package com.vallevel.rbtsdkui.bottomsheet;

import com.vallevel.rbtsdkui.dialog.custom.SingleButtonInfoDialog;

class SetNameTuneInfoDialogStub implements SingleButtonInfoDialog.ActionCallBack {
}
