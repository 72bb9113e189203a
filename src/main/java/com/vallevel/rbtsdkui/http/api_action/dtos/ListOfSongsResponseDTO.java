package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's tunes: the play rules as tones plus the charts (shuffles) they belong to.
 */
public class ListOfSongsResponseDTO implements Serializable {

    @SerializedName("ringBackToneDTOS")
    private ArrayList<RingBackToneDTO> ringBackToneDTOS;
    @SerializedName("chartItemDTO")
    private ArrayList<ChartItemDTO> chartItemDTO;
    @SerializedName("totalItemCount")
    private int totalItemCount;
    @SerializedName("offset")
    private int offset;
    @SerializedName("size")
    private int size;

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

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

}
