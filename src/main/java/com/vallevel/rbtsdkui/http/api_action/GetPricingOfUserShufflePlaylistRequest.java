/*
 * Requests pricing availability for a shuffle playlist from the catalog service and delivers the
 * availability list or an ErrorResponse to callback. createCall must run before retryRequest,
 * because retryRequest enqueues the call that createCall builds. On an expired-token error,
 * handleErrorBody asks for a new token. After success it rebuilds the call with createCall and
 * sends it again through retryRequest, limited by the per-instance retryCount.
 */
package com.vallevel.rbtsdkui.http.api_action;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.BaseAPICatalogRequestAction;
import com.vallevel.rbtsdkui.http.api_action.dtos.pricing.availability.ListOfAvailabilityDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPricingOfUserShufflePlaylistRequest extends BaseAPICatalogRequestAction {


    public Call call;
    public BaselineCallback callback;
    public String udpId;
    /**
     * Counts sends made by this instance and is never reset. If the first send also goes through
     * retryRequest, the count reaches 1, 2 and 3 on three sends. The third expired-token error
     * fails the 3 < 3 check, so there are at most two token refreshes.
     */
    public int retryCount = 0;


    public final void retryRequest() {
        retryCount++;
        call.enqueue(new Callback<ListOfAvailabilityDTO>() {
            @Override
            public void onResponse(Call<ListOfAvailabilityDTO> call, Response<ListOfAvailabilityDTO> response) {
                if (response.isSuccessful()) {
                    // A successful response passes only the inner availability list to the
                    // callback.
                    callback.success(response.body().getAvailabilityDTOS());
                    return;
                } else {
                    try {
                        String errorBodyStr = response.errorBody().string();
                        handleErrorBody(errorBodyStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError(createErrorResponse(e));
                    }
                }

            }

            @Override
            public void onFailure(Call<ListOfAvailabilityDTO> call, Throwable t) {
                if (callback != null) {
                    callback.onError(createErrorResponseFromThrowable(t));
                }
            }
        });
    }

    /**
     * Parses the error body into an ErrorResponse tagged with PRICING_API. A parse failure, or a
     * null result failing on getCode, is caught and reported as a generic error instead.
     */
    public final void handleErrorBody(String errorBody) {
        //A Custom @{ErrorResponse} is created in case of exceptions
        BaselineCallback callback = this.callback;
        try {
            ErrorResponse errorResponse = new Gson().fromJson(errorBody, new TypeToken<ErrorResponse>() {
            }.getType());
            errorResponse.setApiKey(ApiKey.PRICING_API);
            if (errorResponse.getCode() == ErrorCode.authentication_token_expired) {
                BaselineCallback<String> baselineCallbackAnotherRequest = new BaselineCallback<String>() {
                    @Override
                    public void onError(ErrorResponse error) {
                        BaselineCallback currentCallback = GetPricingOfUserShufflePlaylistRequest.this.callback;
                        if (currentCallback != null) {
                            // Reports the original expired-token error, not the token-generation
                            // error.
                            currentCallback.onError(errorResponse);
                        }
                    }

                    @Override
                    public void success(String response) {
                        // The call is rebuilt before it is sent again because a Retrofit Call can
                        // run only once. Rebuilding also reads the current user id into the
                        // headers.
                        createCall();
                        retryRequest();
                    }
                };
                if (retryCount < 3)
                    HttpModuleMethodManager.requestTokenGeneration(baselineCallbackAnotherRequest);
                else
                    callback.onError(errorResponse);
            } else {
                callback.onError(errorResponse);
            }
        } catch (Exception e) {
            callback.onError(createErrorResponse(e));
        }
    }

    /**
     * The udpId and userId headers are added only when present, so a missing user sends the
     * request without userId.
     */
    public final void createCall() {
        IHttpBaseAPIService srv = getCatalogService();

        String url = buildCatalogUrl();

        HashMap<String, String> headerParammap = new HashMap<>();
        if (udpId != null)
            headerParammap.put("udpId", udpId);
        if (UserSettingsCacheManager.getUserInfo() != null) {
            if (UserSettingsCacheManager.getUserInfo().getId() != null) {
                headerParammap.put("userId", UserSettingsCacheManager.getUserInfo().getId());
            }
        }
        call = srv.getPricingUdpDetailPlaylist(url, headerParammap);
    }
}
