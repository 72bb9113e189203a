/*
 * Handles the dynamic shuffle chart response, appending one type-2 row per chart after any
 * playlist row already listed. Both outcomes clear the adapter's loading flag, ending the footer
 * spinner set by loadItems. The full-screen error replaces the list only when no rows exist;
 * otherwise existing rows stay and the last item is redrawn.
 */
package com.vallevel.rbtsdkui.activities;

import android.text.TextUtils;
import android.view.View;

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.model.SimpleAdapterItem;
import com.vallevel.rbtsdkui.sdkvalues.R;

class DynamicShuffleChartActivity$2 implements AppBaselineCallback<DynamicChartItemDTO> {

    public final DynamicShuffleChartActivity activity;

    public DynamicShuffleChartActivity$2(DynamicShuffleChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void success(DynamicChartItemDTO object) {
        DynamicChartItemDTO obj = (DynamicChartItemDTO) object;
        this.activity.listAdapter.loading = false;
        if (obj != null && obj.getItems() != null && obj.getItems().size() > 0) {
            for (RingBackToneDTO item : obj.getItems()) {
                String itemId = item.getId();
                // The title falls back from name to chart name to the default screen title; for
                // name "" and chart name "Top 20", the row is titled "Top 20".
                String title = !TextUtils.isEmpty(item.getName()) ? item.getName() : !TextUtils.isEmpty(item.getChartName()) ?
                        item.getChartName() : this.activity.getString(R.string.dynamic_shuffle_toolbar_title);
                SimpleAdapterItem adapterItem = new SimpleAdapterItem(2,
                        itemId, title, null, new DynamicShuffleChartActivity$2$1(this, item));
                this.activity.dataList.add(adapterItem);

            }
            // A full refresh redraws every row, including the last one, so no separate notify is
            // needed for the loading flag.
            this.activity.recyclerView.post(this.activity.listAdapter::notifyDataSetChanged);
            this.activity.recyclerView.setVisibility(View.VISIBLE);
            this.activity.emptyContainer.setVisibility(View.GONE);
        } else if (this.activity.dataList.size() < 1) {
            DynamicShuffleChartActivity.showError(this.activity, this.activity.getString(
                    R.string.error_no_data_available));
        } else {
            // There are no charts but a playlist row exists, so only the last item is redrawn to
            // drop the footer spinner.
            this.activity.listAdapter.notifyItemChanged(this.activity.listAdapter.getItemCount() - 1);
        }
    }

    @Override
    public final void failure(String error) {
        // Ends the footer spinner shown while chart rows load after the playlist row.
        this.activity.listAdapter.loading = false;
        this.activity.listAdapter.notifyItemChanged(this.activity.listAdapter.getItemCount() - 1);
        // Errors are shown full screen only when the list is empty, so a loaded playlist row stays
        // visible.
        if (this.activity.dataList.size() < 1) {
            DynamicShuffleChartActivity.showError(this.activity, error);
        }
    }
}
