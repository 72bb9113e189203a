package com.zenvotor.noorlibrary.ui.adapter

import android.view.View
import com.zenvotor.noorlibrary.ViewIds

/**
 * Single choice over a list's rows: the rows register their views by position, and a change of
 * selection moves the check mark (imgChecked) to the selected row's view.
 */
class SelectionState(private var selectedPosition: Int = -1) {
    val views = mutableMapOf<Int, View>()

    fun getSelectedPosition(): Int = selectedPosition

    fun select(position: Int) {
        selectedPosition = position
    }

    fun notifySelectionChanged() {
        for ((position, view) in views) {
            view.findViewById<View>(ViewIds.imgChecked)?.visibility =
                if (position == selectedPosition && view.tag == position) View.VISIBLE else View.INVISIBLE
        }
    }
}
