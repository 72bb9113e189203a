/*
 * Runs one of several deferred UI updates, chosen by index, against whatever object was passed in,
 * so one Runnable type serves chart, home and search screens. Each case casts object to the type
 * it expects.
 */
package com.vallevel.rbtsdkui.activities;

import com.vallevel.rbtsdkui.adapter.DynamicShuffleChartAdapter;
import com.vallevel.rbtsdkui.http.api_action.dtos.userjourneynotifi.ServerSyncHelper;

// index selects which action runs on the given object
public final class ChartUpdateRunnable implements Runnable {

    public final int index;
    public final Object object;

    public ChartUpdateRunnable(final Object object, final int index) {
        this.index = index;
        this.object = object;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0:
                final DynamicShuffleChartActivity activity = ((DynamicShuffleChartActivity$1) object).activity;
                // The insert is reported at the current list size, so with 5 items in dataList the
                // adapter hears of an insert at position 5; the list then scrolls back to the top.
                activity.listAdapter.notifyItemInserted(activity.dataList.size());
                activity.recyclerView.scrollToPosition(0);
                break;
            case 1:
                HomeActivity homeActivity = (HomeActivity) object;
                // The sync call gets a HomeActivity$6 callback bound to the same activity.
                ServerSyncHelper.pushNotifyLaunchRequest(homeActivity, new HomeActivity$6(homeActivity));
                break;
            case 2:
                ((DynamicShuffleChartActivity) object).listAdapter.notifyDataSetChanged();
                break;
            case 3:
                ((DynamicShuffleChartAdapter) object).notifyDataSetChanged();
                break;
            default:
                RBTSDKSearchActivity activity1 = (RBTSDKSearchActivity) object;
                // The search is skipped once the activity is finishing or destroyed, so a late run
                // does not act on a closed screen; it reuses the query already stored in
                // searchQuery.
                if (!activity1.isFinishing() && !activity1.isDestroyed()) {
                    activity1.performSearch(activity1.searchQuery);
                }
                break;
        }
    }
}
