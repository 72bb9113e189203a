/*
 * Implements SingleButtonInfoDialog.ActionCallBack with an empty body and adds no behaviour.
 */
package com.vallevel.rbtsdkui.activities;

import com.vallevel.rbtsdkui.dialog.custom.SingleButtonInfoDialog;

@SuppressWarnings("ALL")
class SingleButtonDialogCallback implements SingleButtonInfoDialog.ActionCallBack {
}
