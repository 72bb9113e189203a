/*
 * Reacts to the content plan bottom sheet opened by DynamicShuffleChartActivity$3. Once the sheet
 * appears, it clears the activity's contentId. When the sheet reports closing, through either the
 * visibility or the state callback, it opens HomeActivity; dismissal alone does nothing.
 */
package com.vallevel.rbtsdkui.activities;

import android.app.Dialog;
import android.content.DialogInterface;

import com.vallevel.rbtsdkui.activities.base.BaseActivity;
import com.vallevel.rbtsdkui.listener.OnBottomSheetChangeListener;

class DynamicShuffleChartActivity$3$1 implements OnBottomSheetChangeListener {
    public final DynamicShuffleChartActivity$3 contentPlanCallback;

    public DynamicShuffleChartActivity$3$1(DynamicShuffleChartActivity$3 contentPlanCallback) {
        this.contentPlanCallback = contentPlanCallback;
    }

    @Override
    public final void onBottomSheetVisibilityChanged(DialogInterface dialogInterface, boolean isSheetClosed) {
        BaseActivity activity = this.contentPlanCallback.activity;
        if (isSheetClosed) {
            activity.openActivity(HomeActivity.class, null, true, true);
        }
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Clearing contentId makes later fetchContent calls, such as the one from loadData on the
        // next onStart, return early, so the sheet opens once per content id.
        this.contentPlanCallback.activity.contentId = null;
    }

    @Override
    public final void onBottomSheetDismissed(Dialog dialog) {
    }

    @Override
    public final void onBottomSheetStateChanged(DialogInterface dialogInterface, boolean isSheetClosed) {
        BaseActivity activity = this.contentPlanCallback.activity;
        if (isSheetClosed) {
            activity.openActivity(HomeActivity.class, null, true, true);
        }
    }
}
