/*
 * Declares the analytics contract the SDK screens call. It covers user-property setup and updates,
 * a generic sendEvent keyed by an int event id, and one method per user action. Each action method
 * takes the domain objects (tone, pricing, request params) and leaves building the parameters to
 * the implementation. getSetEventParams and attachUserCurrentPlanAndStatus return an ArrayMap
 * instead of sending, so parameters can be built or extended before a later sendEvent.
 * RbtConnector calls the preview and personalized-shuffle methods through
 * AnalyticsCloud.getInstance().
 */
package com.vallevel.rbtsdkui.analytics;

import android.os.Bundle;
import android.text.TextUtils;
import androidx.collection.ArrayMap;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.HttpModuleHelper;
import com.vallevel.rbtsdkui.application.RbtConnector;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserInfoDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.AvailabilityDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's analytics events and user properties (implemented by AnalyticsCloud).
 */
public interface IAnalyticsCloud {
    void createUserProperties();

    /**
     * Events are identified by an int rather than a name, with parameters in an androidx ArrayMap.
     */
    void sendEvent(int event, ArrayMap<String, Object> param);

    void setUserProperties();

    /**
     * This takes a HashMap, unlike the ArrayMap used for event parameters.
     */
    void setUserProperty(HashMap<String, Object> map);

    void updateUserProperties();

    /**
     * This builds the set-event parameters without sending them. The content argument is typed
     * Object, so the implementation decides what it accepts.
     */
    ArrayMap<String, Object> getSetEventParams(final String source, String serviceType, String subType, Object object, PricingSubscriptionDTO pricingSubscriptionDTO, PricingIndividualDTO pricingIndividualDTO, Map<String, String> params);

    void sendContentLanguageSelectionEvent(String source, String languageSelected);

    /**
     * RbtConnector.trackPreviewEvent always passes true for isPlaying.
     */
    void sendPreviewEvent(String callerSource, boolean isPlaying, RingBackToneDTO item);

    void sendPersonalizedShuffleStateEvent(String source, boolean isShuffleChecked);

    void sendPlanUpgradeEvent(String source, Object object, PricingSubscriptionDTO newSubscription, PricingIndividualDTO newIndividualDTO, Map<String, String> params, String oldSubID, String newSubID, boolean consent);

    void sendSetClickEvent(String callerSource, RingBackToneDTO item);

    void sendSetConfirmEvent(String source, String serviceType, Object object, PricingSubscriptionDTO newSubscription, PricingIndividualDTO newIndividualDTO, Map<String, String> params);

    /**
     * This overloads the previous method with an extra subType string before the content object;
     * the argument count selects which one runs.
     */
    void sendSetConfirmEvent(String source, String serviceType, String subType, Object object, PricingSubscriptionDTO pricingSubscriptionDTO, PricingIndividualDTO pricingIndividualDTO, Map<String, String> params);

    void sendSecondConsentEvent(String source, String serviceType, Object object, PricingSubscriptionDTO newSubscription, PricingIndividualDTO newIndividualDTO, Map<String, String> params, String consentText, String tag_value);

    void sendPriceDisplayEvent(String source, Object object, String networkType);

    void sendSearchEvent(String keyword, String searchClickSource, String tag, String tagType, boolean searchModeTextOrVoice, boolean searchResultStatusSuccess);

    void sendDeactivationEvent(String msisdn, String status);

    void sendActivationEvent(String msisdn, String status);

    void sendContactPermissionSelection(boolean isSuccess);

    void sendRBTSDKLaunchedEvent(String operatorName, String msisdn, String userSelectedLanguage);

    void sendRBTSDKExitEvent(String operatorName, String msisdn, String userSelectedLanguage);

    void sendCreateNameTuneEvent(String searchQuery, String language, String voice);

    /**
     * This takes and returns an ArrayMap, so it can be applied to a parameter map just before
     * sendEvent. Whether the returned map is the same instance depends on the implementation.
     */
    ArrayMap<String, Object> attachUserCurrentPlanAndStatus(ArrayMap<String, Object> param);
}
