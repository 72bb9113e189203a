package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's tunes: the play rules as tones plus the charts (shuffles) they belong to.
 */
public class ListOfSongsResponseDTO implements Serializable {

    @SerializedName("ringBackToneDTOS")
    private ArrayList ringBackToneDTOS;
    @SerializedName("chartItemDTO")
    private ArrayList chartItemDTO;
    @SerializedName("totalItemCount")
    private int totalItemCount;

    public ArrayList getRingBackToneDTOS() {
        return ringBackToneDTOS;
    }

    public void setRingBackToneDTOS(ArrayList ringBackToneDTOS) {
        this.ringBackToneDTOS = ringBackToneDTOS;
    }

    public ArrayList getChartItemDTO() {
        return chartItemDTO;
    }

    public void setChartItemDTO(ArrayList chartItemDTO) {
        this.chartItemDTO = chartItemDTO;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

}
