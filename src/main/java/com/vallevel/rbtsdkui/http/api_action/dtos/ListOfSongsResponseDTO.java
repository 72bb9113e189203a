/*
 * Carries one reply of the user's tunes as four lists, current tones and charts plus downloaded
 * tones and charts, together with the paging numbers offset, size and totalItemCount. Gson fills
 * each field from the key in its annotation. A list whose key is absent stays null, while the
 * three ints fall back to 0. Getters return the stored lists themselves, not copies, so edits by a
 * caller change this object.
 */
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
    @SerializedName("downloadedRingBackToneDTOS")
    private ArrayList<RingBackToneDTO> downloadedRingBackToneDTOS;
    @SerializedName("downloadedChartItemDTO")
    private ArrayList<ChartItemDTO> downloadedChartItemDTO;
    /**
     * This is the total for the whole result, as distinct from the page that offset and size
     * describe, and nothing here checks that the four lists add up to it.
     */
    @SerializedName("totalItemCount")
    private int totalItemCount;
    /**
     * Both offset and size read 0 when the reply omits them, so a real 0 cannot be told apart from
     * a missing key.
     */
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

    /** The tones and charts of the user's history (bought before), listed after the active ones. */
    public ArrayList<RingBackToneDTO> getDownloadedRingBackToneDTOS() {
        // Returns the stored list, or null if the reply had no downloadedRingBackToneDTOS key.
        return downloadedRingBackToneDTOS;
    }

    public void setDownloadedRingBackToneDTOS(ArrayList<RingBackToneDTO> downloadedRingBackToneDTOS) {
        this.downloadedRingBackToneDTOS = downloadedRingBackToneDTOS;
    }

    public ArrayList<ChartItemDTO> getDownloadedChartItemDTO() {
        return downloadedChartItemDTO;
    }

    public void setDownloadedChartItemDTO(ArrayList<ChartItemDTO> downloadedChartItemDTO) {
        this.downloadedChartItemDTO = downloadedChartItemDTO;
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
