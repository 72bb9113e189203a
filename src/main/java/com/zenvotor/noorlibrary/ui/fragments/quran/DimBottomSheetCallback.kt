/*
 * Dims the screen behind the bottom sheet while it is dragged open, and brings back the mini
 * player once the sheet slides fully closed. It does this by comparing each slide offset with the
 * previous one, which is kept in a shared FloatRef.
 */
package com.zenvotor.noorlibrary.ui.fragments.quran

import android.view.View
import com.zenvotor.noorlibrary.util.hide
import com.zenvotor.noorlibrary.util.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref

class DimBottomSheetCallback(
    private val previousOffset: Ref.FloatRef,
    private val fragment: AlQuranFragment
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        slideOffset.toString()
        // Only a downward slide that lands exactly on 0.0 undoes the dim: 0.3 to 0.0 hides it,
        // while 0.3 to 0.1 changes nothing.
        if (slideOffset < previousOffset.element && slideOffset == 0.0f) {
            fragment.binding.dimView.hide()
            fragment.binding.bottomPlayer.miniPlayer.root.show()
        } else if (slideOffset > previousOffset.element) {
            fragment.binding.dimView.show()
            fragment.binding.bottomPlayer.miniPlayer.root.hide()
        }
        previousOffset.element = slideOffset
    }
}
