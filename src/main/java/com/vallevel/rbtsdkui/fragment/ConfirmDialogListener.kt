/*
 * Handles the lifetime activation confirm dialog that confirmActivateRingBack shows. The first
 * button restores the row at its position. The second continues to activateRingBack with the same
 * position and item, which sends the actual request.
 */
package com.vallevel.rbtsdkui.fragment

import android.content.DialogInterface
import com.vallevel.rbtsdkui.dialog.listeners.DialogListener
import com.vallevel.rbtsdkui.model.UserActivityRbtDTO

/**
 * Called after activation confirmation
 */
internal class ConfirmDialogListener(private val fragment: FragmentActRbt,
                                      private val position: Int,
                                      /**
                                       * we need a reference to item
                                       */
                                      private val item: UserActivityRbtDTO
) : DialogListener {

    override fun onFirstButtonClick() {
        fragment.replaceItem(position, item!!)
    }

    override fun onSecondButtonClick(dialog: DialogInterface?) {
        fragment.activateRingBack(position, item!!)
    }
}
