/*
 * Turns SDK user actions into named analytics events and user properties and hands them to the
 * host app's analytics listener. Each send method fills an ArrayMap of rbtsdk_ keys from tune,
 * chart, pricing and subscription objects, often through getSetEventParams and one of the attach
 * helpers that add the user's plan and status. It then calls sendEvent with an integer event code.
 * sendEvent resolves that code to a name through AnalyticsUtils, drops null values, checks the
 * configuration switch and copies the supported values into a Bundle for AppManager's
 * analyticsListener. User properties are gathered from shared preferences, the connector and the
 * settings cache in setUserProperties, which createUserProperties runs on a new thread.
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
 * Single shared implementation of IAnalyticsCloud with no per-instance state: every method reads
 * its inputs from its arguments or, at call time, from AppManager, the settings cache and shared
 * preferences.
 */
public class AnalyticsCloud implements IAnalyticsCloud {

    /**
     * Lazily created shared instance; volatile so that a thread which skips the lock in
     * getInstance sees a fully constructed object.
     */
    private static volatile IAnalyticsCloud mCloud;
    /**
     * Private so that instances come only from getInstance.
     */
    private AnalyticsCloud() {
    }

    /**
     * Double-checked locking: the outer null test avoids taking the lock once the instance exists,
     * and the inner test stops two threads that both saw null from each creating an instance.
     */
    public static IAnalyticsCloud getInstance() {
        if (mCloud == null) {
            synchronized (AnalyticsCloud.class) {
                if (mCloud == null) {
                    mCloud = new AnalyticsCloud();
                }
            }
        }
        return mCloud;
    }

    @Override
    public void createUserProperties() {
        // Each call starts a new thread, so createUserProperties returns before the properties are
        // built, and overlapping calls run setUserProperties at the same time.
        Thread thread = new Thread(this::runCreateUserProperties);
        thread.start();
    }

    private void runCreateUserProperties() {
        setUserProperties();
    }

    @Override
    public void sendEvent(int event, ArrayMap<String, Object> param) {


        // A null or empty map ends the call before any lookup; builders whose conditional puts add
        // nothing, such as the activation and deactivation events, therefore send no event.
        if (null == param || param.size() <= 0) //CASE: check if param size more than zero, if true then trigger the event call. else not
            return;

        // The integer code is mapped to an event name; a code with no name gives an empty string
        // and the event is dropped.
        String eventName = AnalyticsUtils.getEventName(event);

        if (TextUtils.isEmpty(eventName))
            return;

        // Removes null values from the caller's own map, so the caller sees the cleaned map
        // afterwards; this runs before the enabled check, so it happens even when analytics is
        // switched off.
        param.values().removeAll(Collections.singleton(null)); // removes all the null values from ArrayMap

        // When analytics is disabled in configuration, no Bundle is built and the listener is not
        // called.
        if (!AppConfigurationValues.isEnabled())
            return;

        Bundle bundle = new Bundle();
        // Only String, Integer, Float and Boolean values are copied; any other type, for example a
        // Long or Double, stays in the map but is left out of the Bundle without notice.
        for (Map.Entry<String, Object> entry : param.entrySet()) {
            if (entry.getValue() == null) continue;
            if (entry.getValue() instanceof String) {
                bundle.putString(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Integer) {
                bundle.putInt(entry.getKey(), (Integer) entry.getValue());
            } else if (entry.getValue() instanceof Float) {
                bundle.putFloat(entry.getKey(), (Float) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            }
        }
        // The listener is read from AppManager on each call; when none is set, the built Bundle is
        // simply discarded.
        if (AppManager.getInstance().analyticsListener != null) {
            AppManager.getInstance().analyticsListener.onEvent(eventName, bundle);
        }
    }

    @Override
    public void setUserProperties() {
        // With analytics disabled, nothing below is read or computed.
        if (!AppConfigurationValues.isEnabled())
            return;

        HashMap<String, Object> hashMap = new HashMap<>();

        AppManager instance = AppManager.getInstance();
        RbtConnector connector = instance.getConnector();

        // Both cached objects may be null before the cache is filled; the blocks that read them
        // are skipped in that case, so those properties are simply absent.
        UserInfoDTO userInfo = UserSettingsCacheManager.getUserInfo();
        UserSubscriptionDTO userSubscription = UserSettingsCacheManager.getUserSubscription();

        SharedPrefProviderKt sharedPrefs = SharedPrefProviderKt.INSTANCE;

        //Languages selected by the user onboarding
        if (sharedPrefs.getBoolean("is_language_selected", false)) {
            hashMap.put("Content_language", sharedPrefs.getString("user_selected_languages"));
        }

        //Subscription state
        boolean isSubscribed = connector.isSubscriptionActive();
        String subscribedValue = isSubscribed ? "Subscribed" : "Not subscribed yet";
        hashMap.put("Subscribed", subscribedValue);

        //lastSubscriptionDate
        long aLong = sharedPrefs.getLong("last_subscription_time_stamp");
        hashMap.put("Subscription_date", String.valueOf(aLong));

        if (userInfo != null) {
            hashMap.put("User_Id", userInfo.getId());
            hashMap.put("Operator", userInfo.getOperator_name());
        }

        if (userSubscription != null) {

            hashMap.put("Circle", userSubscription.getCircle());
            if (userSubscription.getCatalog_subscription() != null) {
                hashMap.put("Subscription_plan_id", userSubscription.getCatalog_subscription().getId());
                hashMap.put("Subscription_plan", userSubscription.getCatalog_subscription().getName());
                // Validity joins period length and unit with a space, e.g. "30" and "days" give
                // "30 days"; it stays null when the period is missing or either part is empty, and
                // that null is later removed by setUserProperty.
                String validity = null;
                if (userSubscription.getCatalog_subscription().getPeriod() != null) {
                    String length = userSubscription.getCatalog_subscription().getPeriod().getLength();
                    String unit = userSubscription.getCatalog_subscription().getPeriod().getUnit();
                    if (!TextUtils.isEmpty(length) && !TextUtils.isEmpty(unit))
                        validity = String.join(" ", length, unit);
                }
                hashMap.put("Validity", validity);
            }
            hashMap.put("Last_charge_date", userSubscription.getStart_date());
            //Subscription base status
            String status = userSubscription.getStatus();

            //Suspended suspension work
            if (!TextUtils.isEmpty(status) && AnalyticsConstants.UP_UPV_SUSPENDED_KEY.equalsIgnoreCase(status))
                hashMap.put("Suspended", "Under Suspension");
            else
                hashMap.put("Suspended", "No");
        }

        //cleaning work, removes all the null values from the hash Map
        setUserProperty(hashMap);
    }

    @Override
    public void setUserProperty(HashMap<String, Object> map) {
        // A null or empty map is ignored; otherwise null values are removed from the map in place.
        if (null != map && map.size() > 0) {
            map.values().removeAll(Collections.singleton(null));
            if (map.containsKey("User_Id")) {
                String userID = (String) map.get("User_Id");
            }
            AppConfigurationValues.isEnabled();
        }
    }

    @Override
    public void updateUserProperties() {
        setUserProperties();
    }

    /**
     * Builds the common parameter set for purchase-flow events and returns a new map on every
     * call; many values may be null and are stripped later by sendEvent.
     */
    @Override
    public ArrayMap<String, Object> getSetEventParams(final String source,
                                                      String serviceType,
                                                      String subType,
                                                      Object object,
                                                      PricingSubscriptionDTO pricingSubscriptionDTO,
                                                      PricingIndividualDTO pricingIndividualDTO,
                                                      Map<String, String> params) {

        StringBuilder callerValue = new StringBuilder();

        ArrayMap<String, Object> eventParams = new ArrayMap<>();

        String tuneID = null;
        String tuneName = null;
        String tuneType = null;
        String tuneSubType = null;
        String categoryName = null;
        String languageTag = null;
        String genreTag = null;

        // The object's type decides which tune fields are filled: a RingBackToneDTO also supplies
        // language and genre tags, a ChartItemDTO does not, and any other type, including null,
        // leaves every tune field null.
        if (object instanceof RingBackToneDTO) {
            RingBackToneDTO ringBackToneDTO = (RingBackToneDTO) object;

            tuneID = ringBackToneDTO.getId();
            // The track name is preferred, and the plain name is used only when the track name is
            // empty.
            tuneName = (!TextUtils.isEmpty(ringBackToneDTO.getTrackName())) ? ringBackToneDTO.getTrackName() : ringBackToneDTO.getName();
            tuneType = AnalyticsUtils.getTuneType(ringBackToneDTO.getType());
            tuneSubType = AnalyticsUtils.getSubType(source, ringBackToneDTO.getType(), ringBackToneDTO.getSubType());
            categoryName = ringBackToneDTO.getCanonicalName();
            //tag
            languageTag = ringBackToneDTO.getLanguage();
            genreTag = ringBackToneDTO.getGenreName();
        } else if (object instanceof ChartItemDTO) {
            ChartItemDTO chartItemDTO = (ChartItemDTO) object;

            // The chart id is converted with String.valueOf, so a chart with id 42 reports "42".
            tuneID = String.valueOf(chartItemDTO.getId());
            tuneName = (!TextUtils.isEmpty(chartItemDTO.getCaption())) ? chartItemDTO.getCaption() : chartItemDTO.getChartName();
            tuneType = AnalyticsUtils.getTuneType(chartItemDTO.getType());
            tuneSubType = AnalyticsUtils.getSubType(source, chartItemDTO.getType(), chartItemDTO.getSubType());
            categoryName = chartItemDTO.getCanonicalName();
        }

        AppManager instance = AppManager.getInstance();
        RbtConnector connector = instance.getConnector();

        // User type reflects the connector's active-subscription flag: "Existing" when active,
        // otherwise "New".
        String userType = (connector.isSubscriptionActive())
                ? "Existing"
                : "New";

        // With no caller params the caller value is "All"; otherwise the map's values are joined
        // with commas in its iteration order, e.g. values "Mom" and "Dad" give "Mom,Dad".
        if (null == params || params.size() <= 0) {
            callerValue.append("All");
        } else {
            Collection<String> values = params.values();
            for (String value : values) {
                if (callerValue.length() > 0)
                    callerValue.append(",");
                callerValue.append(value);
            }
        }

        String purchase_plan_id = null, purchase_plan_name = null;
        // A subscription plan takes priority over an individual plan when both are passed; its
        // name falls back to the short description when empty.
        if (pricingSubscriptionDTO != null) {
            purchase_plan_id = pricingSubscriptionDTO.getId();
            purchase_plan_name = (!TextUtils.isEmpty(pricingSubscriptionDTO.getName()))
                    ? pricingSubscriptionDTO.getName()
                    : pricingSubscriptionDTO.getShort_description();
        } else if (pricingIndividualDTO != null) {
            purchase_plan_id = pricingIndividualDTO.getCatalogSubscriptionId();
            // For an individual plan, the value recorded as the plan name is the plan's ID.
            purchase_plan_name = pricingIndividualDTO.getID();
        }

        eventParams.put("rbtsdk_source", source);
        eventParams.put("rbtsdk_tune_id", tuneID);
        eventParams.put("rbtsdk_tune_name", tuneName);
        eventParams.put("rbtsdk_tune_type", tuneType);
        eventParams.put("rbtsdk_tune_subtype", tuneSubType);
        eventParams.put("rbtsdk_user_type", userType);
        eventParams.put("rbtsdk_caller", callerValue.toString());
        eventParams.put("rbtsdk_purchase_plan_id", purchase_plan_id);
        eventParams.put("rbtsdk_purchase_plan_name", purchase_plan_name);
        eventParams.put("rbtsdk_purchase_type", subType);
        eventParams.put("rbtsdk_network_type", serviceType);

        //category name
        if (!TextUtils.isEmpty(categoryName))
            eventParams.put("rbtsdk_category_name", AnalyticsUtils.getAnalyticsChartName(categoryName));
        //language
        if (!TextUtils.isEmpty(languageTag))
            eventParams.put("rbtsdk_tune_language", languageTag);
        //genre
        if (!TextUtils.isEmpty(genreTag))
            eventParams.put("rbtsdk_tune_genre", genreTag);

        return eventParams;
    }

    @Override
    public void sendContentLanguageSelectionEvent(String source, String languageSelected) {

        if (TextUtils.isEmpty(languageSelected))
            return;

        ArrayMap<String, Object> arrayMap = new ArrayMap<>();

        // Commas become " / " after trimming, so " hindi,tamil" is sent as "hindi / tamil".
        languageSelected = languageSelected.trim().replaceAll(",", " / ");

        arrayMap.put("rbtsdk_source", source);
        arrayMap.put("rbtsdk_language_selected", languageSelected);

        sendEvent(14, arrayMap);
    }

    @Override
    public void sendPreviewEvent(String callerSource, boolean isPlaying, RingBackToneDTO item) {
        // Without a tune there is nothing to report, so no event is sent.
        if (null == item)
            return;

        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("rbtsdk_source", callerSource);
        arrayMap.put("rbtsdk_tune_id", item.getId());
        String tuneName = (!TextUtils.isEmpty(item.getTrackName())) ? item.getTrackName() : item.getName();
        arrayMap.put("rbtsdk_tune_name", tuneName);
        arrayMap.put("rbtsdk_tune_type", AnalyticsUtils.getTuneType(item.getType()));
        arrayMap.put("rbtsdk_tune_subtype", AnalyticsUtils.getSubType(callerSource, item.getType(), item.getSubType()));
        String userType = AppManager.getInstance().getConnector().isSubscriptionActive() ? "Existing" : "New";
        arrayMap.put("rbtsdk_user_type", userType);

        if (!TextUtils.isEmpty(item.getCanonicalName()))
            arrayMap.put("rbtsdk_category_name", AnalyticsUtils.getAnalyticsChartName(item.getCanonicalName()));

        // Language and genre are put even when null; sendEvent removes any null entries before the
        // Bundle is built.
        arrayMap.put("rbtsdk_tune_language", item.getLanguage());
        arrayMap.put("rbtsdk_tune_genre", item.getGenreName());

        //all audio content
        arrayMap.put("rbtsdk_preview_content", "Audio");

        // Preview events use the preview helper, which adds only the cached user status and may
        // add null.
        sendEvent(16, attachUserCurrentPlanAndStatusForPreview(arrayMap));
    }

    @Override
    public void sendPersonalizedShuffleStateEvent(String source, boolean isShuffleChecked) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("rbtsdk_source", source);
        // The checkbox state is reported as "Enabled" or "Disabled".
        arrayMap.put("rbtsdk_state_of_personalized_shuffle", isShuffleChecked ? "Enabled" : "Disabled");

        sendEvent(13, arrayMap);
    }

    @Override
    public void sendPlanUpgradeEvent(String source, Object object, PricingSubscriptionDTO newSubscription,
                                     PricingIndividualDTO newIndividualDTO,
                                     Map<String, String> params,
                                     String oldSubID,
                                     String newSubID,
                                     boolean consent) {

        // With no tune or chart object, no upgrade event is sent.
        if (null == object)
            return;

        // Purchase type is "Both" when a subscription plan is given, "Tune" when only an
        // individual plan is given, and null otherwise.
        String purchaseType = null;
        if (newSubscription != null)
            purchaseType = "Both";
        else if (newIndividualDTO != null)
            purchaseType = "Tune";

        // Network type is passed as null here, so that key is removed by sendEvent and never
        // reaches the Bundle.
        ArrayMap<String, Object> eventParams = getSetEventParams(source,
                null,
                purchaseType,
                object,
                newSubscription,
                newIndividualDTO,
                params);

        eventParams.put("rbtsdk_upgrade_from_plan_id", oldSubID);
        eventParams.put("rbtsdk_upgrade_to_plan_id", newSubID);
        // The consent flag is recorded as "Confirm" when true and "Cancel" when false.
        eventParams.put("rbtsdk_user_upgrade_status", consent ? "Confirm" : "Cancel");

        sendEvent(3, attachUserCurrentPlanAndStatus(eventParams));
    }

    @Override
    public void sendSetClickEvent(String callerSource, RingBackToneDTO item) {
        if (item == null) return;

        // Same tune fields as the preview event, but the plan and status are added through the
        // full attach helper.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();

        arrayMap.put("rbtsdk_source", callerSource);
        arrayMap.put("rbtsdk_tune_id", item.getId());
        String name = (!TextUtils.isEmpty(item.getTrackName())) ? item.getTrackName() : item.getName();
        arrayMap.put("rbtsdk_tune_name", name);
        arrayMap.put("rbtsdk_tune_type", AnalyticsUtils.getTuneType(item.getType()));
        arrayMap.put("rbtsdk_tune_subtype", AnalyticsUtils.getSubType(callerSource, item.getType(), item.getSubType()));
        String userType = AppManager.getInstance().getConnector().isSubscriptionActive() ? "Existing" : "New";
        arrayMap.put("rbtsdk_user_type", userType);

        if (!TextUtils.isEmpty(item.getCanonicalName())) {
            arrayMap.put("rbtsdk_category_name", AnalyticsUtils.getAnalyticsChartName(item.getCanonicalName()));
        }
        arrayMap.put("rbtsdk_tune_language", item.getLanguage());
        arrayMap.put("rbtsdk_tune_genre", item.getGenreName());

        arrayMap.put("rbtsdk_preview_content", "Audio");

        sendEvent(1, attachUserCurrentPlanAndStatus(arrayMap));
    }

    @Override
    public void sendSetConfirmEvent(String source, String serviceType, Object object,
                                    PricingSubscriptionDTO newSubscription,
                                    PricingIndividualDTO newIndividualDTO,
                                    Map<String, String> params) {
        // Derives the purchase type the same way as the upgrade event, then delegates to the
        // overload that takes it explicitly.
        String purchaseType = null;
        if (newSubscription != null)
            purchaseType = "Both";
        else if (newIndividualDTO != null)
            purchaseType = "Tune";

        sendSetConfirmEvent(source,
                serviceType,
                purchaseType,
                object,
                newSubscription,
                newIndividualDTO,
                params);
    }

    @Override
    public void sendSetConfirmEvent(String source,
                                    String serviceType,
                                    String subType,
                                    Object object,
                                    PricingSubscriptionDTO pricingSubscriptionDTO,
                                    PricingIndividualDTO pricingIndividualDTO,
                                    Map<String, String> params) {
        ArrayMap<String, Object> eventParams = getSetEventParams(source,
                serviceType,
                subType,
                object,
                pricingSubscriptionDTO,
                pricingIndividualDTO,
                params);

        if (null == eventParams)
            return;

        //purchase plan type
        try {
            if (pricingSubscriptionDTO != null)
                eventParams.put("rbtsdk_purchase_plan_type", pricingSubscriptionDTO.isAutoRenewalPack() ? "autorenewal" : "onetime");
        } catch (Exception e) {
        }
        //all audio content
        eventParams.put("rbtsdk_preview_content", "Audio");

        sendEvent(2, attachUserCurrentPlanAndStatus(eventParams));
    }

    @Override
    public void sendSecondConsentEvent(String source, String serviceType, Object object,
                                       PricingSubscriptionDTO newSubscription,
                                       PricingIndividualDTO newIndividualDTO,
                                       Map<String, String> params,
                                       String consentText,
                                       String tag_value) {

        String purchaseType = null;
        if (newSubscription != null)
            purchaseType = "Both";
        else if (newIndividualDTO != null)
            purchaseType = "Tune";

        ArrayMap<String, Object> eventParams = getSetEventParams(source,
                serviceType,
                purchaseType,
                object,
                newSubscription,
                newIndividualDTO,
                params);

        if (null == eventParams)
            return;

        try {
            if (newSubscription != null) {
                //check is new user or old one
                if (!checkIfNewUser()) {
                    eventParams.put("rbtsdk_purchase_plan_type", newSubscription.isAutoRenewalPack() ? "autorenewal" : "onetime");
                }
            }
        } catch (Exception e) {
        }

        // Consent text and tag value are stored as given; null values are dropped by sendEvent.
        eventParams.put("rbtsdk_user_consent_type", consentText);
        eventParams.put("rbtsdk_user_consent", tag_value);

        sendEvent(4, attachUserCurrentPlanAndStatus(eventParams));
    }

    @Override
    public void sendPriceDisplayEvent(String source, Object object, String networkType) {
        // Display status starts as "Yes" and changes only in the final branch; obj_tag stays null
        // unless a non-empty plan list is found, and that decides whether the plan fields are
        // sent.
        String obj_tag = null;
        int planCount = 0;

        String display_status = "Yes";

        StringBuilder plansBuilder = new StringBuilder();

        ArrayMap<String, Object> arrayMap = new ArrayMap<>();

        String categoryName = null;
        if (object instanceof RingBackToneDTO) {
            RingBackToneDTO ringBackToneDTO = (RingBackToneDTO) object;
            categoryName = ringBackToneDTO.getCanonicalName();

            List<PricingSubscriptionDTO> pricingSubscriptionDTOList = ringBackToneDTO.getPricingSubscriptionDTOS();
            List<PricingIndividualDTO> pricingIndividualDTOList = ringBackToneDTO.getPricingIndividualDTOS();

            // Subscription plans take priority over individual plans. The count includes every
            // list entry, but only non-null entries with a name appear in the string, e.g. [A,
            // null, B] gives count 3 and "A,B".
            if (pricingSubscriptionDTOList != null && pricingSubscriptionDTOList.size() > 0) {
                obj_tag = "subscription plan";
                planCount = pricingSubscriptionDTOList.size();
                for (PricingSubscriptionDTO pricingSubscriptionDTO : pricingSubscriptionDTOList) {
                    if (null != pricingSubscriptionDTO && !TextUtils.isEmpty(pricingSubscriptionDTO.getName())) {
                        if (plansBuilder.length() > 0)
                            plansBuilder.append(",");
                        plansBuilder.append(pricingSubscriptionDTO.getName());
                    }
                }
            } else if (pricingIndividualDTOList != null && pricingIndividualDTOList.size() > 0) {
                obj_tag = "content pricing plan";
                planCount = pricingIndividualDTOList.size();
                for (PricingIndividualDTO individualDTO : pricingIndividualDTOList) {
                    if (null != individualDTO && !TextUtils.isEmpty(individualDTO.getShortDescription())) {
                        if (plansBuilder.length() > 0)
                            plansBuilder.append(",");
                        // Individual plans contribute their IDs, and only for entries whose short
                        // description is non-empty.
                        plansBuilder.append(individualDTO.getID());
                    }
                }
            }
        } else if (object instanceof ChartItemDTO) {
            ChartItemDTO chartItemDTO = (ChartItemDTO) object;
            categoryName = chartItemDTO.getCanonicalName();

            if (chartItemDTO.getAvailability() != null && chartItemDTO.getAvailability().size() > 0) {
                // Only the first availability entry is examined; any later entries are ignored.
                AvailabilityDTO availabilityDTO = chartItemDTO.getAvailability().get(0);
                List<PricingIndividualDTO> individualDTOS = availabilityDTO.getIndividual();
                if (individualDTOS != null && individualDTOS.size() > 0) {
                    obj_tag = "content pricing plan";
                    planCount = individualDTOS.size();
                    for (PricingIndividualDTO individualDTO : individualDTOS) {
                        if (null != individualDTO && !TextUtils.isEmpty(individualDTO.getShortDescription())) {
                            if (plansBuilder.length() > 0)
                                plansBuilder.append(",");
                            plansBuilder.append(individualDTO.getID());
                        }
                    }
                }
            }
        } else if (object instanceof List) {
            try {
                // The cast is unchecked, so a list holding other element types fails when its
                // first element is read; that exception is caught and the event is sent without
                // plan fields.
                List<AvailabilityDTO> availabilityDTOList = (List<AvailabilityDTO>) object;
                if (availabilityDTOList != null && availabilityDTOList.size() > 0) {
                    AvailabilityDTO availabilityDTO = availabilityDTOList.get(0);
                    List<PricingIndividualDTO> individualDTOS = availabilityDTO.getIndividual();
                    if (individualDTOS != null && individualDTOS.size() > 0) {
                        obj_tag = "content pricing plan";
                        planCount = individualDTOS.size();
                        for (PricingIndividualDTO individualDTO : individualDTOS) {
                            if (null != individualDTO && !TextUtils.isEmpty(individualDTO.getShortDescription())) {
                                if (plansBuilder.length() > 0)
                                    plansBuilder.append(",");
                                plansBuilder.append(individualDTO.getID());
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        } else {
            //no plans to display
            display_status = "N0";
            if (!TextUtils.isEmpty(networkType)) {
                arrayMap.put("rbtsdk_failure_reason", networkType);
            } else {
                arrayMap.put("rbtsdk_failure_reason", "backend did not return any plans");
            }
        }

        arrayMap.put("rbtsdk_display_status", display_status);
        arrayMap.put("rbtsdk_source", source);

        // Plan fields are sent only when a plan list was found, so a tune with no plans still
        // reports display status "Yes" but carries no plan fields.
        if (!TextUtils.isEmpty(obj_tag)) {
            arrayMap.put("rbtsdk_display_object", obj_tag);
            arrayMap.put("rbtsdk_number_of_plans_displayed", planCount);
            arrayMap.put("rbtsdk_plan_name_and_order", plansBuilder.toString());
        }

        //category name
        if (!TextUtils.isEmpty(categoryName))
            arrayMap.put("rbtsdk_category_name", AnalyticsUtils.getAnalyticsChartName(categoryName));

        sendEvent(9, arrayMap);
    }

    @Override
    public void sendSearchEvent(String keyword, String searchClickSource, String tag,
                                String tagType, boolean searchModeTextOrVoice, boolean searchResultStatusSuccess) {

        // A search with neither a keyword nor a tag sends nothing.
        if (TextUtils.isEmpty(keyword) && TextUtils.isEmpty(tag))
            return;

        // Here user type is taken from whether the HTTP module is ready, not from the subscription
        // state used by the purchase events.
        boolean isSubscribed = HttpModuleHelper.isHttpModuleReady();

        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        arrayMap.put("rbtsdk_keyword", keyword);
        arrayMap.put("rbtsdk_search_mode", searchModeTextOrVoice ? "Text" : "Voice");
        arrayMap.put("rbtsdk_tag", tag);
        arrayMap.put("rbtsdk_tag_type", tagType);
        arrayMap.put("rbtsdk_search_source", searchClickSource);
        arrayMap.put("rbtsdk_results_shown", searchResultStatusSuccess ? "Yes" : "N0");

        arrayMap.put("rbtsdk_user_type", isSubscribed ? "Existing" : "New");

        sendEvent(17, arrayMap);
    }

    @Override
    public void sendDeactivationEvent(String msisdn, String status) {

        // The subscription is read from the connector; when it or its catalog entry is missing,
        // the map stays empty and sendEvent drops the event, so msisdn and status go out only
        // together with a plan name.
        final UserSubscriptionDTO userSubscriptionDTO = AppManager.getInstance().getConnector().getUserSubscription();

        // An anonymous ArrayMap subclass fills itself in an instance initializer, which requires
        // the captured parameters to be effectively final.
        sendEvent(24, new ArrayMap<String, Object>() {
            {
                if (userSubscriptionDTO != null && userSubscriptionDTO.getCatalog_subscription() != null) {
                    put("rbtsdk_user_current_plan", userSubscriptionDTO.getCatalog_subscription().getName());//subscribed_plan
                    put("rbtsdk_user_msisdn", msisdn);
                    put("rbtsdk_status", status);
                }
            }
        });
    }

    @Override
    public void sendActivationEvent(String msisdn, String status) {
        // Same rule as deactivation: without a catalog subscription the map is empty and no event
        // is sent.
        final UserSubscriptionDTO userSubscriptionDTO = AppManager.getInstance().getConnector().getUserSubscription();

        sendEvent(25, new ArrayMap<String, Object>() {
            {
                if (userSubscriptionDTO != null && userSubscriptionDTO.getCatalog_subscription() != null) {
                    put("rbtsdk_user_current_plan", userSubscriptionDTO.getCatalog_subscription().getName());//subscribed_plan
                    put("rbtsdk_user_msisdn", msisdn);
                    put("rbtsdk_status", status);
                }
            }
        });
    }

    @Override
    public void sendContactPermissionSelection(boolean isSuccess) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();

        String source = "contact_view";
        String permission_type = "contact";

        arrayMap.put("rbtsdk_source", source);
        arrayMap.put("rbtsdk_permission_type", permission_type);
        // Stored as a Boolean, so sendEvent copies it with putBoolean.
        arrayMap.put("rbtsdk_permission_status", isSuccess);
        sendEvent(21, arrayMap);
    }

    @Override
    public void sendRBTSDKLaunchedEvent(String operatorName, String msisdn, String userSelectedLanguage) {

        // User type for launch and exit events also depends on HTTP module readiness.
        String userType = HttpModuleHelper.isHttpModuleReady() ? "Existing" : "New";

        sendEvent(20, new ArrayMap<String, Object>() {
            {
                put("rbtsdk_operator_name", operatorName);
                put("rbtsdk_version", "2.3.13");
                put("rbtsdk_os", "android");
                put("rbtsdk_user_msisdn", msisdn);
                put("rbtsdk_user_type", userType);
                put("rbtsdk_user_browsing_language", userSelectedLanguage);
            }
        });
    }

    @Override
    public void sendRBTSDKExitEvent(String operatorName, String msisdn, String userSelectedLanguage) {
        String userType = HttpModuleHelper.isHttpModuleReady() ? "Existing" : "New";

        sendEvent(23, new ArrayMap<String, Object>() {
            {
                put("rbtsdk_operator_name", operatorName);
                put("rbtsdk_version", "2.3.13");
                put("rbtsdk_os", "android");
                put("rbtsdk_user_msisdn", msisdn);
                put("rbtsdk_user_type", userType);
                put("rbtsdk_user_browsing_language", userSelectedLanguage);
            }
        });
    }


    @Override
    public void sendCreateNameTuneEvent(String searchQuery, String language, String voice) {

        // If all three inputs are null, sendEvent removes them all, finds an empty map and sends
        // nothing.
        sendEvent(19, new ArrayMap<String, Object>() {
            {
                put("rbtsdk_name", searchQuery);
                put("rbtsdk_language", language);
                put("rbtsdk_voice", voice);
            }
        });
    }

    //adds the user's current plan and user status to the params
    @Override
    public ArrayMap<String, Object> attachUserCurrentPlanAndStatus(ArrayMap<String, Object> param) {

        // Reads the cached subscription, not the connector's copy used by the activation events
        // and checkIfNewUser; with no cache entry, the map is returned unchanged.
        UserSubscriptionDTO connectorUserSubscription =
                UserSettingsCacheManager.getUserSubscription();

        if (null != connectorUserSubscription) {
            // Continues only when the status maps to a known analytics user status.
            if (checkUserStatus(connectorUserSubscription)) {

                String status = connectorUserSubscription.getStatus();
                //user added
                if (isValidUser(status)) {
                    // Status is attached only when it maps to "New User" or "Cancelled".
                    param.put("rbtsdk_user_status", AnalyticsUtils.getUserStatus(status));//subscribed_status
                }
                //for plan
                if (hasValidSubscriptionName(connectorUserSubscription)) {
                    // The plan name is attached for any mapped status, as long as a catalog name
                    // exists.
                    param.put("rbtsdk_user_current_plan", connectorUserSubscription.getCatalog_subscription().getName());//subscribed_plan
                }
            }
        }
        return param;
    }

    private boolean checkUserStatus(UserSubscriptionDTO status) {
        // True only when a raw status exists and AnalyticsUtils maps it to a non-null value.
        return status.getStatus() != null && AnalyticsUtils.getUserStatus(status.getStatus()) != null;
    }

    private boolean hasValidSubscriptionName(UserSubscriptionDTO status) {
        // True only when both the catalog subscription and its name are present.
        return status.getCatalog_subscription() != null && status.getCatalog_subscription().getName() != null;
    }

    /**
     * Calls getUserStatus up to three times on the same input, first for the null check and then
     * for each comparison.
     */
    private boolean isValidUser(String status) {
        return AnalyticsUtils.getUserStatus(status) != null &&
                (AnalyticsUtils.getUserStatus(status).equalsIgnoreCase("New User") ||
                AnalyticsUtils.getUserStatus(status).equalsIgnoreCase("Cancelled"));
    }

    //true if the user is new or has cancelled
    private boolean checkIfNewUser() {
        // Reads the connector's subscription; it returns false when there is no subscription or no
        // status, which counts as an existing user for the plan-type rule.
        UserSubscriptionDTO dto = AppManager.getInstance().getConnector().getUserSubscription();
        if (null != dto && dto.getStatus() != null) {
            return AnalyticsUtils.getUserStatus(dto.getStatus()).equalsIgnoreCase("New User") ||
                    AnalyticsUtils.getUserStatus(dto.getStatus()).equalsIgnoreCase("Cancelled");
        }
        return false;
    }

    private ArrayMap<String, Object> attachUserCurrentPlanAndStatusForPreview(ArrayMap<String, Object> param) {
        // The status is put even when the cache has no status mapping; a null value is dropped
        // later by sendEvent.
        UserSubscriptionDTO myCached = UserSettingsCacheManager.getUserSubscription();
        if (myCached != null)
            param.put("rbtsdk_user_status", AnalyticsUtils.getUserStatus(myCached.getStatus()));
        return param;
    }


}
