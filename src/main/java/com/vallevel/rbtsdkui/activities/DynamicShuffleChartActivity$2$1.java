/*
 * An ArrayList holding a chart's tones as the child list of one chart row, kept together with the
 * creating callback and the chart.
 */
package com.vallevel.rbtsdkui.activities;

import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;

import java.util.ArrayList;

class DynamicShuffleChartActivity$2$1 extends ArrayList<Object> {
    public final DynamicShuffleChartActivity$2 this$1;
    public final RingBackToneDTO val$dynamicItem;

    public DynamicShuffleChartActivity$2$1(DynamicShuffleChartActivity$2 callback, RingBackToneDTO ringBackToneDTO) {
        this.this$1 = callback;
        this.val$dynamicItem = ringBackToneDTO;
        // A chart with null items yields an empty child list rather than an exception.
        if (ringBackToneDTO.getItems() != null) {
            addAll(ringBackToneDTO.getItems());
        }
    }
}
