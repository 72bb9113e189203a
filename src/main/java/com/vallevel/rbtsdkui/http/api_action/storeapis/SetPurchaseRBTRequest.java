/*
 * Builds and sends a purchase-combo play-rule request for one tone, and reports the outcome to
 * callback. sendRequest builds the Retrofit call from whichever of ringBackTone, chartItem or
 * udpAsset is set, plus purchaseParams and global Configuration. retry then enqueues that call, so
 * sendRequest must run first. A non-2xx error body goes to handleErrorBody. On an expired-token
 * error it requests a new token, rebuilds the call with sendRequest and sends it again with retry.
 * The fields call, retryCount and callback are shared across these steps.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.RingBackToneDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.Subtype;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UdpAssetDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.CallingParty;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.ComboApiAssetDto;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.ComboApiPlayRuleDto;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboRequestParameters;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.PurchaseComboResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo.ScheduleDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters.EMode;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters.EModeSubType;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters.ScheduleType;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetPurchaseRBTRequest extends BaseAPIStoreRequestAction {

    /**
     * The id comes from ringBackTone first, then chartItem, then udpAsset. The subtype follows the
     * same order. The asset type ignores ringBackTone and udpAsset.
     */
    public RingBackToneDTO ringBackTone;

    public UdpAssetDTO udpAsset;

    public ChartItemDTO chartItem;

    /**
     * sendRequest reads callerMap from this without a null check, so it must be set before
     * sendRequest. Its credToken is used only when the cache returns no auth token.
     */
    public PurchaseComboRequestParameters purchaseParams;

    /**
     * Read only when udpAsset is the chosen asset and its type is a shuffle list.
     */
    public EModeSubType subType;
    public BaselineCallback callback;
    /**
     * Only its nullness is checked: any non-null value makes the asset type SHUFFLE_LIST, unless
     * chartItem is a ringback station.
     */
    public EMode mode;
    public int retryCount;
    /**
     * Set by sendRequest and enqueued by retry.
     */
    public Call call;

    /**
     * Parses the error body into an ErrorResponse and tags it PURCHASE_COMBO_API. Any exception
     * while parsing or tagging ends in the catch and reaches callback as a general error. That
     * includes Gson returning null for an empty body.
     */
    public final void handleErrorBody(String errorString) {
        final BaselineCallback callback = this.callback;
        final ErrorResponse response;
        try {
            Gson gson = new Gson();
            response = gson.fromJson(errorString, new TypeToken<ErrorResponse>() {
            }.getType());
            response.setApiKey(ApiKey.PURCHASE_COMBO_API);
            if (response.getCode() == ErrorCode.authentication_token_expired) {
                BaselineCallback<String> baselineCallback = new BaselineCallback<String>() {

                    @Override
                    public void success(String result) {
                        // The call is rebuilt before it is sent again, because a Retrofit Call can
                        // be executed only once. Rebuilding also reads the auth token from the
                        // cache again.
                        sendRequest();
                        retry();
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        BaselineCallback currentCallback = SetPurchaseRBTRequest.this.callback;
                        if (currentCallback != null) {
                            // Passes the original expired-token response on, not the
                            // token-generation error.
                            currentCallback.onError(response);
                        }
                    }
                };
                // retryCount rises once per retry(), so at most three sends through retry() can
                // ask for a token. At the limit no token is requested and callback gets the
                // expired-token error.
                if (retryCount < 3) {
                    HttpModuleMethodManager.requestTokenGeneration(baselineCallback);
                } else {
                    callback.onError(response);
                }
            } else {
                callback.onError(response);
            }
        } catch (Exception e) {
            callback.onError(createGeneralErrorResponse(e));
        }
    }

    /**
     * retryCount is incremented before each send. If the first send also goes through here, the
     * counts run 1, 2, 3. A new token is then requested after the first and second expired-token
     * errors, and the third reaches callback.
     */
    public final void retry() {
        retryCount++;
        final SetPurchaseRBTRequest request = SetPurchaseRBTRequest.this;
        call.enqueue(new Callback<PurchaseComboResponseDTO>() {

            @Override
            public void onFailure(Call<PurchaseComboResponseDTO> call, Throwable t) {
                t.getMessage();
                if (callback != null) {
                    callback.onError(request.createErrorResponse(t));
                }
            }

            @Override
            public void onResponse(Call<PurchaseComboResponseDTO> call, Response<PurchaseComboResponseDTO> response) {
                boolean resposeSuccess = response.isSuccessful();
                // A 2xx response passes its body to callback as is, without a null check.
                if (resposeSuccess) {
                    if (callback != null) {
                        callback.success(response.body());
                    }
                } else {
                    try {
                        // The error body can be read only once. An IOException while reading it is
                        // reported as a general error.
                        handleErrorBody(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError(request.createGeneralErrorResponse(e));
                    }
                }
            }
        });
    }

    /**
     * Builds the Retrofit call.
     */
    public final void sendRequest() {
        IHttpBaseAPIService restServiceInstance = createApiService();

        String userHtPaSubscription = getStoreBaseUrl();
        Map<String, String> headers = new HashMap<>();
        headers.put("store_id", Configuration.getStoreId());
        String credToken = UserSettingsCacheManager.getAuthToken();
        // The cached auth token takes precedence. purchaseParams.credToken is used only when the
        // cache returns null.
        headers.put("cred.token", credToken != null ? UserSettingsCacheManager.getAuthToken() : purchaseParams.credToken);

        ComboApiAssetDto comboApiAssetDto = new ComboApiAssetDto();
        // Example: a chartItem whose type matches RINGBACK_STATION, ignoring case, gives
        // RBTSTATION even if mode is set. Otherwise a non-null mode gives SHUFFLE_LIST, and
        // otherwise the type is SONG. A set chartItem must have a non-null type.
        if (chartItem != null && chartItem.getType().equalsIgnoreCase(EMode.RINGBACK_STATION.value())) {
            comboApiAssetDto.setType(EMode.RBTSTATION.value());
        } else if (mode != null)
            comboApiAssetDto.setType(EMode.SHUFFLE_LIST.value());
        else {
            comboApiAssetDto.setType(EMode.SONG.value());
        }

        // The numeric ids from chartItem and udpAsset are sent as strings. If none of the three is
        // set, no id is set.
        if (ringBackTone != null) {
            comboApiAssetDto.setId(ringBackTone.getId());
        } else if (chartItem != null) {
            comboApiAssetDto.setId(String.valueOf(chartItem.getId()));
        } else if (udpAsset != null) {
            comboApiAssetDto.setId(String.valueOf(udpAsset.getId()));
        }

        CallingParty callingParty = new CallingParty();
        Map<String, String> callerMap = purchaseParams.callerMap;
        // Only the first entry the iterator yields is used. Its value becomes the calling-party
        // id, and its key is not sent.
        if (callerMap != null) {
            Map.Entry<String, String> mapData = callerMap.entrySet().iterator().next();
            String type = mapData.getKey();
            String calledNumber = mapData.getValue();
            callingParty.setId(calledNumber);
            callingParty.setType(APIRequestParameters.CallingParty.CALLER.toString());
        } else {
            // Without a caller map, the rule falls back to the DEFAULT party type with id "0".
            callingParty.setId("0");
            callingParty.setType(APIRequestParameters.CallingParty.DEFAULT.toString());
        }

        ComboApiPlayRuleDto comboApiPlayRuleDto = new ComboApiPlayRuleDto();
        comboApiPlayRuleDto.setCallingparty(callingParty);

        // The schedule type and id come from global Configuration values, not from this request.
        ScheduleDTO scheduleDTO = new ScheduleDTO(ScheduleType.DEFAULT, Configuration.scheduleType);
        scheduleDTO.setId(String.valueOf(Configuration.scheduleID));
        comboApiPlayRuleDto.setSchedule(scheduleDTO);
        comboApiPlayRuleDto.setAsset(comboApiAssetDto);

        // A ringBackTone without a subtype falls to the chartItem branch, and a chartItem's
        // subtype is used even when it is null.
        if (ringBackTone != null && ringBackTone.getSubType() != null) {
            EModeSubType eModeSubType = ringBackTone.getSubType();
            Subtype subtype = new Subtype();
            subtype.setType(eModeSubType);
            comboApiAssetDto.setSubType(subtype);

        } else if (chartItem != null) {
            EModeSubType eModeSubType = chartItem.getSubType();
            Subtype subtype = new Subtype();
            subtype.setType(eModeSubType);
            comboApiAssetDto.setSubType(subtype);
        } else if (udpAsset != null) {
            String udpType = udpAsset.getType();
            // A udpAsset gets a subtype only when its type is a shuffle list. That subtype comes
            // from the subType field, not from the asset.
            if (EMode.SHUFFLE_LIST.value().equalsIgnoreCase(udpType)) {
                Subtype subtype = new Subtype();
                subtype.setType(subType);
                comboApiAssetDto.setSubType(subtype);
            }
        }
        comboApiPlayRuleDto.setReverse(false);
        // The call is only built here. Nothing goes out until retry enqueues it.
        call = restServiceInstance.setPurchaseRbt(userHtPaSubscription, headers, comboApiPlayRuleDto);
    }

}
