/*
 * Opens the screen for a fetched chart. On success with a non-null chart, it adds the chart to the
 * given intent under "key:data-item" and routes the intent through FlowManager with the manager's
 * context. A null chart or a failure opens nothing.
 */
package com.vallevel.rbtsdkui;

import android.content.Intent;

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;

class ChartItemCallback implements AppBaselineCallback<ChartItemDTO> {
    private final Intent intent;
    private final AppManager appManager;

    ChartItemCallback(AppManager appManager, Intent intent) {
        this.appManager = appManager;
        this.intent = intent;
    }

    @Override
    public void success(ChartItemDTO chartItem) {
        if (chartItem != null) {
            chartItem.getRingBackToneDTOS().size();
            intent.putExtra("key:data-item", chartItem);
            FlowManager.routeLaunchIntent(appManager.context, intent);
        }
    }

    @Override
    public void failure(String error) {

    }
}
