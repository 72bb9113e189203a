/*
 * Receives the result of a ChartItemDTO request as an AppBaselineCallback. The constructor,
 * failure and success each end in throw null, which raises a NullPointerException. Before that,
 * success reads the chart's total item count and tone list.
 */
package com.vallevel.rbtsdkui.fragment;

import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;

class FragmentPreBuyAudio$13 implements AppBaselineCallback<ChartItemDTO>
{
    public FragmentPreBuyAudio$13() {
        throw null;
    }

    @Override
    public final void failure(final String message) {
        throw null;
    }
    
    @Override
    public final void success(final ChartItemDTO chartItemDTO) {
        chartItemDTO.getTotalItemCount();
        chartItemDTO.getRingBackToneDTOS();
        throw null;
    }
}
