/*
 * Holds a purchased-tunes reply as two lists, single tones and chart items, plus a total count,
 * with Gson filling each field by the key in its annotation.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's purchased tunes.
 */
public class ListOfPurchasedSongsResponseDTO implements Serializable {

    @SerializedName("ringBackToneDTOS")
    private ArrayList<RingBackToneDTO> ringBackToneDTOS;
    @SerializedName("chartItemDTO")
    private ArrayList<ChartItemDTO> chartItemDTO;
    /**
     * Being primitive, this reads as 0 when the reply omits totalItemCount, and nothing here ties
     * it to the sizes of the two lists.
     */
    @SerializedName("totalItemCount")
    private int totalItemCount;

    public ArrayList<RingBackToneDTO> getRingBackToneDTOS() {
        return ringBackToneDTOS;
    }

    public void setRingBackToneDTOS(ArrayList<RingBackToneDTO> ringBackToneDTOS) {
        this.ringBackToneDTOS = ringBackToneDTOS;
    }

    public ArrayList<ChartItemDTO> getChartItemDTO() {
        return chartItemDTO;
    }

    public void setChartItemDTO(ArrayList<ChartItemDTO> chartItemDTO) {
        this.chartItemDTO = chartItemDTO;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

}
