package com.vallevel.rbtsdkui.widget

import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar

/** Custom behavior to disable swipe to dismiss for [AppSnackBar]. */
class NoSwipeBehavior : BaseTransientBottomBar.Behavior() {

    /**
     * Installed only for INFINITE_NO_DISMISS. The bar still hides when its duration ends or
     * dismiss is called.
     */
    override fun canSwipeDismissView(child: View): Boolean {
        // The snackbar can never be swiped away.
        return false
    }
}
