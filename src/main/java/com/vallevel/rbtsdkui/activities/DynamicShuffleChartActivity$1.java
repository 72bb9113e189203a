/*
 * Handles the user-defined playlist response. When the response carries at least one asset, it
 * appends one playlist row to the activity's list and shows the list. In every outcome it then
 * calls loadItems, so the chart rows are fetched and appended after that row.
 */
package com.vallevel.rbtsdkui.activities;

import android.view.View;

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.ListOfUserDefinedPlaylistDTO;
import com.vallevel.rbtsdkui.model.SimpleAdapterItem;
import com.vallevel.rbtsdkui.sdkvalues.R;

class DynamicShuffleChartActivity$1 implements AppBaselineCallback<ListOfUserDefinedPlaylistDTO> {
    public final DynamicShuffleChartActivity activity;

    public DynamicShuffleChartActivity$1(DynamicShuffleChartActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void success(ListOfUserDefinedPlaylistDTO object) {
        ListOfUserDefinedPlaylistDTO resultListOfUDPDTO = (ListOfUserDefinedPlaylistDTO) object;
        if (resultListOfUDPDTO != null && resultListOfUDPDTO.getAssets() != null && resultListOfUDPDTO.getAssets().size() > 0) {
            // Type 1 marks the playlist row, while chart rows use type 2; its children are the
            // assets wrapped by DynamicShuffleChartActivity$1$1.
            this.activity.dataList.add(new SimpleAdapterItem(1, "-7896665", this.activity.getString(R.string.caller_tune_toolbar_title), null,
                    new DynamicShuffleChartActivity$1$1(this, resultListOfUDPDTO)));
            this.activity.recyclerView.post(() -> this.activity.listAdapter.notifyDataSetChanged());
            this.activity.recyclerView.setVisibility(View.VISIBLE);
            this.activity.emptyContainer.setVisibility(View.GONE);
        }
        // Runs even for a null or empty response; once a row is added, loadItems shows the footer
        // spinner instead of the full-screen progress.
        this.activity.loadItems();
    }

    @Override
    public final void failure(String error) {
        this.activity.loadItems();
    }
}
