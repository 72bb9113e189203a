/*
 * Handles the content plan request made by fetchContent. Each outcome first dismisses the
 * activity's progress dialog if it is still showing. Success opens a shuffle bottom sheet for the
 * returned chart, with DynamicShuffleChartActivity$3$1 as its listener. Failure and blocked both
 * show a snackbar with a try-again action built from this callback.
 */
package com.vallevel.rbtsdkui.activities;

import com.vallevel.rbtsdkui.bottomsheet.SetShuffleMainBSFragment;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.sdkexception.AppBaselineContentPlanCallback;
import com.vallevel.rbtsdkui.sdkvalues.R;
import com.vallevel.rbtsdkui.util.WidgetUtils;

class DynamicShuffleChartActivity$3 implements AppBaselineContentPlanCallback<ChartItemDTO> {
    public final DynamicShuffleChartActivity activity;

    public DynamicShuffleChartActivity$3(DynamicShuffleChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void success(ChartItemDTO object) {
        ChartItemDTO chartItemDTO = (ChartItemDTO) object;
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        SetShuffleMainBSFragment bsFragment = WidgetUtils.createShuffleFragment(chartItemDTO, "Shuffle card");
        // The listener is set before show, so it is in place when the sheet appears and its onShow
        // clears contentId.
        bsFragment.changeListener = new DynamicShuffleChartActivity$3$1(this);
        bsFragment.show(activity.getSupportFragmentManager(), bsFragment.getTag());
    }

    @Override
    public final void failure(String error) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        DynamicShuffleChartActivity dynamicShuffleChartActivity = this.activity;
        // The action listener gets this callback and 0 here, against 1 in blocked, which tells the
        // two cases apart.
        dynamicShuffleChartActivity.showSnackBarWithAction(error,
                dynamicShuffleChartActivity.getString(R.string.try_again),
                new ActionClickListener(this, 0));
    }

    @Override
    public final void blocked(String s) {
        if (this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }
        DynamicShuffleChartActivity dynamicShuffleChartActivity = this.activity;
        dynamicShuffleChartActivity.showSnackBarWithAction(s, dynamicShuffleChartActivity.getString(
                R.string.try_again), new ActionClickListener(this, 1));
    }
}
