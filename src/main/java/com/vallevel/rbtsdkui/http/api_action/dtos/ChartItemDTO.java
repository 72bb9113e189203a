/*
 * Gson fills a chart's header fields, one page of its tones, their availability and a play rule.
 * convert then copies most of the header and the tones into a RingBackToneDTO, so screens that
 * take tones can show the whole chart as one item.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.AvailabilityDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import java.io.Serializable;
import java.util.List;

/**
 * A chart: its header and one page of its tones.
 */
public class ChartItemDTO implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    /**
     * Read as the EModeSubType enum; with Gson's default enum handling, an unknown subtype string
     * yields null.
     */
    @SerializedName("subtype")
    private APIRequestParameters.EModeSubType subType;
    @SerializedName("caption")
    private String caption;
    @SerializedName("chart_name")
    private String chartName;
    @SerializedName("canonical_name")
    private String canonicalName;
    @SerializedName("primary_image")
    private String primaryImage;
    /**
     * Two counts are kept, item_count and total_item_count. Because both are ints, absent keys
     * leave them at 0; only totalItemCount reaches convert.
     */
    @SerializedName("item_count")
    private int itemCount;
    @SerializedName("total_item_count")
    private int totalItemCount;
    /**
     * The tones of this page, from the key items; null when the key is absent.
     */
    @SerializedName("items")
    private List<RingBackToneDTO> ringBackToneDTOS;
    @SerializedName("availability")
    private List<AvailabilityDTO> availability;
    /**
     * The chart's play rule; convert does not copy it.
     */
    @SerializedName("playrule")
    private PlayRuleDTO playRuleDTO;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public APIRequestParameters.EModeSubType getSubType() {
        return subType;
    }

    public void setSubType(APIRequestParameters.EModeSubType subType) {
        this.subType = subType;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getChartName() {
        return chartName;
    }

    public void setChartName(String chartName) {
        this.chartName = chartName;
    }

    public String getCanonicalName() {
        return canonicalName;
    }

    public void setCanonicalName(String canonicalName) {
        this.canonicalName = canonicalName;
    }

    public String getPrimaryImage() {
        return primaryImage;
    }

    public void setPrimaryImage(String primaryImage) {
        this.primaryImage = primaryImage;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getTotalItemCount() {
        return totalItemCount;
    }

    public void setTotalItemCount(int totalItemCount) {
        this.totalItemCount = totalItemCount;
    }

    public List<RingBackToneDTO> getRingBackToneDTOS() {
        return ringBackToneDTOS;
    }

    public void setRingBackToneDTOS(List<RingBackToneDTO> ringBackToneDTOS) {
        this.ringBackToneDTOS = ringBackToneDTOS;
    }

    public List<AvailabilityDTO> getAvailability() {
        return availability;
    }

    public void setAvailability(List<AvailabilityDTO> availability) {
        this.availability = availability;
    }

    public PlayRuleDTO getPlayRuleDTO() {
        return playRuleDTO;
    }

    public void setPlayRuleDTO(PlayRuleDTO playRuleDTO) {
        this.playRuleDTO = playRuleDTO;
    }

    /** The chart as a tone container (its tones as items), for the screens that take tones. */
    public RingBackToneDTO convert() {
        // Builds a new RingBackToneDTO on each call. itemCount, canonicalName and playRuleDTO are
        // not carried over.
        RingBackToneDTO dto = new RingBackToneDTO();
        dto.setId(id);
        dto.setType(type);
        dto.setSubType(subType);
        // chartName fills both name and chartName of the result, so the chart name shows wherever
        // a tone's name would.
        dto.setName(chartName);
        dto.setChartName(chartName);
        dto.setCaption(caption);
        dto.setPrimaryImage(primaryImage);
        // The tones become the result's items, so it acts as a container for this page's tones.
        dto.setItems(ringBackToneDTOS);
        dto.setAvailability(availability);
        // Stored as text: a totalItemCount of 57 gives "57", and an absent key gives "0".
        dto.setChart_item_count(String.valueOf(totalItemCount));
        return dto;
    }
}
