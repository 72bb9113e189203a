/*
 * Models one catalog item as Gson reads it: a single tone, or a container such as a chart whose
 * items list holds further items of this same type. Besides display data such as names, artist,
 * image, preview stream, language and genre, it carries chart membership, pricing lists for
 * individual and subscription purchase, availability, and optional play rule and asset links.
 * Every accessor reads or writes its field directly, and getters return the stored lists
 * themselves, not copies.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.AvailabilityDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import java.io.Serializable;
import java.util.List;

/**
 * A catalog item: a ring back tone, or a chart/shuffle/name tune container with its items.
 */
public class RingBackToneDTO implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("type")
    private String type;
    /**
     * Key subtype maps to an enum, and Gson leaves it null when the text matches no constant, so
     * callers must allow for a null subtype.
     */
    @SerializedName("subtype")
    private APIRequestParameters.EModeSubType subType;
    @SerializedName("name")
    private String name;
    @SerializedName("caption")
    private String caption;
    @SerializedName("track_name")
    private String trackName;
    @SerializedName("album_name")
    private String albumName;
    @SerializedName("primary_artist_name")
    private String primaryArtistName;
    @SerializedName("primary_image")
    private String primaryImage;
    /**
     * The preview address is kept as raw text and is null when the reply has none.
     */
    @SerializedName("preview_stream_url")
    private String previewStreamUrl;
    @SerializedName("language")
    private String language;
    @SerializedName("genre_name")
    private String genreName;
    @SerializedName("canonical_name")
    private String canonicalName;
    /**
     * chartId and chartName tie this item to a chart, and both stay null for an item sent without
     * those keys.
     */
    @SerializedName("chart_id")
    private String chartId;
    @SerializedName("chart_name")
    private String chartName;
    /**
     * The chart size is a string even though it counts items, so it must be parsed, and it can
     * differ from the actual size of items.
     */
    @SerializedName("chart_item_count")
    private String chart_item_count;
    /**
     * The clearance code and download count are kept as text, as sent, and no parsing or checks
     * happen here.
     */
    @SerializedName("clearance_status_code")
    private String clearanceStatusCode;
    @SerializedName("display_download_count")
    private String displayDownloadCount;
    @SerializedName("display_type")
    private String displayType;
    /**
     * ringBackMusic and shuffle are primitives, so an item whose reply omits them reads as false.
     */
    @SerializedName("ringback_music")
    private boolean ringBackMusic;
    @SerializedName("shuffle")
    private boolean shuffle;
    /**
     * This list refers back to this same type, so each child may hold its own items and walking a
     * chart fully means recursing. It is null for an item sent without an items key.
     */
    @SerializedName("items")
    private List<RingBackToneDTO> items;
    @SerializedName("availability")
    private List<AvailabilityDTO> availability;
    /**
     * JSON key individual maps to pricingIndividualDTOS, and key subscription below maps to
     * pricingSubscriptionDTOS. The annotation must stay if a field is renamed, or Gson will no
     * longer fill it.
     */
    @SerializedName("individual")
    private List<PricingIndividualDTO> pricingIndividualDTOS;
    @SerializedName("subscription")
    private List<PricingSubscriptionDTO> pricingSubscriptionDTOS;
    /**
     * Key playrule maps to a nested PlayRuleDTO, and key asset below maps to an AssetDTO. Each is
     * null when the reply omits its key.
     */
    @SerializedName("playrule")
    private PlayRuleDTO playRuleDTO;
    @SerializedName("asset")
    private AssetDTO assetDTO;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getTrackName() {
        return trackName;
    }

    public void setTrackName(String trackName) {
        this.trackName = trackName;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getPrimaryArtistName() {
        return primaryArtistName;
    }

    public void setPrimaryArtistName(String primaryArtistName) {
        this.primaryArtistName = primaryArtistName;
    }

    public String getPrimaryImage() {
        return primaryImage;
    }

    public void setPrimaryImage(String primaryImage) {
        this.primaryImage = primaryImage;
    }

    public String getPreviewStreamUrl() {
        return previewStreamUrl;
    }

    public void setPreviewStreamUrl(String previewStreamUrl) {
        this.previewStreamUrl = previewStreamUrl;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getGenreName() {
        return genreName;
    }

    public void setGenreName(String genreName) {
        this.genreName = genreName;
    }

    public String getCanonicalName() {
        return canonicalName;
    }

    public void setCanonicalName(String canonicalName) {
        this.canonicalName = canonicalName;
    }

    public String getChartId() {
        return chartId;
    }

    public void setChartId(String chartId) {
        this.chartId = chartId;
    }

    public String getChartName() {
        return chartName;
    }

    public void setChartName(String chartName) {
        this.chartName = chartName;
    }

    public String getChart_item_count() {
        return chart_item_count;
    }

    public void setChart_item_count(String chart_item_count) {
        this.chart_item_count = chart_item_count;
    }

    public String getClearanceStatusCode() {
        return clearanceStatusCode;
    }

    public void setClearanceStatusCode(String clearanceStatusCode) {
        this.clearanceStatusCode = clearanceStatusCode;
    }

    public String getDisplayDownloadCount() {
        return displayDownloadCount;
    }

    public void setDisplayDownloadCount(String displayDownloadCount) {
        this.displayDownloadCount = displayDownloadCount;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public boolean isRingBackMusic() {
        return ringBackMusic;
    }

    public void setRingBackMusic(boolean ringBackMusic) {
        this.ringBackMusic = ringBackMusic;
    }

    public boolean isShuffle() {
        return shuffle;
    }

    public void setShuffle(boolean shuffle) {
        this.shuffle = shuffle;
    }

    /**
     * Returns the stored list, so adding to it changes this item's children directly.
     */
    public List<RingBackToneDTO> getItems() {
        return items;
    }

    public void setItems(List<RingBackToneDTO> items) {
        this.items = items;
    }

    public List<AvailabilityDTO> getAvailability() {
        return availability;
    }

    public void setAvailability(List<AvailabilityDTO> availability) {
        this.availability = availability;
    }

    public List<PricingIndividualDTO> getPricingIndividualDTOS() {
        return pricingIndividualDTOS;
    }

    public void setPricingIndividualDTOS(List<PricingIndividualDTO> pricingIndividualDTOS) {
        this.pricingIndividualDTOS = pricingIndividualDTOS;
    }

    public List<PricingSubscriptionDTO> getPricingSubscriptionDTOS() {
        return pricingSubscriptionDTOS;
    }

    public void setPricingSubscriptionDTOS(List<PricingSubscriptionDTO> pricingSubscriptionDTOS) {
        this.pricingSubscriptionDTOS = pricingSubscriptionDTOS;
    }

    public PlayRuleDTO getPlayRuleDTO() {
        return playRuleDTO;
    }

    public void setPlayRuleDTO(PlayRuleDTO playRuleDTO) {
        this.playRuleDTO = playRuleDTO;
    }

    public AssetDTO getAssetDTO() {
        return assetDTO;
    }

    public void setAssetDTO(AssetDTO assetDTO) {
        this.assetDTO = assetDTO;
    }

}
