/*
 * Holds the SDK's feature switches as text in a static map of module name to key/value map, and
 * answers them as booleans, a string and an int. The class initializer fills DEFAULTS and calls
 * loadValues, which rebuilds the map from DEFAULTS, a few extra MainApp entries and the Config
 * module's Debug entry. Every read goes through value(), which first calls init so that an emptied
 * map is refilled. setValue writes into the MainApp module only, and any later loadValues call
 * (reload, fetchDefaultConfigurationData) drops such writes again.
 */
package com.vallevel.rbtsdkui.configuration;

import java.util.HashMap;
import java.util.Map;

/**
 * Feature switches of the SDK, kept as module name to (key to "TRUE"/"FALSE"/value) maps in
 * configurationValues. The switches live in the {@code Modules.MainApp} module; {@code Config}
 * holds the debug flag. loadValues() (and its aliases init/reload/fetchDefaultConfigurationData)
 * puts the defaults back; setValue() changes one switch (e.g. from the app config or a test).
 */
public class AppConfigurationValues {

    /**
     * Public and mutable: code that edits these maps directly changes what the getters return,
     * until the next loadValues.
     */
    public static final HashMap<String, HashMap<String, String>> configurationValues = new HashMap<>();

    /** Whether the chart tab is shown on the home screen. */
    public static boolean isChartEnable = true;

    /**
     * Holds only the MainApp defaults, which flag() reads case-insensitively; a key missing here
     * reads as false.
     */
    private static final Map<String, String> DEFAULTS = new HashMap<>();

    static {
        DEFAULTS.put("isAlwaysShowPlans", "FALSE");
        DEFAULTS.put("isAuthHeaderEnabled", "FALSE");
        DEFAULTS.put("isAutoDismissEnabled", "FALSE");
        DEFAULTS.put("isAutoPlayEnabled", "TRUE");
        DEFAULTS.put("isBaseline2Enabled", "TRUE");
        DEFAULTS.put("isBaselineMode", "FALSE");
        DEFAULTS.put("isButtonTextColorEnabled", "TRUE");
        DEFAULTS.put("isCertRepoSslPinningEnabled", "FALSE");
        DEFAULTS.put("isCertificateRepoEnabled", "FALSE");
        DEFAULTS.put("isConsentRendered", "FALSE");
        DEFAULTS.put("isContestEnabled", "FALSE");
        DEFAULTS.put("isDarkTheme", "FALSE");
        DEFAULTS.put("isDirectActivationEnabled", "FALSE");
        DEFAULTS.put("isDirectPurchaseEnabled", "FALSE");
        DEFAULTS.put("isDiscoveryEnabled", "FALSE");
        DEFAULTS.put("isDynamicBackgroundEnabled", "TRUE");
        DEFAULTS.put("isDynamicDiscoveryEnabled", "FALSE");
        DEFAULTS.put("isEnablePreBuyUDSCheck", "FALSE");
        DEFAULTS.put("isEnabled", "TRUE");
        DEFAULTS.put("isHistoryEnabled", "TRUE");
        DEFAULTS.put("isLanguageFilterEnabled", "FALSE");
        DEFAULTS.put("isLanguageFilterSupported", "FALSE");
        DEFAULTS.put("isLanguageSelectionEnabled", "TRUE");
        DEFAULTS.put("isMusicAutoPlayEnabled", "TRUE");
        DEFAULTS.put("isMyAccountEnabled", "TRUE");
        DEFAULTS.put("isNewTagHidden", "FALSE");
        DEFAULTS.put("isNewUxEnabled", "TRUE");
        DEFAULTS.put("isOdIgnored", "FALSE");
        DEFAULTS.put("isPersonalizedShuffleEnabled", "TRUE");
        DEFAULTS.put("isPlanUpgradeEnabled", "TRUE");
        DEFAULTS.put("isPreBuyDisabled", "FALSE");
        DEFAULTS.put("isPreBuyUdsCheckEnabled", "FALSE");
        DEFAULTS.put("isPurchaseMergeDisabled", "FALSE");
        DEFAULTS.put("isRadioButtonTintEnabled", "TRUE");
        DEFAULTS.put("isRecommendationEnabled", "TRUE");
        DEFAULTS.put("isRecordPermissionRequired", "FALSE");
        DEFAULTS.put("isRepurchaseAllowed", "FALSE");
        DEFAULTS.put("isServerNameEnabled", "TRUE");
        DEFAULTS.put("isShuffleAllEnabled", "TRUE");
        DEFAULTS.put("isShuffleUpgradeEnabled", "TRUE");
        DEFAULTS.put("isSplitPricingEnabled", "FALSE");
        DEFAULTS.put("isSslCertificateEnabled", "FALSE");
        DEFAULTS.put("isSslEnabled", "FALSE");
        DEFAULTS.put("isSslPinningEnabled", "FALSE");
        DEFAULTS.put("isStyledButtonEnabled", "TRUE");
        DEFAULTS.put("isTabLayoutEnabled", "TRUE");
        DEFAULTS.put("isThemeColorEnabled", "TRUE");
        DEFAULTS.put("isTopPaddingEnabled", "TRUE");
        DEFAULTS.put("isUdpEnabled", "TRUE");
        DEFAULTS.put("isUpgradeDialogEnabled", "TRUE");
        DEFAULTS.put("isUserDefinedPlaylistEnabled", "TRUE");
        DEFAULTS.put("isUserSongsFetchEnabled", "TRUE");
        DEFAULTS.put("isVisualizerEnabled", "FALSE");
        DEFAULTS.put("isWebViewAuthEnabled", "FALSE");
        DEFAULTS.put("shouldHideAboutText", "FALSE");
        DEFAULTS.put("showLanguageChangeIconAtStoreToolbar", "TRUE");
        DEFAULTS.put("useCatalogServerAsSslDomain", "FALSE");
        DEFAULTS.put("{"+"}", "");
        DEFAULTS.remove("{"+"}");
        // Runs last in the initializer, after DEFAULTS is complete, so the first getter already
        // sees the defaults.
        loadValues();
    }

    public static synchronized void loadValues() {
        // Clearing first also removes any modules or keys that were added from outside.
        configurationValues.clear();
        // A fresh copy each load, so changes to the module map never reach DEFAULTS.
        HashMap<String, String> mainApp = new HashMap<>(DEFAULTS);
        // These four MainApp keys are not in DEFAULTS and are set here on every load.
        mainApp.put(AppConfigConstants.MainApp.SecureAuthenticationFlow.toString(), "FALSE");
        mainApp.put(AppConfigConstants.MainApp.isPackageVerificationRequired.toString(), "FALSE");
        mainApp.put("networkType", "");
        // Kept as text like the flags; getPendingRefreshInterval parses it.
        mainApp.put("pendingRefreshInterval", "30");
        configurationValues.put(AppConfigConstants.Modules.MainApp.toString(), mainApp);
        HashMap<String, String> config = new HashMap<>();
        config.put(AppConfigConstants.Config.Debug.toString(), "FALSE");
        // Config is the only other module, and setValue cannot reach its Debug entry.
        configurationValues.put(AppConfigConstants.Modules.Config.toString(), config);
    }

    public static void init() {
        // Loads only when the map is empty, so values set earlier survive.
        if (configurationValues.isEmpty()) loadValues();
    }

    public static void reload() {
        // Unlike init, always resets, discarding every setValue since the last load.
        loadValues();
    }

    public static void fetchDefaultConfigurationData() {
        // Same as reload: the defaults are built into this class, and nothing is fetched.
        loadValues();
    }

    /**
     * Synchronized like loadValues and value, so a write does not interleave with a reload on the
     * same lock.
     */
    public static synchronized void setValue(String key, String value) {
        init();
        // init refills an emptied map before the MainApp module is looked up.
        configurationValues.get(AppConfigConstants.Modules.MainApp.toString()).put(key, value);
    }

    private static synchronized String value(String key) {
        init();
        HashMap<String, String> mainApp = configurationValues.get(AppConfigConstants.Modules.MainApp.toString());
        // Null when the key is absent or holds null.
        return mainApp != null ? mainApp.get(key) : null;
    }

    private static boolean flag(String key) {
        // Case-insensitive: "TRUE" and "true" give true, while "FALSE", "yes", "1" or an absent
        // key give false.
        return "TRUE".equalsIgnoreCase(value(key));
    }

    /** Network type the operator configured for users without a utility answer, or "". */
    public static String getConfiguredNetworkType() {
        String type = value("networkType");
        // A null value, e.g. after setValue("networkType", null), is answered as an empty string,
        // so callers never see null.
        return type != null ? type : "";
    }

    /** Minutes between refreshes of pending tune activations. */
    public static int getPendingRefreshInterval() {
        try {
            // Integer.parseInt throws NumberFormatException for null as well as for bad text, so a
            // missing key, "abc" or " 15" all give 30, while "15" gives 15 and "-5" is returned as
            // -5.
            return Integer.parseInt(value("pendingRefreshInterval"));
        } catch (NumberFormatException e) {
            return 30;
        }
    }

    /**
     * Each getter below is flag() on the key of its own name; this one defaults to FALSE, so it
     * turns on only after setValue with "TRUE" in any case.
     */
    public static boolean isAlwaysShowPlans() {
        return flag("isAlwaysShowPlans");
    }
    public static boolean isAuthHeaderEnabled() {
        return flag("isAuthHeaderEnabled");
    }
    public static boolean isAutoDismissEnabled() {
        return flag("isAutoDismissEnabled");
    }
    /**
     * Default TRUE: stays on until the key is set to anything other than a case-insensitive
     * "TRUE".
     */
    public static boolean isAutoPlayEnabled() {
        return flag("isAutoPlayEnabled");
    }
    public static boolean isBaseline2Enabled() {
        return flag("isBaseline2Enabled");
    }
    public static boolean isBaselineMode() {
        return flag("isBaselineMode");
    }
    public static boolean isButtonTextColorEnabled() {
        return flag("isButtonTextColorEnabled");
    }
    public static boolean isCertRepoSslPinningEnabled() {
        return flag("isCertRepoSslPinningEnabled");
    }
    public static boolean isCertificateRepoEnabled() {
        return flag("isCertificateRepoEnabled");
    }
    public static boolean isConsentRendered() {
        return flag("isConsentRendered");
    }
    public static boolean isContestEnabled() {
        return flag("isContestEnabled");
    }
    public static boolean isDarkTheme() {
        return flag("isDarkTheme");
    }
    public static boolean isDirectActivationEnabled() {
        return flag("isDirectActivationEnabled");
    }
    public static boolean isDirectPurchaseEnabled() {
        return flag("isDirectPurchaseEnabled");
    }
    public static boolean isDiscoveryEnabled() {
        return flag("isDiscoveryEnabled");
    }
    public static boolean isDynamicBackgroundEnabled() {
        return flag("isDynamicBackgroundEnabled");
    }
    public static boolean isDynamicDiscoveryEnabled() {
        return flag("isDynamicDiscoveryEnabled");
    }
    /**
     * Three separate pre-buy keys (isEnablePreBuyUDSCheck, isPreBuyDisabled,
     * isPreBuyUdsCheckEnabled) all default to FALSE, and each getter reads only its own key.
     */
    public static boolean isEnablePreBuyUDSCheck() {
        return flag("isEnablePreBuyUDSCheck");
    }
    /**
     * Reads the plain MainApp key "isEnabled", which defaults to TRUE.
     */
    public static boolean isEnabled() {
        return flag("isEnabled");
    }
    public static boolean isHistoryEnabled() {
        return flag("isHistoryEnabled");
    }
    public static boolean isLanguageFilterEnabled() {
        return flag("isLanguageFilterEnabled");
    }
    public static boolean isLanguageFilterSupported() {
        return flag("isLanguageFilterSupported");
    }
    public static boolean isLanguageSelectionEnabled() {
        return flag("isLanguageSelectionEnabled");
    }
    public static boolean isMusicAutoPlayEnabled() {
        return flag("isMusicAutoPlayEnabled");
    }
    public static boolean isMyAccountEnabled() {
        return flag("isMyAccountEnabled");
    }
    public static boolean isNewTagHidden() {
        return flag("isNewTagHidden");
    }
    public static boolean isNewUxEnabled() {
        return flag("isNewUxEnabled");
    }
    public static boolean isOdIgnored() {
        return flag("isOdIgnored");
    }
    public static boolean isPlanUpgradeEnabled() {
        return flag("isPlanUpgradeEnabled");
    }
    public static boolean isPreBuyDisabled() {
        return flag("isPreBuyDisabled");
    }
    public static boolean isPreBuyUdsCheckEnabled() {
        return flag("isPreBuyUdsCheckEnabled");
    }
    public static boolean isPurchaseMergeDisabled() {
        return flag("isPurchaseMergeDisabled");
    }
    public static boolean isRadioButtonTintEnabled() {
        return flag("isRadioButtonTintEnabled");
    }
    public static boolean isRecommendationEnabled() {
        return flag("isRecommendationEnabled");
    }
    public static boolean isRecordPermissionRequired() {
        return flag("isRecordPermissionRequired");
    }
    public static boolean isRepurchaseAllowed() {
        return flag("isRepurchaseAllowed");
    }
    public static boolean isServerNameEnabled() {
        return flag("isServerNameEnabled");
    }
    /** Whether the user may switch the personalized shuffle (user defined playlists in turn) on. */
    public static boolean isPersonalizedShuffleEnabled() {
        return flag("isPersonalizedShuffleEnabled");
    }

    public static boolean isShuffleAllEnabled() {
        return flag("isShuffleAllEnabled");
    }
    public static boolean isShuffleUpgradeEnabled() {
        return flag("isShuffleUpgradeEnabled");
    }
    public static boolean isSplitPricingEnabled() {
        return flag("isSplitPricingEnabled");
    }
    public static boolean isSslCertificateEnabled() {
        return flag("isSslCertificateEnabled");
    }
    /**
     * The SSL-related keys (isSslEnabled, isSslPinningEnabled, isSslCertificateEnabled,
     * isCertRepoSslPinningEnabled, useCatalogServerAsSslDomain) all default to FALSE.
     */
    public static boolean isSslEnabled() {
        return flag("isSslEnabled");
    }
    public static boolean isSslPinningEnabled() {
        return flag("isSslPinningEnabled");
    }
    public static boolean isStyledButtonEnabled() {
        return flag("isStyledButtonEnabled");
    }
    public static boolean isTabLayoutEnabled() {
        return flag("isTabLayoutEnabled");
    }
    public static boolean isThemeColorEnabled() {
        return flag("isThemeColorEnabled");
    }
    public static boolean isTopPaddingEnabled() {
        return flag("isTopPaddingEnabled");
    }
    /**
     * isUdpEnabled and isUserDefinedPlaylistEnabled are separate keys, both TRUE by default, and
     * neither is tied to the other here.
     */
    public static boolean isUdpEnabled() {
        return flag("isUdpEnabled");
    }
    /**
     * Default TRUE, set apart from isPlanUpgradeEnabled and isShuffleUpgradeEnabled, which also
     * default to TRUE.
     */
    public static boolean isUpgradeDialogEnabled() {
        return flag("isUpgradeDialogEnabled");
    }
    public static boolean isUserDefinedPlaylistEnabled() {
        return flag("isUserDefinedPlaylistEnabled");
    }
    public static boolean isUserSongsFetchEnabled() {
        return flag("isUserSongsFetchEnabled");
    }
    public static boolean isVisualizerEnabled() {
        return flag("isVisualizerEnabled");
    }
    public static boolean isWebViewAuthEnabled() {
        return flag("isWebViewAuthEnabled");
    }
    public static boolean shouldHideAboutText() {
        return flag("shouldHideAboutText");
    }
    public static boolean showLanguageChangeIconAtStoreToolbar() {
        return flag("showLanguageChangeIconAtStoreToolbar");
    }
    /**
     * Default FALSE; like every getter here, it reflects the latest setValue without a reload,
     * since nothing is cached.
     */
    public static boolean useCatalogServerAsSslDomain() {
        return flag("useCatalogServerAsSslDomain");
    }
}
