/*
 * Requests pricing for one shuffle item from the catalog and returns the ChartItemDTO to a
 * BaselineCallback, renewing an expired auth token up to a retry limit. requestPricing builds and
 * stores the Retrofit call for shuffleId, and retryRequest sends a clone of it, so requestPricing
 * must run first. Non-successful replies go through handleErrorBody, which tags each parsed error
 * as a pricing error. On an expired token it requests a new token, rebuilds the call and resends
 * it while retryCount is below three. Every delivery to the caller first checks that a callback is
 * set.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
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

public class GetShuffleContentPricingRequest extends BaseAPICatalogRequestAction {

    public BaselineCallback callback;
    public String shuffleId;
    public int retryCount;
    public Call call;

    public final void handleErrorBody(String errorBodyString) {
        BaselineCallback<ChartItemDTO> mCallback = callback;

        try {
            Gson gson = new Gson();

            final ErrorResponse response = gson.fromJson(errorBodyString, new TypeToken<ErrorResponse>() {
            }.getType());

            // The PRICING_API key is set before the code check, so every parsed error carries it,
            // including an expired-token error passed on after the retry limit.
            response.setApiKey(ApiKey.PRICING_API);
            if (response.getCode() == ErrorCode.authentication_token_expired) {
                // When a token is issued, requestPricing rebuilds the call and retryRequest sends
                // it again. If token generation fails, the original expired-token response goes to
                // the caller.
                BaselineCallback<String> callback = new BaselineCallback<String>() {
                    @Override
                    public void success(String response) {

                        ////////////////////ON TOKEN GENERATE SUCCESS////////////////////////
                        requestPricing();
                        retryRequest();
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        if (GetShuffleContentPricingRequest.this.callback != null) {
                            GetShuffleContentPricingRequest.this.callback.onError(response);
                        }
                    }
                };


                if (retryCount < 3) {
                    HttpModuleMethodManager.requestTokenGeneration(callback);
                } else if (mCallback != null) {
                    mCallback.onError(response);
                }


            } else {
                if (mCallback != null) {
                    mCallback.onError(response);
                }

            }


        } catch (Exception exception) {
            if (mCallback != null) {
                mCallback.onError(createErrorResponse(exception));
            }

        }
    }

    public final void retryRequest() {
        // retryCount rises with each send; once it reaches 3, the check retryCount < 3 fails and
        // the expired-token error is passed on instead of renewed.
        retryCount++;
        // A Retrofit Call runs only once, so a clone of the stored call is what gets sent.
        call.clone().enqueue(new Callback<ChartItemDTO>() {
            @Override
            public void onResponse(Call<ChartItemDTO> call, Response<ChartItemDTO> response) {
                if (response.isSuccessful()) {
                    ChartItemDTO parentTagDTO = response.body();
                    parentTagDTO.getRingBackToneDTOS();

                    if (callback != null) {
                        callback.success(parentTagDTO);
                    }

                } else {


                    try {
                        // The error body is read once and handed straight to handleErrorBody; no
                        // networkError is recorded in this request.
                        handleErrorBody(response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();

                        if (callback != null) {
                            callback.onError(createErrorResponse(e));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ChartItemDTO> call, Throwable t) {
                if (callback != null) {
                    // The ErrorResponse built from the throwable is passed on without a
                    // GeneralNetworkError attached.
                    callback.onError(createErrorResponseFromThrowable(t));
                }
            }
        });
    }

    public final void requestPricing() {
        IHttpBaseAPIService catalogService = getCatalogService();
        String baseUrl = BaseAPICatalogRequestAction.buildCatalogUrl();

        HashMap<String, String> queries = new HashMap<>();

        // The fixed parameters request availability and set individualType to offer. userId is
        // added only when the cached user info and its id are both present.
        queries.put("showAvailability", "true");

        if (UserSettingsCacheManager.getUserInfo() != null && UserSettingsCacheManager.getUserInfo().getId() != null) {
            queries.put("userId", UserSettingsCacheManager.getUserInfo().getId());
        }

        queries.put("individualType", "offer");

        // shuffleId is passed to getShuffleContent apart from the query map. The call is only
        // stored here, not sent.
        call = catalogService.getShuffleContent(baseUrl, shuffleId, queries);
    }
}
