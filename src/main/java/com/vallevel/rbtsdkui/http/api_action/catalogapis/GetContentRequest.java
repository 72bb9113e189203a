/*
 * Loads one ring-back tone with availability and pricing, then uses the cached user subscription
 * to decide whether to deliver it, block it, or first attach a list of pricing subscriptions.
 * fetchContent builds the Retrofit call from contentId, queryParams and cached user info. retry
 * increments retryCount, sends a clone of that call and routes the body through the user-status
 * and plan checks. Error bodies go to handleErrorBody, which refreshes an expired token and
 * repeats fetchContent then retry while retryCount is below 3.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.analytics.GeneralNetworkError;
import com.vallevel.rbtsdkui.http.api_action.HttpUtils;
import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.UserStatusActionDataModel;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.AvailabilityDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.PricingIndividualDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.basecallback.BaselineContentPlanCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetContentRequest extends BaseAPICatalogRequestAction {

    public boolean blockWhenDisabled;//If true block will be called upon Disabled User

    /**
     * Receives onRingBackTone, blocked or onError. It must be set before retry, since the response
     * paths call it directly.
     */
    public BaselineContentPlanCallback callback;

    public Call<RingBackToneDTO> call;

    public String contentId;

    /**
     * Incremented by each retry; token refresh stops once it reaches 3.
     */
    public int retryCount=0;
    /**
     * When true, subscription-plan users go to the subscription-list branch in retry instead of
     * straight normal pricing.
     */
    public boolean subscriptionCheck;
    /**
     * Must be non-null because fetchContent always reads secondValue and thirdValue. retry passes
     * firstValue to GetListOfSubscriptionsRequest.
     */
    public QueryParams queryParams;

    /**
     * Works only on the first availability entry. The loop keeps the last individual item whose
     * type matches NORMAL ignoring case, together with its position. Example: types [offer,
     * normal, NORMAL] keep the third item as the match. The item and list are written back into
     * the response only when the app config parent DTO is loaded.
     */
    public static void applyNormalPricing(GetContentRequest self, RingBackToneDTO response) {
        List<AvailabilityDTO> availabilityDTOs = response.getAvailability();
        PricingIndividualDTO filteredIndividualDTO = null;
        AvailabilityDTO availabilityDTO = null;
        List<PricingIndividualDTO> individualDTOs = null;
        int index = 0;
        // Null or empty availability leaves availabilityDTO null, so the write-back below is
        // skipped.
        if (availabilityDTOs != null && availabilityDTOs.size() > 0) {
            availabilityDTO = availabilityDTOs.get(0);
            individualDTOs = availabilityDTO.getIndividual();
            if (individualDTOs != null && !individualDTOs.isEmpty()) {
                for (PricingIndividualDTO individualDTO : individualDTOs) {
                    if (individualDTO.getType() != null) {
                        if (individualDTO.getType().equalsIgnoreCase(APIRequestParameters.PricingType.NORMAL.toString())) {
                            index = individualDTOs.indexOf(individualDTO);
                            filteredIndividualDTO = individualDTO;
                        }
                    }
                }
            }
        }
        UserSubscriptionDTO userSubscriptionDTO = UserSettingsCacheManager.getUserSubscription();
        if (userSubscriptionDTO != null) {
            APIRequestParameters.UserTypeAction userStatus = userSubscriptionDTO.getStatusUserTypeAction();
            if (!userStatus.isAny(APIRequestParameters.UserTypeAction.ACTIVE, APIRequestParameters.UserTypeAction.PENDING, APIRequestParameters.UserTypeAction.GRACE)) {
                userStatus.isAny(APIRequestParameters.UserTypeAction.NEW_USER);
            }
        }

        if (AppConfigDataManipulator.getAppConfigParentDTO() != null) {
            AppConfigDataManipulator.getAppConfigParentDTO().getAppConfigDTO();
            if (individualDTOs != null && filteredIndividualDTO != null) {
                individualDTOs.set(index, filteredIndividualDTO);
            }
            // Runs even when no NORMAL item was found, storing the list back into the first entry
            // unchanged.
            if (availabilityDTO != null) {
                availabilityDTO.setIndividual(individualDTOs);
                availabilityDTOs.set(0, availabilityDTO);
                response.setAvailability(availabilityDTOs);
            }
        }
    }

    /**
     * Parses the error body into an ErrorResponse tagged PRICING_API. While retryCount is below 3,
     * an expired token triggers a token request whose success rebuilds the call with fetchContent
     * and resends it with retry. Any other code, a spent retry budget or a parse failure goes to
     * onError; a null body counts as a parse failure because Gson returns null.
     */
    public final void handleErrorBody(String error) {
        BaselineContentPlanCallback baselineContentPlanCallback = this.callback;
        try {
            Gson gson = new Gson();
            Type userObjectType = new TypeToken<ErrorResponse>() {
            }.getType();
            ErrorResponse response = gson.fromJson(error, userObjectType);
            response.setApiKey(ApiKey.PRICING_API);
            if (response.getCode() == ErrorCode.authentication_token_expired) {
                BaselineCallback callback = new BaselineCallback<String>() {
                    @Override
                    public void success(String data) {
                        fetchContent();
                        retry();
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // Forwards the original expired-token error rather than the
                        // token-generation error.
                        if (baselineContentPlanCallback != null) {
                            baselineContentPlanCallback.onError(response);
                        }
                    }
                };
                if (retryCount < 3) {
                    HttpModuleMethodManager.requestTokenGeneration(callback);
                } else {
                    baselineContentPlanCallback.onError(response);
                }
            } else {
                baselineContentPlanCallback.onError(response);
            }
        } catch (Exception e) {
            ErrorResponse errorResponse = createErrorResponse(e);
            baselineContentPlanCallback.onError(errorResponse);
        }
    }

    /**
     * Increments retryCount and then sends a clone of the call built by fetchContent, so
     * fetchContent must have run first.
     */
    public final void retry() {
        retryCount++;
        Call<RingBackToneDTO> clone = call.clone();

        clone.enqueue(new Callback<RingBackToneDTO>() {
            @Override
            public void onResponse(Call<RingBackToneDTO> call, Response<RingBackToneDTO> response) {
                if (response.isSuccessful()) {
                    RingBackToneDTO body = response.body();
                    // Without a body or a cached subscription there is nothing to check, so the
                    // body is delivered as is, null included.
                    if (body != null && UserSettingsCacheManager.getUserSubscription() != null) {
                            UserSubscriptionDTO userSubscriptionDTO = UserSettingsCacheManager.getUserSubscription();
                            // Users whose status type is allowed go on to the plan checks; others
                            // reach the blocked-or-deliver branch at the end.
                            if (userSubscriptionDTO.getStatusUserType().isAllowed()) {
                                APIRequestParameters.UserPlanType userPlanType = userSubscriptionDTO.getUserPlanType();
                                // MESSAGE-plan users are handled like disabled users: blocked with
                                // the disabled-status message when blockWhenDisabled is set,
                                // otherwise given the tone.
                                if (userPlanType.equals(APIRequestParameters.UserPlanType.MESSAGE)) {
                                    if (blockWhenDisabled) {
                                        String msg = null;
                                        UserStatusActionDataModel userStatusModel = HttpUtils.getUserStatusModel(userSubscriptionDTO.getStatus());
                                        if (userStatusModel != null)
                                            msg = userStatusModel.getSetDisabledMessage();
                                        callback.blocked(msg);
                                    } else {
                                        callback.onRingBackTone(body);
                                    }
                                } else {
                                    // Multi-access detection runs only for non-subscription plans.
                                    // Exactly one individual price with a catalog subscription id
                                    // that differs, ignoring case, from the user's marks the user
                                    // as multi-access and as a subscription user. Any exception
                                    // while checking, such as a missing catalog subscription,
                                    // leaves both flags false.
                                    boolean subscriptionUserType = userPlanType.equals(APIRequestParameters.UserPlanType.SUBSCRIPTION);
                                    boolean multiAccessUserType = false;
                                    if (!subscriptionUserType) {
                                        try {
                                            if (body.getAvailability() != null && body.getAvailability().size() > 0) {
                                                AvailabilityDTO availabilityDTO = body.getAvailability().get(0);
                                                if (availabilityDTO.getIndividual() != null) {
                                                    List<PricingIndividualDTO> individual = availabilityDTO.getIndividual();
                                                    if (individual.size() == 1 && individual.get(0).getCatalogSubscriptionId() != null && !individual.get(0).getCatalogSubscriptionId().equalsIgnoreCase(userSubscriptionDTO.getCatalog_subscription().getId())) {
                                                        multiAccessUserType = true;//Multi-access user type subscription.
                                                    }
                                                }
                                                if (multiAccessUserType) {
                                                    subscriptionUserType = true;
                                                }
                                            }
                                        } catch (Exception ignore) {
                                        }
                                    }
                                    // Plain normal pricing applies unless the user is multi-access
                                    // or subscriptionCheck is on for a subscription user. Example:
                                    // a SUBSCRIPTION plan with subscriptionCheck false takes this
                                    // branch; the same user with subscriptionCheck true goes to
                                    // the else branch.
                                    if (!multiAccessUserType && (!subscriptionCheck || !subscriptionUserType)) {
                                        applyNormalPricing(GetContentRequest.this, body);
                                        callback.onRingBackTone(body);
                                    } else {
                                        // Here subscriptionUserType is necessarily true, so the
                                        // content decides. A RINGBACK tone of subtype MUSICTUNE,
                                        // NAMETUNE or PROFILE gets the subscription list attached
                                        // before delivery; anything else gets normal pricing.
                                        if (subscriptionUserType && (body.getType().equalsIgnoreCase(APIRequestParameters.EMode.RINGBACK.value()) && (body.getSubType().equals(APIRequestParameters.EModeSubType.RINGBACK_MUSICTUNE) || body.getSubType().equals(APIRequestParameters.EModeSubType.RINGBACK_NAMETUNE) || body.getSubType().equals(APIRequestParameters.EModeSubType.RINGBACK_PROFILE)))) {
                                        // The tone is delivered only after this nested request
                                        // answers; if it fails, its error is reported instead of
                                        // the tone.
                                        new GetListOfSubscriptionsRequest(new BaselineCallback<List<PricingSubscriptionDTO>>() {
                                            @Override
                                            public void success(List<PricingSubscriptionDTO> data) {
                                                RingBackToneDTO ringBackToneDTO = body;
                                                ringBackToneDTO.setPricingSubscriptionDTOS(data);
                                                callback.onRingBackTone(ringBackToneDTO);
                                            }

                                            @Override
                                            public void onError(ErrorResponse errorResponse) {
                                                callback.onError(errorResponse);
                                            }
                                        }, queryParams.firstValue).execute();
                                        } else {
                                            applyNormalPricing(GetContentRequest.this, body);
                                            callback.onRingBackTone(body);
                                        }
                                    }
                                }
                            } else {
                                // For status types that are not allowed, the tone is blocked when
                                // blockWhenDisabled is set, otherwise delivered unchanged. The
                                // message is null when no status model is found.
                                if (blockWhenDisabled) {
                                    String msg = null;
                                    UserStatusActionDataModel userStatusModel = HttpUtils.getUserStatusModel(userSubscriptionDTO.getStatus());
                                    if (userStatusModel != null)
                                        msg = userStatusModel.getSetDisabledMessage();
                                    callback.blocked(msg);
                                } else {
                                    callback.onRingBackTone(body);
                                }
                            }
                    } else {
                        callback.onRingBackTone(body);
                    }
                } else {
                    try {
                        // the error body can be read only once
                        String errorBody = response.errorBody() != null ? response.errorBody().string() : null;
                        // Stores the status code and the raw body, or an empty string, in the
                        // inherited networkError before interpreting the body.
                        if (errorBody != null)
                            networkError = new GeneralNetworkError(String.valueOf(response.code()), errorBody);
                        else
                            networkError = new GeneralNetworkError(String.valueOf(response.code()), "");
                        handleErrorBody(errorBody);
                    } catch (IOException | NullPointerException e) {
                        e.printStackTrace();
                        ErrorResponse errorResponse = createErrorResponse(e);
                        callback.onError(errorResponse);
                    }
                }
            }


            @Override
            public void onFailure(Call<RingBackToneDTO> call, Throwable t) {
                if (callback != null) {
                    // Transport failures are reported only when callback is set.
                    ErrorResponse errorResponse=createErrorResponseFromThrowable(t);
                    errorResponse.setGeneralNetworkError(new GeneralNetworkError(String.valueOf(errorResponse.getCode()),errorResponse.getDescription()));
                    callback.onError(errorResponse);
                }
            }
        });
    }

    /**
     * Builds, but does not send, the content request. Example: a cached user id u1, secondValue en
     * and thirdValue null give showAvailability=true, userId=u1, displayLanguage=en and
     * individualType=offer.
     */
    public final void fetchContent() {
        IHttpBaseAPIService request = getCatalogService();
        String url = buildCatalogUrl();
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("showAvailability", "true");
        if (UserSettingsCacheManager.getUserInfo() != null && UserSettingsCacheManager.getUserInfo().getId() != null) {
            queryMap.put("userId", UserSettingsCacheManager.getUserInfo().getId());
        }
        if (queryParams.secondValue != null) {
            queryMap.put("displayLanguage", queryParams.secondValue);
        }
        if (queryParams.thirdValue != null) {
            queryMap.put("param_subtype", queryParams.thirdValue);
        }
        queryMap.put("individualType", "offer");
        // Replaces call, so the next retry clones this newest request.
        call = request.getContentRequest(url, contentId, queryMap);
    }
}
