/*
 * Most methods build a request object, wrap the screen's AppBaselineCallback with bridge or
 * planBridge, and hand both to a static HttpModuleMethodManager call. The answer therefore arrives
 * asynchronously, and the method itself returns nothing. Cached user data is read from the static
 * fields of UserSettingsCacheManager, and resetSessionState clears it there. The instance keeps
 * only the recent-recommendation ids and the time of the last subscription check. Purchases are
 * wrapped by rereadingTunes so the user's play rules are requested again after a success. Several
 * public methods are plain aliases forwarding to one another, e.g. searchSongs to searchNameTunes.
 */
package com.vallevel.rbtsdkui.application;

import com.vallevel.rbtsdkui.http.api_action.dtos.UpdateUserDefinedShuffleResponseDTO;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.vallevel.rbtsdkui.APIErrorMessageHandler;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.R;
import com.vallevel.rbtsdkui.analytics.AnalyticsCloud;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.ChartQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.DynamicChartQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetRecommendationContentRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetSearchCategoryRequest;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.QueryParams;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.RecommnedQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.SearchAPIRequestParameters;
import com.vallevel.rbtsdkui.http.api_action.dtos.AppUtilityDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ListOfSongsResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.PlayRuleDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.NonNetworkCGDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.AddContentToUDPQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.storeapis.FeedBackRequestParameters;
import com.vallevel.rbtsdkui.http.api_action.storeapis.ListOfPurchasedRBTParams;
import com.vallevel.rbtsdkui.http.api_action.storeapis.UserHistoryQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.storeapis.UserSubscriptionQueryParams;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.ComboApiBillingInfoDto;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboRequestParameters;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.basecallback.BaselineContentPlanCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.IPreBuyUDSCheck;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.sdkexception.AppBaselineContentPlanCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The screens' single entry to the ring-back-tone API (AppManager.getConnector()). Each call
 * goes to HttpModuleMethodManager; answers come back on the app callbacks, errors as a message
 * from APIErrorMessageHandler. It also answers questions about the cached user state (active
 * subscription, the user's tunes and play rules) and the configuration.
 */
public class RbtConnector {

    /** Page size of the chart and list requests. */
    public static final int PAGE_SIZE = 20;
    /** Longest time a cached user status is trusted (ms). */
    private static final long STATUS_MAX_AGE = 5 * 60 * 1000L;

    /**
     * Public and mutable. Within this class, context is read only by getResourceContext and
     * appUtility only through its getter.
     */
    public Context context;
    public Context appContext;
    public Activity activity;
    public AppUtilityDTO appUtility;
    public boolean isInitialized;
    public Object internalCallback;

    /**
     * Holds ids with the most recent first, at most PAGE_SIZE of them. addToRecentRecommendations
     * maintains it and resetSessionState empties it.
     */
    private final LinkedList<String> recentRecommendations = new LinkedList<>();
    /**
     * The elapsedRealtime of the last subscription request started by refreshSubscriptionDetails
     * or checkUserStatusIfStale. Zero means none since creation or the last reset, which forces
     * the next check to go to the server.
     */
    private long lastStatusCheck;

    public RbtConnector() {
    }

    // ------------------------------------------------------------------ adapters

    /** Network answer to app answer; errors become a user-facing message. */
    private <T> BaselineCallback<T> bridge(final AppBaselineCallback callback) {
        // Every answer passes through unchanged, and every error is turned into text with the
        // resource context before reaching failure. A null callback is allowed and makes both
        // outcomes silent.
        return new BaselineCallback<T>() {
            @Override
            public void success(T t) {
                if (callback != null) callback.success(t);
            }

            @Override
            public void onError(ErrorResponse error) {
                if (callback != null) callback.failure(APIErrorMessageHandler.getErrorMessage(getResourceContext(), error));
            }
        };
    }

    /** Content-with-plans answer to the app's three-way callback. */
    private BaselineContentPlanCallback planBridge(final AppBaselineContentPlanCallback callback) {
        return new BaselineContentPlanCallback() {
            @Override
            public void onRingBackTone(RingBackToneDTO ringBackToneDTO) {
                if (callback != null) callback.success(ringBackToneDTO);
            }

            @Override
            public void onError(ErrorResponse error) {
                if (callback != null) callback.failure(APIErrorMessageHandler.getErrorMessage(getResourceContext(), error));
            }

            @Override
            public void blocked(String reasonMessage) {
                // A blocked reason is passed on as is, separate from failure, so the three
                // outcomes stay apart for the caller. A null callback silences all three.
                if (callback != null) callback.blocked(reasonMessage);
            }
        };
    }

    private ChartQueryParameters page(int offset) {
        // This is the shared page of the chart requests: offset as given, PAGE_SIZE items, and the
        // app language read at the time of the call.
        ChartQueryParameters parameters = new ChartQueryParameters();
        parameters.offset = offset;
        parameters.max = PAGE_SIZE;
        parameters.language = AppManager.getInstance().getLanguageCode();
        return parameters;
    }

    /** The chart configured under name (app config "charts"), or name itself. */
    private static String chartId(String name) {
        // Returns its argument unchanged, e.g. chartId("new_releases") is "new_releases".
        return name;
    }

    private static QueryParams contentQuery(String subType) {
        QueryParams.Builder builder = new QueryParams.Builder();
        // Without a cached subscription the circle is sent as null. Language and subType are taken
        // as they are from the app and the argument.
        UserSubscriptionDTO subscription = UserSettingsCacheManager.getUserSubscription();
        builder.firstValue = subscription != null ? subscription.getCircle() : null;
        builder.secondValue = AppManager.getInstance().getLanguageCode();
        builder.thirdValue = subType;
        return new QueryParams(builder);
    }

    // ------------------------------------------------------------------ state and configuration

    public Context getResourceContext() {
        // Every error conversion in this class goes through here, so messages resolve against the
        // screen's context when one is set and against AppManager's otherwise.
        return context != null ? context : AppManager.getInstance().context;
    }

    public AppUtilityDTO getAppUtility() {
        return appUtility;
    }

    public void setAppUtility(AppUtilityDTO appUtility) {
        this.appUtility = appUtility;
    }

    public void setInternalCallback(Object callback) {
        this.internalCallback = callback;
    }

    public UserSubscriptionDTO getUserSubscription() {
        return UserSettingsCacheManager.getUserSubscription();
    }

    public ListOfSongsResponseDTO getSongsList() {
        return UserSettingsCacheManager.songsList;
    }

    public boolean isSubscriptionActive() {
        return HttpModuleMethodManager.isSubscriptionActive();
    }

    /** Whether the tone (or chart) is one of the user's tunes. */
    public boolean isInCachedRbtList(String id) {
        // False for a null id or before the user's song ids are cached; otherwise a plain
        // membership test on the cached ids.
        return id != null && UserSettingsCacheManager.songIds != null && UserSettingsCacheManager.songIds.contains(id);
    }

    public boolean isAlreadySubscribed(String id) {
        return isInCachedRbtList(id);
    }

    /** The user's play rules of one tone. */
    public ArrayList<PlayRuleDTO> collectPlayRulesById(String id) {
        // Never returns null: a null id or a missing cache gives an empty list. A tone that
        // appears several times in the cached list adds one rule per appearance.
        ArrayList<PlayRuleDTO> rules = new ArrayList<>();
        ListOfSongsResponseDTO songs = UserSettingsCacheManager.songsList;
        if (id == null || songs == null || songs.getRingBackToneDTOS() == null) return rules;
        for (RingBackToneDTO tone : songs.getRingBackToneDTOS()) {
            if (id.equals(tone.getId()) && tone.getPlayRuleDTO() != null) rules.add(tone.getPlayRuleDTO());
        }
        return rules;
    }

    /**
     * My tunes' deactivate (FragmentActRbt.activateRingBack): the user's play rule is dropped at the server
     * (and from the cached tunes); the list is then read again.
     */
    public void fetchRingtoneDetails(final AppBaselineCallback callback, final String playRuleId) {
        HttpModuleMethodManager.deletePlayRule(bridge(callback), playRuleId);
    }

    public boolean isOtpFlowEnabled() {
        return false;
    }

    public AppConfigDTO.FeatureConfigDTO getFeatureConfig() {
        return AppConfigDataManipulator.getFeatureConfig();
    }

    public NonNetworkCGDTO getOfflineCGConsent() {
        return AppConfigDataManipulator.getOfflineCGConsent();
    }

    public String getTuneAlreadyPurchasedMessage() {
        return AppConfigDataManipulator.getTuneAlreadyPurchasedMessage();
    }

    public Map<String, String> getCatalogLanguage() {
        return AppConfigDataManipulator.getCatalogLanguage();
    }

    /** The languages the SDK offers, code to name. */
    public Map<String, String> getConfiguredLanguages() {
        return AppConfigDataManipulator.getConfigLanguage();
    }

    /** Recommended tones of the last recommendation answer. */
    public List<RingBackToneDTO> getRecommendations() {
        // When no answer is cached, the empty list returned is immutable, so callers must not add
        // to it.
        if (UserSettingsCacheManager.recommendation != null && UserSettingsCacheManager.recommendation.getItems() != null) {
            return UserSettingsCacheManager.recommendation.getItems();
        }
        return Collections.emptyList();
    }

    public APIRequestParameters.ConfirmationType getDefaultConfirmationType() {
        return APIRequestParameters.ConfirmationType.NONE;
    }

    public APIRequestParameters.ConfirmationType getOptConfirmationType() {
        return APIRequestParameters.ConfirmationType.OPT;
    }

    public APIRequestParameters.ConfirmationType getNonOptConfirmationType() {
        return APIRequestParameters.ConfirmationType.NON_OPT;
    }

    public APIRequestParameters.ConfirmationType getOptNetworkConfirmationType() {
        return APIRequestParameters.ConfirmationType.OPT_NETWORK;
    }

    /** Forgets the user's cached state (sign-out or another number). */
    public void resetSessionState() {
        // Clears the shared static cache, so every reader of UserSettingsCacheManager, not only
        // this connector, sees these fields as null until they are fetched again.
        UserSettingsCacheManager.songsList = null;
        UserSettingsCacheManager.songIds = null;
        UserSettingsCacheManager.subscriptionInfo = null;
        UserSettingsCacheManager.purchasedSongs = null;
        UserSettingsCacheManager.recommendation = null;
        recentRecommendations.clear();
        // Zero makes the next checkUserStatusIfStale call go to the server no matter when the last
        // check ran.
        lastStatusCheck = 0;
    }

    // ------------------------------------------------------------------ user

    public void fetchAppConfig(AppBaselineCallback callback) {
        HttpModuleMethodManager.getAppConfig(bridge(callback));
    }

    /** Loads the user's profile and subscription; success reports "success". */
    public void fetchUserProfile(final AppBaselineCallback callback) {
        HttpModuleMethodManager.getUserPreferences(new BaselineCallback<String>() {
            @Override
            public void success(String s) {
                // The calls are chained: subscriptions are requested only after the preferences
                // succeed, and only that second answer reaches the callback. The preferences
                // string itself is dropped here.
                HttpModuleMethodManager.getUserSubscriptions(bridge(callback));
            }

            @Override
            public void onError(ErrorResponse error) {
                // A failed preferences request ends the chain, so subscriptions are not requested.
                if (callback != null) callback.failure(APIErrorMessageHandler.getErrorMessage(getResourceContext(), error));
            }
        });
    }

    public void refreshSubscriptionDetails() {
        // The check time is stamped before the request, so a checkUserStatusIfStale call within
        // five minutes is skipped even if this request fails.
        lastStatusCheck = SystemClock.elapsedRealtime();
        // bridge(null) discards both the answer and the error of this request.
        HttpModuleMethodManager.getUserSubscriptions(bridge(null));
    }

    /** Refreshes the subscription when the cached one is older than five minutes; reports whether it did. */
    public void checkUserStatusIfStale(final AppBaselineCallback callback) {
        // A check is fresh when it was stamped less than STATUS_MAX_AGE (300000 ms) ago. For
        // example, stamped at 100000 and called at 350000, the gap is 250000, so no request is
        // made and the callback gets false.
        if (lastStatusCheck != 0 && SystemClock.elapsedRealtime() - lastStatusCheck < STATUS_MAX_AGE) {
            if (callback != null) callback.success(false);
            return;
        }
        // This is stamped before the request is sent, so calls arriving while it is in flight are
        // answered false instead of starting another request.
        lastStatusCheck = SystemClock.elapsedRealtime();
        HttpModuleMethodManager.getUserSubscriptions(new BaselineCallback<String>() {
            @Override
            public void success(String s) {
                // true tells the caller that a refresh ran; the subscriptions answer itself is not
                // passed on.
                if (callback != null) callback.success(true);
            }

            @Override
            public void onError(ErrorResponse error) {
                if (callback != null) callback.failure(APIErrorMessageHandler.getErrorMessage(getResourceContext(), error));
            }
        });
    }

    /** The user's tunes (play rules); the answer is cached in UserSettingsCacheManager. */
    public void fetchSubscriptionInfo(AppBaselineCallback callback) {
        HttpModuleMethodManager.getPlayRules(bridge(callback));
    }

    public void fetchUserHistory(int offset, AppBaselineCallback callback) {
        UserHistoryQueryParameters parameters = new UserHistoryQueryParameters();
        parameters.offset = offset;
        parameters.limit = PAGE_SIZE;
        HttpModuleMethodManager.getUserHistory(bridge(callback), parameters);
    }

    /** The packs offered in the user's circle. */
    public void fetchUserSongs(int statusCode, AppBaselineCallback callback) {
        UserSubscriptionDTO subscription = UserSettingsCacheManager.getUserSubscription();
        // The circle comes from the cached subscription and is null when none is cached;
        // statusCode is passed through unchanged.
        HttpModuleMethodManager.getSubscriptions(bridge(callback), subscription != null ? subscription.getCircle() : null, statusCode);
    }

    public void fetchSubscriptionPricing(PricingSubscriptionDTO pricing, AppBaselineCallback callback) {
        HttpModuleMethodManager.fetchAppUtility(bridge(callback));
    }

    /** Subscribes the user to a pack. */
    public void subscribeToPack(PricingSubscriptionDTO pricing, AppBaselineCallback callback) {
        UserSubscriptionQueryParams parameters = new UserSubscriptionQueryParams();
        // Prefers the catalog subscription id and falls back to the pricing's own id, which is
        // also sent as the plan id. pricing must not be null.
        parameters.subscriptionId = pricing.getCatalog_subscription_id() != null ? pricing.getCatalog_subscription_id() : pricing.getId();
        parameters.planId = pricing.getId();
        // With no retail price object the amount is sent as null.
        parameters.amount = pricing.getRetail_priceObject() != null ? pricing.getRetail_priceObject().getAmount() : null;
        HttpModuleMethodManager.createUserSubscription(bridge(callback), parameters);
    }

    /** Digital payment: without a digital pack it succeeds at once; otherwise it runs the gateway. */
    public void processPgPayment(boolean allowDigitalPaymentMode, final AppBaselineCallback callback) {
        // Without the digital mode no request is made, and success(true) is called synchronously,
        // before this method returns.
        if (!allowDigitalPaymentMode) {
            if (callback != null) callback.success(true);
            return;
        }
        // Both the direct path and the gateway path report success as true; the gateway's own
        // answer is not passed on.
        HttpModuleMethodManager.digitalProcess(new BaselineCallback<Object>() {
            @Override
            public void success(Object o) {
                if (callback != null) callback.success(true);
            }

            @Override
            public void onError(ErrorResponse error) {
                if (callback != null) callback.failure(APIErrorMessageHandler.getErrorMessage(getResourceContext(), error));
            }
        }, null);
    }

    public void sendFeedback(FeedBackRequestParameters parameters, AppBaselineCallback callback) {
        HttpModuleMethodManager.sendFeedback(bridge(callback), parameters);
    }

    public void getFaq(AppBaselineCallback callback) {
        HttpModuleMethodManager.getFaq(bridge(callback), AppManager.getInstance().getLanguageCode());
    }

    public void getTermsAndConditions(AppBaselineCallback callback) {
        HttpModuleMethodManager.getTnC(bridge(callback), AppManager.getInstance().getLanguageCode());
    }

    public void fetchPromotion(AppBaselineCallback callback, String url) {
        HttpModuleMethodManager.getEventPromotion(bridge(callback), url);
    }

    public void validateIsrcCodes(ArrayList isrcCodes, AppBaselineCallback callback) {
        HttpModuleMethodManager.getContentIdFromIsrc(bridge(callback), isrcCodes);
    }

    public void fetchContentIdSupport(ArrayList isrcCodes, AppBaselineCallback callback) {
        validateIsrcCodes(isrcCodes, callback);
    }

    // ------------------------------------------------------------------ charts and content

    public void fetchTrendingHomeChart(AppBaselineCallback callback) {
        fetchDynamic("trending", callback);
    }

    public void fetchDynamicShuffle(AppBaselineCallback callback) {
        fetchDynamic("shuffle", callback);
    }

    public void getDynamicShuffleChart(AppBaselineCallback callback, String source) {
        fetchDynamic("shuffle", callback);
    }

    private void fetchDynamic(String chartType, AppBaselineCallback callback) {
        DynamicChartQueryParameters parameters = new DynamicChartQueryParameters();
        parameters.max = PAGE_SIZE;
        parameters.chartType = chartType;
        // The chart list requests set showDynamicContent and leave the offset at its default.
        // fetchDynamicChartTracks below sets the offset and not this flag.
        parameters.showDynamicContent = true;
        HttpModuleMethodManager.getDynamicChart(parameters, bridge(callback), AppManager.getInstance().getLanguageCode());
    }

    /** The tones of one dynamic chart. */
    public void fetchDynamicChartTracks(int offset, AppBaselineCallback callback, String chartId) {
        DynamicChartQueryParameters parameters = new DynamicChartQueryParameters();
        parameters.offset = offset;
        parameters.max = PAGE_SIZE;
        parameters.chartType = chartId;
        // The chart id is sent in the chartType field, the same field that carries "trending" or
        // "shuffle" in fetchDynamic.
        HttpModuleMethodManager.getDynamicChartContent(parameters, bridge(callback), AppManager.getInstance().getLanguageCode());
    }

    public void fetchAzanChart(AppBaselineCallback callback) {
        // Each fixed chart asks only for the first page of PAGE_SIZE items. fetchNewReleases,
        // fetchRingbackChart and fetchStorePage take an offset for later pages.
        HttpModuleMethodManager.loadChartPage(page(0), bridge(callback), chartId("azan"));
    }

    public void fetchLongRingbackChart(AppBaselineCallback callback) {
        HttpModuleMethodManager.loadChartPage(page(0), bridge(callback), chartId("long_ringback"));
    }

    public void fetchNewReleases(int offset, AppBaselineCallback callback) {
        HttpModuleMethodManager.loadChartPage(page(offset), bridge(callback), chartId("new_releases"));
    }

    /** Profile tunes. */
    public void fetchRingbackChart(int offset, AppBaselineCallback callback) {
        HttpModuleMethodManager.getManualProfileChart(bridge(callback), page(offset));
    }

    /** One chart by its id (a tag or category). */
    public void fetchRingbackChartForKey(AppBaselineCallback callback, String chartId) {
        HttpModuleMethodManager.loadChartPage(page(0), bridge(callback), chartId);
    }

    public void fetchPromoContent(AppBaselineCallback callback, String promoId) {
        HttpModuleMethodManager.loadChartPage(page(0), bridge(callback), promoId);
    }

    public void fetchByKeyBatch(AppBaselineCallback callback, String chartId) {
        HttpModuleMethodManager.loadChartPage(page(0), bridge(callback), chartId);
    }

    /** A page of the store: its chart list. */
    public void fetchStorePage(int offset, AppBaselineCallback callback, String filter) {
        ChartQueryParameters parameters = page(offset);
        // Only a non-empty filter replaces the app language set by page.
        if (filter != null && !filter.isEmpty()) parameters.language = filter;
        HttpModuleMethodManager.loadChartPage(parameters, bridge(callback), chartId("store"));
    }

    /** Fetches one tone (or chart) by id and type again, as after its activation was asked for. */
    public void fetchSongByIds(String id, String type, final AppBaselineCallback callback) {
        // The lookup asks for no plans (false). A blocked answer is reported as a failure with the
        // same message, and success passes null rather than the content.
        getContent(id, type, false, new AppBaselineContentPlanCallback<Object>() {
            @Override
            public void success(Object content) {
                // callback is used without a null check, so it must not be null.
                callback.success(null);
            }

            @Override
            public void failure(String message) {
                callback.failure(message);
            }

            @Override
            public void blocked(String message) {
                callback.failure(message);
            }
        });
    }

    /** A shuffle's content with its pricing. */
    public void getChartContentPlan(String shuffleId, AppBaselineContentPlanCallback callback) {
        // This goes through bridge, not planBridge, so this path reports only success or failure
        // and never calls blocked. callback must not be null.
        HttpModuleMethodManager.getShuffleContentPricing(bridge(new AppBaselineCallback<Object>() {
            @Override
            public void failure(String message) {
                callback.failure(message);
            }

            @Override
            public void success(Object chart) {
                callback.success(chart);
            }
        }), shuffleId);
    }

    public void fetchUserLanguageContent(AppBaselineCallback callback) {
        List<String> languages = new ArrayList<>();
        // Sends an empty language list when the app has no language code.
        if (AppManager.getInstance().getLanguageCode() != null) languages.add(AppManager.getInstance().getLanguageCode());
        HttpModuleMethodManager.getBannerContent(bridge(callback), languages);
    }

    /** One tone with its prices. */
    public void getContent(String contentId, String subType, boolean withPlans, AppBaselineContentPlanCallback callback) {
        // fetchContent and loadContentPlans forward here with their arguments unchanged.
        HttpModuleMethodManager.getContentForPlan(contentQuery(subType), planBridge(callback), contentId, withPlans, false);
    }

    public void fetchContent(String contentId, String subType, boolean withPlans, AppBaselineContentPlanCallback callback) {
        getContent(contentId, subType, withPlans, callback);
    }

    public void loadContentPlans(String contentId, String subType, boolean withPlans, AppBaselineContentPlanCallback callback) {
        getContent(contentId, subType, withPlans, callback);
    }

    public void fetchRingtonePlans(RingBackToneDTO tone, AppBaselineContentPlanCallback callback) {
        HttpModuleMethodManager.getContentForDto(contentQuery(null), tone, planBridge(callback), true);
    }

    /** Full details of the user's tones by their ids. */
    public void fetchSongsByList(ArrayList<RingBackToneDTO> tones, AppBaselineCallback callback) {
        HttpModuleMethodManager.getContentBatch(bridge(callback), tones);
    }

    public void fetchTrackRecommendations(int offset, AppBaselineCallback callback) {
        fetchRecommendation(offset, GetRecommendationContentRequest.RecommendationType.TRENDING, callback);
    }

    /**
     * Startup step: loads the app configuration, then the user's home recommendations in the
     * background (kept in UserSettingsCacheManager); the callback gets the configuration answer.
     */
    public void fetchHomeRecommendations(final AppBaselineCallback callback) {
        fetchAppConfig(new AppBaselineCallback<String>() {
            @Override
            public void success(String config) {
                // Started with a null callback after the configuration succeeds and before the
                // caller hears of it. Its answer only lands in
                // UserSettingsCacheManager.recommendation, and its errors are dropped.
                fetchRecommendation(0, GetRecommendationContentRequest.RecommendationType.USER, null);
                if (callback != null) callback.success(config);
            }

            @Override
            public void failure(String message) {
                if (callback != null) callback.failure(message);
            }
        });
    }

    /** A further page of a recommendation chart, keyed by the chart's session id. */
    public void getRecommendationContent(int offset, AppBaselineCallback callback, String sessionId) {
        fetchRecommendation(offset, GetRecommendationContentRequest.RecommendationType.USER, callback, sessionId);
    }

    /** A further page of a daily playlist chart, keyed by the chart's session id. */
    public void getDailyPlaylistContent(int offset, AppBaselineCallback callback, String sessionId) {
        // Daily playlists use CONTENT and user recommendation pages use USER; both pass their
        // session id as the keyword.
        fetchRecommendation(offset, GetRecommendationContentRequest.RecommendationType.CONTENT, callback, sessionId);
    }

    /** Recommendations for the tone being previewed on the pre-buy screen. */
    public void checkPreBuy(AppBaselineCallback callback, String contentId) {
        // The content id travels in the keyword field, the same field that carries the session id
        // for the chart pages above.
        fetchRecommendation(0, GetRecommendationContentRequest.RecommendationType.CONTENT, callback, contentId);
    }

    /** A further page of a (dynamic) chart by its id. */
    public void getChartContent(int offset, AppBaselineCallback callback, String chartId) {
        fetchDynamicChartTracks(offset, callback, chartId);
    }

    private void fetchRecommendation(int offset, GetRecommendationContentRequest.RecommendationType type, AppBaselineCallback callback) {
        fetchRecommendation(offset, type, callback, null);
    }

    private void fetchRecommendation(int offset, GetRecommendationContentRequest.RecommendationType type, AppBaselineCallback callback, String sessionId) {
        RecommnedQueryParameters.Builder builder = new RecommnedQueryParameters.Builder();
        // The offset becomes a page index by integer division; e.g. offset 40 gives page 2, and
        // offset 45 also gives page 2.
        builder.page = offset / PAGE_SIZE;
        builder.size = PAGE_SIZE;
        // The keyword stays null for the three-argument overload, which serves the home and
        // trending recommendations.
        builder.keyword = sessionId;
        HttpModuleMethodManager.getRecommendations(bridge(new AppBaselineCallback<Object>() {
            @Override
            public void failure(String message) {
                if (callback != null) callback.failure(message);
            }

            @Override
            public void success(Object recommendation) {
                // Only a RecommendationDTO answer replaces the cached recommendation; any other
                // answer is passed on without touching the cache.
                if (recommendation instanceof com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO) {
                    UserSettingsCacheManager.recommendation = (com.vallevel.rbtsdkui.http.api_action.dtos.RecommendationDTO) recommendation;
                }
                if (callback != null) callback.success(recommendation);
            }
        }), new RecommnedQueryParameters(builder, type));
    }

    // ------------------------------------------------------------------ search and name tunes

    public GetSearchCategoryRequest searchContent(SearchAPIRequestParameters parameters, AppBaselineCallback callback) {
        // This is the only method here that returns the request object, so the caller keeps a
        // handle to it; the answer still arrives through bridge.
        return HttpModuleMethodManager.searchCategory(bridge(callback), parameters);
    }

    public void searchNameTunes(int offset, String query, String language, AppBaselineCallback callback) {
        SearchAPIRequestParameters.Builder builder = new SearchAPIRequestParameters.Builder();
        builder.offset = offset;
        builder.limit = PAGE_SIZE;
        builder.query = query;
        // With a null language no filters are set; otherwise the filter list holds that one
        // language.
        if (language != null) {
            builder.filters = new ArrayList();
            builder.filters.add(language);
        }
        HttpModuleMethodManager.searchNameTune(bridge(callback), new SearchAPIRequestParameters(builder));
    }

    public void searchSongs(int offset, String query, String language, AppBaselineCallback callback) {
        searchNameTunes(offset, query, language, callback);
    }

    /** Asks for a new name tune (text, language; the artist is the configured voice). */
    public void fetchWithThreeKeys(String text, String language, String artist, AppBaselineCallback callback) {
        HttpModuleMethodManager.createNameTune(bridge(callback), text, language);
    }

    // ------------------------------------------------------------------ user defined playlists

    /** Whether the operator lets users switch the personalized shuffle. */
    public boolean isPersonalizedShuffleEnabled() {
        return AppConfigurationValues.isPersonalizedShuffleEnabled();
    }

    /** The user's personalized-shuffle state as last confirmed by the server. */
    public boolean isUdsOptedIn() {
        return SharedPrefProviderKt.INSTANCE.getBoolean("uds_opted_in", false);
    }

    /**
     * Switches the personalized shuffle on or off; the state the server confirms is kept and an
     * analytics event names the subscriber key.
     */
    public void fetchUpdateUserDefinedShuffleContent(final AppBaselineCallback callback, final String subscriberKey, final boolean personalized) {
        HttpModuleMethodManager.fetchCatalogs(bridge(new AppBaselineCallback<UpdateUserDefinedShuffleResponseDTO>() {
            @Override
            public void success(UpdateUserDefinedShuffleResponseDTO result) {
                // Stores the state the server reports when the answer is non-null, and the
                // requested one otherwise. On failure the stored value is left as it was.
                SharedPrefProviderKt.INSTANCE.putBoolean("uds_opted_in", result != null ? result.isShuffleEnabled() : personalized);
                // The event carries the requested value, which can differ from the stored one when
                // the server reports another state.
                AnalyticsCloud.getInstance().sendPersonalizedShuffleStateEvent(subscriberKey, personalized);
                if (callback != null) callback.success(result);
            }

            @Override
            public void failure(String message) {
                if (callback != null) callback.failure(message);
            }
        }), personalized);
    }

    public void getUserDefinedPlaylists(AppBaselineCallback callback) {
        // Page size and offset are sent as strings. This call always asks for offset "0", while
        // fetchTopChartCount passes its own offset.
        HttpModuleMethodManager.getAllShufflePlaylists(bridge(callback), String.valueOf(PAGE_SIZE), "0");
    }

    public void fetchTopChartCount(int offset, AppBaselineCallback callback) {
        HttpModuleMethodManager.getAllShufflePlaylists(bridge(callback), String.valueOf(PAGE_SIZE), String.valueOf(offset));
    }

    public void createUserPlaylist(AppBaselineCallback callback, String name) {
        HttpModuleMethodManager.createShufflePlaylist(bridge(callback), name);
    }

    public void fetchSearchResults(AppBaselineCallback callback, String playlistId) {
        HttpModuleMethodManager.getShufflePlaylistDetail(bridge(callback), playlistId);
    }

    public void addContentToUdp(String playlistId, String playlistName, int count, String contentId, String image, AppBaselineCallback callback) {
        AddContentToUDPQueryParameters parameters = new AddContentToUDPQueryParameters();
        List<String> ids = new ArrayList<>();
        ids.add(contentId);
        // The request carries a one-element id list typed as RINGBACK.
        parameters.setContentIds(ids);
        parameters.setType(APIRequestParameters.EMode.RINGBACK.value());
        HttpModuleMethodManager.addContentToUdp(parameters, bridge(callback), playlistId);
    }

    // ------------------------------------------------------------------ purchase and play rules

    /** Buys (or sets, when already bought) a tone for all callers or for the given contacts. */
    public void purchaseOrSetRingtone(RingBackToneDTO tone, PricingSubscriptionDTO subscription, PricingIndividualDTO individual,
                                      HashMap contacts, AppBaselineCallback callback) {
        PurchaseComboRequestParameters parameters = new PurchaseComboRequestParameters();
        parameters.ringBackTone = tone;
        parameters.subscriptionPricing = subscription;
        parameters.individualPricing = individual;
        // An empty contacts map is treated the same as null.
        parameters.callerMap = contacts != null && !contacts.isEmpty() ? contacts : null; // no contacts: the tune plays for all callers
        parameters.credToken = UserSettingsCacheManager.getAuthToken();
        // Both purchase paths share this wrapper, so a successful set or combo purchase is
        // followed by a fresh request for the user's play rules.
        AppBaselineCallback then = rereadingTunes(callback);
        // The set-only request runs only for a tone already in the cached list with both prices
        // null. For example, an owned tone with an individual price, or a null tone, goes to
        // purchaseCombo.
        if (isInCachedRbtList(tone != null ? tone.getId() : null) && individual == null && subscription == null) {
            HttpModuleMethodManager.setPurchaseRbt(parameters, bridge(then));
        } else {
            HttpModuleMethodManager.purchaseCombo(new ComboApiBillingInfoDto(), parameters, bridge(then));
        }
    }

    public void purchaseRingtone(RingBackToneDTO tone, PricingSubscriptionDTO subscription, PricingIndividualDTO individual,
                                 String playDuration, AppBaselineCallback callback) {
        PurchaseComboRequestParameters parameters = new PurchaseComboRequestParameters();
        parameters.ringBackTone = tone;
        parameters.subscriptionPricing = subscription;
        parameters.individualPricing = individual;
        parameters.userId = playDuration; // the profile tune's duration (ISO-8601): ProfilePurchaseComboRequest's schedule play_duration
        parameters.credToken = UserSettingsCacheManager.getAuthToken();
        // Profile tunes take the same success path: the caller is told first, then the tunes are
        // requested again.
        HttpModuleMethodManager.profilePurchaseCombo(new ComboApiBillingInfoDto(), parameters, bridge(rereadingTunes(callback)));
    }

    /** {@code callback}, after which (once set) the user's tunes are read again and their ids go out as an RBTStatus (the screens that list them reload). */
    private AppBaselineCallback rereadingTunes(AppBaselineCallback callback) {
        return new AppBaselineCallback() {
            @Override
            public void success(Object response) {
                // The caller hears the result first; the re-read of the tunes starts after its
                // success returns.
                if (callback != null) callback.success(response);
                fetchSubscriptionInfo(new RbtConnector66());
            }

            @Override
            public void failure(String error) {
                // A failure does not trigger the re-read.
                if (callback != null) callback.failure(error);
            }
        };
    }

    /** Before a purchase: loads the user's utility data (network type) for the chosen price. */
    public void purchaseWithAuthToken(String source, RingBackToneDTO tone, PricingSubscriptionDTO subscription,
                                      PricingIndividualDTO individual, AppBaselineCallback callback) {
        HttpModuleMethodManager.fetchAppUtility(bridge(callback));
    }

    public void purchaseWithDigitalMode(String source, RingBackToneDTO tone, PricingSubscriptionDTO subscription,
                                        PricingIndividualDTO individual, HashMap contacts, AppBaselineCallback callback) {
        HttpModuleMethodManager.fetchAppUtility(bridge(callback));
    }

    /** Consent gateway page of a purchase. */
    public void fetchCgRequest(AppBaselineCallback callback, String returnUrl, APIRequestParameters.CG_REQUEST requestType) {
        HttpModuleMethodManager.requestCgrUrl(bridge(callback), returnUrl, requestType);
    }

    public void deletePlayRules(ArrayList playRuleIds, AppBaselineCallback callback) {
        HttpModuleMethodManager.deleteBatchPlayRules(bridge(callback), playRuleIds);
    }

    public void fetchTracksByIds(List playRuleIds, AppBaselineCallback callback) {
        // Copies into an ArrayList because the batch delete takes one; a null list throws here.
        deletePlayRules(new ArrayList(playRuleIds), callback);
    }

    /** Removes a tone from the user's tunes. */
    public void removeMyMusic(String type, String toneId, AppBaselineCallback callback) {
        HttpModuleMethodManager.deletePurchasedRbt(bridge(callback), toneId, type);
    }

    /** Splits the prices into the ones that upgrade the user (other type than the current) and the rest. */
    public void splitPricingByType(List<PricingIndividualDTO> prices, IPreBuyUDSCheck check) {
        ArrayList<PricingIndividualDTO> passed = new ArrayList<>();
        ArrayList<PricingIndividualDTO> failed = new ArrayList<>();
        if (prices != null) {
            for (PricingIndividualDTO price : prices) {
                // Null entries are skipped and reach neither list.
                if (price == null) continue;
                // A price with no type counts as normal. Otherwise its type must equal
                // PricingType.NORMAL's string, ignoring case, to be passed.
                if (price.getType() == null || APIRequestParameters.PricingType.NORMAL.toString().equalsIgnoreCase(price.getType())) {
                    passed.add(price);
                } else {
                    failed.add(price);
                }
            }
        }
        // Upgrade options go to the user first; only without them are the plain prices bought.
        if (!failed.isEmpty()) {
            // Exactly one of the two check callbacks runs per call. For example, one NORMAL price
            // and one of another type report only the other one through onPreBuyCheckFailed, and
            // the normal price is not reported.
            check.onPreBuyCheckFailed(failed);
            return;
        }
        // A null price list reaches here with both lists empty, so onPreBuyCheckPassed gets an
        // empty list.
        check.onPreBuyCheckPassed(passed);
    }

    public void preBuyUserDetailsCheck(List<PricingIndividualDTO> prices, IPreBuyUDSCheck check) {
        if (!AppConfigurationValues.isPreBuyUdsCheckEnabled()) {
            // With the check off, every price is passed as a copy, including null entries and
            // non-normal types.
            check.onPreBuyCheckPassed(prices != null ? new ArrayList<>(prices) : new ArrayList<>());
            return;
        }
        splitPricingByType(prices, check);
    }

    // ------------------------------------------------------------------ analytics of previews and recommendations

    public void recordRecentRecommendation(RingBackToneDTO tone, String source, String id) {
        addToRecentRecommendations(tone, source, id);
    }

    /** Keeps the last 20 tones the user previewed from recommendations. */
    public void addToRecentRecommendations(RingBackToneDTO tone, String source, String id) {
        // Only the id is kept; tone and source are not stored.
        if (id == null) return;
        recentRecommendations.remove(id);
        // Removing before adding moves a repeated id to the front instead of duplicating it. For
        // example, with 20 ids held, a new id drops the oldest one at the end.
        recentRecommendations.addFirst(id);
        while (recentRecommendations.size() > PAGE_SIZE) recentRecommendations.removeLast();
    }

    public void trackPreviewEvent(RingBackToneDTO tone, String source, String id) {
        // isPlaying is always true here; trackPreviewPlayed and logPreviewPlayed forward to this
        // method.
        AnalyticsCloud.getInstance().sendPreviewEvent(source, true, tone);
    }

    public void trackPreviewPlayed(RingBackToneDTO tone, String source, String id) {
        trackPreviewEvent(tone, source, id);
    }

    public void logPreviewPlayed(RingBackToneDTO tone, String source, String id) {
        trackPreviewEvent(tone, source, id);
    }
}
