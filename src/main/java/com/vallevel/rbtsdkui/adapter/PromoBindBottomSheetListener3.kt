/*
 * Implements all four OnBottomSheetChangeListener callbacks as no-ops, so registering it leaves
 * show, visibility, expand-state and dismissal changes of the sheet unhandled.
 */
package com.vallevel.rbtsdkui.adapter

import android.app.Dialog
import android.content.DialogInterface
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener

class PromoBindBottomSheetListener3 : OnBottomSheetChangeListener {
    override fun onShow(dialog: DialogInterface) {

    }

    override fun onBottomSheetVisibilityChanged(dialog: DialogInterface, visible: Boolean) {
    }

    override fun onBottomSheetStateChanged(dialog: DialogInterface, expanded: Boolean) {
    }

    override fun onBottomSheetDismissed(dialog: Dialog?) {
    }
}
