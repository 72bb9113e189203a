/*
 * Forwards results from the shuffle bottom sheet to FragmentActRbt.handleSheetResult, which
 * reloads the whole list on a true flag and otherwise restores the stored item at its position.
 */
package com.vallevel.rbtsdkui.fragment

import android.app.Dialog
import android.content.DialogInterface
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener
import com.vallevel.rbtsdkui.model.UserActivityRbtDTO

/**
 * Bottom sheet listener that reloads the list or restores the item
 */
internal class ShuffleSheetListener(private val fragment: FragmentActRbt,
                                     private val position: Int,
                                     /**
                                      * we need a reference to item
                                      */
                                     private val item: UserActivityRbtDTO
) : OnBottomSheetChangeListener {

    override fun onBottomSheetStateChanged(dialog: DialogInterface?, shouldRefresh: Boolean) {
        FragmentActRbt.handleSheetResult(fragment, position, item, shouldRefresh)
    }

    /**
     * The visibility flag is reused as the refresh flag, so a visible sheet reloads and a hidden
     * one restores the row. Dismiss and show events are ignored.
     */
    override fun onBottomSheetVisibilityChanged(dialog: DialogInterface, isVisible: Boolean) {
        FragmentActRbt.handleSheetResult(fragment, position, item, isVisible)
    }

    override fun onBottomSheetDismissed(dialog: Dialog) {

    }

    override fun onShow(dialog: DialogInterface) {

    }
}
