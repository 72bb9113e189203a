/*
 * Models the home screen block of the app configuration as Gson reads it: promotion and event
 * promotion data, the contest settings, the default home tab, a recommendation switch, per-status
 * texts and snack bar settings. The class only stores values and has one getter and setter per
 * field. AppConfigDataManipulator reaches it through getBaseline2DtoAppConfig, which returns null
 * before a configuration is loaded. getContestBannersPath then reads the contest banner paths from
 * the contest block, accepting either a list or a single string.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos;

import com.google.gson.annotations.SerializedName;
import com.vallevel.rbtsdkui.model.PromoDTO;
import java.io.Serializable;
import java.util.Map;

/**
 * Home screen settings: promotion, contest, default tab.
 */
public class Baseline2DTO implements Serializable {

    /**
     * Uses PromoDTO from the model package rather than a type from this configuration package.
     */
    @SerializedName("promo")
    private PromoDTO promoDTO;
    @SerializedName("event_promotion")
    private EventPromotion eventPromotionDTO;
    /**
     * getContestBannersPath returns null when this block is missing; otherwise it turns the
     * block's banner paths into a list of strings.
     */
    @SerializedName("contest")
    private ContestFeatureDTO contestFeatureDTO;
    /**
     * Kept as the raw tab name sent; this class does not check it.
     */
    @SerializedName("home_default_tab")
    private String homeDefaultTab;
    /**
     * A primitive boolean, so it reads false when the key is missing.
     */
    @SerializedName("store_recommendation_required")
    private boolean storeRecommendationRequired;
    /**
     * Maps a string key to the texts for that state, each holding the message shown when setting a
     * tune is disabled.
     */
    @SerializedName("user_status_data")
    private Map<String,UserStatusActionDataModel> userStatusData;
    @SerializedName("snack_bar_properties")
    private SnackBarProperties snackBarProperties;

    public PromoDTO getPromoDTO() {
        return promoDTO;
    }

    public void setPromoDTO(PromoDTO promoDTO) {
        this.promoDTO = promoDTO;
    }

    public EventPromotion getEventPromotionDTO() {
        return eventPromotionDTO;
    }

    public void setEventPromotionDTO(EventPromotion eventPromotionDTO) {
        this.eventPromotionDTO = eventPromotionDTO;
    }

    public ContestFeatureDTO getContestFeatureDTO() {
        return contestFeatureDTO;
    }

    public void setContestFeatureDTO(ContestFeatureDTO contestFeatureDTO) {
        this.contestFeatureDTO = contestFeatureDTO;
    }

    public String getHomeDefaultTab() {
        return homeDefaultTab;
    }

    public void setHomeDefaultTab(String homeDefaultTab) {
        this.homeDefaultTab = homeDefaultTab;
    }

    public boolean isStoreRecommendationRequired() {
        return storeRecommendationRequired;
    }

    public void setStoreRecommendationRequired(boolean storeRecommendationRequired) {
        this.storeRecommendationRequired = storeRecommendationRequired;
    }

    public Map<String,UserStatusActionDataModel> getUserStatusData() {
        return userStatusData;
    }

    public void setUserStatusData(Map<String,UserStatusActionDataModel> userStatusData) {
        this.userStatusData = userStatusData;
    }

    public SnackBarProperties getSnackBarProperties() {
        return snackBarProperties;
    }

    public void setSnackBarProperties(SnackBarProperties snackBarProperties) {
        this.snackBarProperties = snackBarProperties;
    }

}
