package com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos;

import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the app configuration that GetAppConfigRequest loaded and answers the screens' questions
 * about it. Before a configuration is loaded every answer is empty (never null for maps/lists).
 */
public class AppConfigDataManipulator {

    private static AppConfigParentDTO appConfigParentDTO;

    public static AppConfigParentDTO getAppConfigParentDTO() {
        return appConfigParentDTO;
    }

    public static void setAppConfigParentDTO(AppConfigParentDTO dto) {
        appConfigParentDTO = dto;
    }

    private static AppConfigDTO config() {
        return appConfigParentDTO != null ? appConfigParentDTO.getAppConfigDTO() : null;
    }

    public static Baseline2DTO getBaseline2DtoAppConfig() {
        AppConfigDTO config = config();
        return config != null ? config.getBaseline2DTO() : null;
    }

    public static AppConfigDTO.FeatureConfigDTO getFeatureConfig() {
        AppConfigDTO config = config();
        return config != null && config.getFeatureConfig() != null ? config.getFeatureConfig() : new AppConfigDTO.FeatureConfigDTO();
    }

    /** Language code to display name of the languages the SDK offers. */
    public static Map<String, String> getConfigLanguage() {
        AppConfigDTO config = config();
        return config != null && config.getConfigLanguage() != null ? config.getConfigLanguage() : new HashMap<>();
    }

    /** Language code to the catalog's language name. */
    public static Map<String, String> getCatalogLanguage() {
        AppConfigDTO config = config();
        return config != null && config.getCatalogLanguage() != null ? config.getCatalogLanguage() : new HashMap<>();
    }

    /** Home card position to card type. */
    public static HashMap<Integer, Integer> getCardIndexMap() {
        AppConfigDTO config = config();
        return config != null && config.getCardIndexMap() != null ? config.getCardIndexMap() : new HashMap<>();
    }

    public static LanguageDTO getDefaultSDKLanguage() {
        AppConfigDTO config = config();
        return config != null ? config.getDefaultLanguage() : null;
    }

    public static NonNetworkCGDTO getOfflineCGConsent() {
        AppConfigDTO config = config();
        return config != null ? config.getOfflineCGConsent() : null;
    }

    public static UserRbtHistoryDTO getUserHistoryParams() {
        AppConfigDTO config = config();
        return config != null ? config.getUserHistory() : null;
    }

    public static String getTuneAlreadyPurchasedMessage() {
        AppConfigDTO config = config();
        return config != null ? config.getTuneAlreadyPurchasedMessage() : null;
    }

    public static String getShuffleContent() {
        AppConfigDTO config = config();
        return config != null ? config.getShuffleContent() : null;
    }

    public static String getManualProfileContent() {
        AppConfigDTO config = config();
        return config != null ? config.getManualProfileContent() : null;
    }

    /** Languages name tunes can be created in. */
    public static List<String> getNameTuneConfig() {
        AppConfigDTO config = config();
        return config != null && config.getNameTuneLanguages() != null ? config.getNameTuneLanguages() : new ArrayList<>();
    }

    /** Banner image paths of the contest, as a list of strings (the config may hold one or several). */
    public static List<String> getContestBannersPath() {
        Baseline2DTO baseline2DTO = getBaseline2DtoAppConfig();
        if (baseline2DTO == null || baseline2DTO.getContestFeatureDTO() == null) return null;
        Object paths = baseline2DTO.getContestFeatureDTO().getBannersPathList();
        if (paths instanceof List) {
            List<String> list = new ArrayList<>();
            for (Object path : (List<?>) paths) list.add(String.valueOf(path));
            return list;
        }
        return paths instanceof String ? Collections.singletonList((String) paths) : null;
    }

    /** The chart configured for this app and circle, or null. */
    public static ChartSupportedDTO getSupportedChart(String appCode, String circleCode) {
        AppConfigDTO config = config();
        if (config == null || config.getSupportedCharts() == null) return null;
        for (ChartSupportedDTO chart : config.getSupportedCharts()) {
            if (appCode.equalsIgnoreCase(chart.getAppCode()) && circleCode.equalsIgnoreCase(chart.getCircleCode())) {
                return chart;
            }
        }
        return null;
    }

    /** The banner chart of the first listed language that has one, else the "default" entry. */
    public static String getBannerChartId(List languages) {
        AppConfigDTO config = config();
        if (config == null || config.getBannerChartIds() == null) return null;
        Map<String, String> ids = config.getBannerChartIds();
        if (languages != null) {
            for (Object language : languages) {
                String id = ids.get(String.valueOf(language));
                if (id != null) return id;
            }
        }
        return ids.get("default");
    }

    /**
     * Once the user's subscription is known: when the user has not chosen a language yet, the
     * configuration's default language becomes the chosen one.
     */
    public static void handleUserLanguage(UserSubscriptionDTO userSubscription) {
        if (userSubscription == null) return;
        if (SharedPrefProviderKt.INSTANCE.getBoolean("is_language_selected", false)) return;
        LanguageDTO defaultLanguage = getDefaultSDKLanguage();
        if (defaultLanguage != null && defaultLanguage.getLanguageCode() != null) {
            SharedPrefProviderKt.INSTANCE.putString("language_code", defaultLanguage.getLanguageCode());
        }
    }
}
