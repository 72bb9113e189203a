/*
 * Models the "app_config" object of the configuration answer as Gson reads it: nested blocks for
 * home settings, API settings, banners, name tunes, feature switches, offline consent text,
 * history query values and the default language, along with language maps, banner chart ids, home
 * card order, supported charts and a few single strings. The class only stores data.
 * AppConfigDataManipulator reaches it through AppConfigParentDTO and wraps the getters, returning
 * empty maps or lists, or a blank FeatureConfigDTO, when a key was missing or no configuration has
 * been loaded. Three nested classes, NametuneDTO, CrateNametuneDTO and FeatureConfigDTO, describe
 * the name-tune and feature-switch blocks.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos;

import com.google.gson.annotations.SerializedName;
import com.vallevel.rbtsdkui.http.api_action.dtos.APIConfigDTO;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app configuration: features, languages, home cards and texts.
 */
public class AppConfigDTO implements Serializable {

    /**
     * Home screen settings; AppConfigDataManipulator.getBaseline2DtoAppConfig returns this field,
     * or null before a configuration is loaded.
     */
    @SerializedName("baseline2")
    private Baseline2DTO baseline2DTO;
    /**
     * Reuses APIConfigDTO from the parent package rather than a type defined here.
     */
    @SerializedName("api_config")
    private APIConfigDTO apiConfigDTO;
    @SerializedName("banners")
    private Banners banners;
    /**
     * Holds only the create_nametune block, so name-tune settings sit two levels deep.
     */
    @SerializedName("nametune")
    private NametuneDTO nametuneDTO;
    /**
     * When this key is missing, AppConfigDataManipulator.getFeatureConfig returns a new
     * FeatureConfigDTO, so every switch reads false.
     */
    @SerializedName("feature_config")
    private FeatureConfigDTO featureConfig;
    @SerializedName("offline_cg_consent")
    private NonNetworkCGDTO offlineCGConsent;
    /**
     * Holds the query values for the history request, read through
     * AppConfigDataManipulator.getUserHistoryParams.
     */
    @SerializedName("user_history")
    private UserRbtHistoryDTO userHistory;
    /**
     * When the user has not chosen a language, handleUserLanguage saves this entry's code under
     * "language_code", provided the code is not null.
     */
    @SerializedName("default_language")
    private LanguageDTO defaultLanguage;
    /**
     * Language code to display name; read through getConfigLanguage, which returns an empty map
     * when the key is missing.
     */
    @SerializedName("languages")
    private Map<String,String> configLanguage;
    @SerializedName("catalog_languages")
    private Map<String,String> catalogLanguage;
    /**
     * Language code to chart id. getBannerChartId tries the given languages in order and falls
     * back to the "default" key; for example, with languages [hi, en] and entries {en: 12,
     * default: 7} it returns 12, and with neither language present it returns 7.
     */
    @SerializedName("banner_chart_ids")
    private Map<String,String> bannerChartIds;
    /**
     * JSON object names are text, so Gson must parse each key here as an integer; every key
     * therefore has to be numeric text.
     */
    @SerializedName("home_cards")
    private HashMap<Integer,Integer> cardIndexMap;
    /**
     * Read through getNameTuneConfig, which returns an empty list when the key is missing.
     */
    @SerializedName("nametune_languages")
    private List<String> nameTuneLanguages;
    /**
     * getSupportedChart returns the first entry whose app and circle codes match its arguments,
     * ignoring case; an entry with a null code never matches, and a null argument throws once the
     * list has an entry.
     */
    @SerializedName("supported_charts")
    private List<ChartSupportedDTO> supportedCharts;
    /**
     * Despite the field name, it holds the chart id sent under "shuffle_chart_id".
     */
    @SerializedName("shuffle_chart_id")
    private String shuffleContent;
    @SerializedName("profile_chart_id")
    private String manualProfileContent;
    /**
     * A ready-made text passed through unchanged by getTuneAlreadyPurchasedMessage.
     */
    @SerializedName("tune_already_purchased_message")
    private String tuneAlreadyPurchasedMessage;

    public Baseline2DTO getBaseline2DTO() {
        return baseline2DTO;
    }

    public void setBaseline2DTO(Baseline2DTO baseline2DTO) {
        this.baseline2DTO = baseline2DTO;
    }

    public APIConfigDTO getApiConfigDTO() {
        return apiConfigDTO;
    }

    public void setApiConfigDTO(APIConfigDTO apiConfigDTO) {
        this.apiConfigDTO = apiConfigDTO;
    }

    public Banners getBanners() {
        return banners;
    }

    public void setBanners(Banners banners) {
        this.banners = banners;
    }

    public NametuneDTO getNametuneDTO() {
        return nametuneDTO;
    }

    public void setNametuneDTO(NametuneDTO nametuneDTO) {
        this.nametuneDTO = nametuneDTO;
    }

    public FeatureConfigDTO getFeatureConfig() {
        return featureConfig;
    }

    public void setFeatureConfig(FeatureConfigDTO featureConfig) {
        this.featureConfig = featureConfig;
    }

    public NonNetworkCGDTO getOfflineCGConsent() {
        return offlineCGConsent;
    }

    public void setOfflineCGConsent(NonNetworkCGDTO offlineCGConsent) {
        this.offlineCGConsent = offlineCGConsent;
    }

    public UserRbtHistoryDTO getUserHistory() {
        return userHistory;
    }

    public void setUserHistory(UserRbtHistoryDTO userHistory) {
        this.userHistory = userHistory;
    }

    public LanguageDTO getDefaultLanguage() {
        return defaultLanguage;
    }

    public void setDefaultLanguage(LanguageDTO defaultLanguage) {
        this.defaultLanguage = defaultLanguage;
    }

    public Map<String,String> getConfigLanguage() {
        return configLanguage;
    }

    public void setConfigLanguage(Map<String,String> configLanguage) {
        this.configLanguage = configLanguage;
    }

    public Map<String,String> getCatalogLanguage() {
        return catalogLanguage;
    }

    public void setCatalogLanguage(Map<String,String> catalogLanguage) {
        this.catalogLanguage = catalogLanguage;
    }

    public Map<String,String> getBannerChartIds() {
        return bannerChartIds;
    }

    public void setBannerChartIds(Map<String,String> bannerChartIds) {
        this.bannerChartIds = bannerChartIds;
    }

    public HashMap<Integer,Integer> getCardIndexMap() {
        return cardIndexMap;
    }

    public void setCardIndexMap(HashMap<Integer,Integer> cardIndexMap) {
        this.cardIndexMap = cardIndexMap;
    }

    public List<String> getNameTuneLanguages() {
        return nameTuneLanguages;
    }

    public void setNameTuneLanguages(List<String> nameTuneLanguages) {
        this.nameTuneLanguages = nameTuneLanguages;
    }

    public List<ChartSupportedDTO> getSupportedCharts() {
        return supportedCharts;
    }

    public void setSupportedCharts(List<ChartSupportedDTO> supportedCharts) {
        this.supportedCharts = supportedCharts;
    }

    public String getShuffleContent() {
        return shuffleContent;
    }

    public void setShuffleContent(String shuffleContent) {
        this.shuffleContent = shuffleContent;
    }

    public String getManualProfileContent() {
        return manualProfileContent;
    }

    public void setManualProfileContent(String manualProfileContent) {
        this.manualProfileContent = manualProfileContent;
    }

    public String getTuneAlreadyPurchasedMessage() {
        return tuneAlreadyPurchasedMessage;
    }

    public void setTuneAlreadyPurchasedMessage(String tuneAlreadyPurchasedMessage) {
        this.tuneAlreadyPurchasedMessage = tuneAlreadyPurchasedMessage;
    }

    /** Name tune settings. */
    public static class NametuneDTO implements Serializable {
        /**
         * Null when the name-tune block has no create_nametune key.
         */
        @SerializedName("create_nametune")
        private CrateNametuneDTO crateNametuneDTO;

        public CrateNametuneDTO getCrateNametuneDTO() {
            return crateNametuneDTO;
        }

        public void setCrateNametuneDTO(CrateNametuneDTO crateNametuneDTO) {
            this.crateNametuneDTO = crateNametuneDTO;
        }

    }

    /** Settings of name tune creation. */
    public static class CrateNametuneDTO implements Serializable {
        @SerializedName("celebrity_name")
        private String celebrityName;

        public String getCelebrityName() {
            return celebrityName;
        }

        public void setCelebrityName(String celebrityName) {
            this.celebrityName = celebrityName;
        }

    }

    /** Feature switches. */
    public static class FeatureConfigDTO implements Serializable {
        /**
         * These are primitive booleans, so a switch missing from the JSON reads false instead of
         * null.
         */
        @SerializedName("create_nametune_supported")
        private boolean createNameTuneSupported;
        @SerializedName("show_confirmation_for_profile_tune")
        private boolean shownConfirmationForProfileTune;
        @SerializedName("show_multi_plans_in_my_account")
        private boolean showMultiPlansInMyAccount;
        @SerializedName("show_download_count")
        private boolean showDownloadCount;
        @SerializedName("prefix_zero_in_msisdn")
        private boolean prefixZeroInMsisdnDisplaySupported;
        /**
         * Has a getter but no setter, so only Gson fills it when parsing.
         */
        @SerializedName("delete_last_selection")
        private boolean deleteLastSelection;

        /** Whether the last active tune may be deactivated without a confirmation. */
        public boolean isDeleteLastSelection() {
            return deleteLastSelection;
        }

        public boolean isCreateNameTuneSupported() {
            return createNameTuneSupported;
        }

        public void setCreateNameTuneSupported(boolean createNameTuneSupported) {
            this.createNameTuneSupported = createNameTuneSupported;
        }

        public boolean isShownConfirmationForProfileTune() {
            return shownConfirmationForProfileTune;
        }

        public void setShownConfirmationForProfileTune(boolean shownConfirmationForProfileTune) {
            this.shownConfirmationForProfileTune = shownConfirmationForProfileTune;
        }

        public boolean isShowMultiPlansInMyAccount() {
            return showMultiPlansInMyAccount;
        }

        public void setShowMultiPlansInMyAccount(boolean showMultiPlansInMyAccount) {
            this.showMultiPlansInMyAccount = showMultiPlansInMyAccount;
        }

        public boolean isShowDownloadCount() {
            return showDownloadCount;
        }

        public void setShowDownloadCount(boolean showDownloadCount) {
            this.showDownloadCount = showDownloadCount;
        }

        public boolean isPrefixZeroInMsisdnDisplaySupported() {
            return prefixZeroInMsisdnDisplaySupported;
        }

        public void setPrefixZeroInMsisdnDisplaySupported(boolean prefixZeroInMsisdnDisplaySupported) {
            this.prefixZeroInMsisdnDisplaySupported = prefixZeroInMsisdnDisplaySupported;
        }

    }

}
