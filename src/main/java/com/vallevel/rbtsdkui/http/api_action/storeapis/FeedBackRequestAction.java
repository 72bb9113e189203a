/*
 * Sends a user feedback submission to the store service and answers the caller with a
 * FeedBackResponseDTO marked "200" on success. The caller sets parameters and callback, calls
 * createCall, then calls retry, which counts the attempt and enqueues the call. Failed responses
 * go to handleErrorBody, which tags errors with the SEND_FEEDBACK_API key. An expired token under
 * the cap leads to a token request, then a rebuilt call sent through retry. The map built in
 * createCall holds only the store id and an optional subscriber number, with no auth token.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.dtos.FeedBackResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;
import com.vallevel.rbtsdkui.sdkexception.SDKUtils;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedBackRequestAction extends BaseAPIStoreRequestAction {

    public Call<Void> call;
    public BaselineCallback callback;
    public FeedBackRequestParameters parameters;
    /**
     * Counts sends through retry and is never reset, so after three sends an expired-token error
     * is reported instead of refreshed.
     */
    public int retryCount;

    public final void handleErrorBody(String errorBody) {
        BaselineCallback baselineCallback = callback;
        ErrorResponse errorResponse;
        try {

            Type type = new TypeToken<ErrorResponse>() {
            }.getType();

            errorResponse = new Gson().fromJson(errorBody, type);
            errorResponse.setApiKey(ApiKey.SEND_FEEDBACK_API);

            if (errorResponse.getCode() == ErrorCode.authentication_token_expired) {

                BaselineCallback<String> errorHandlerCallback = new BaselineCallback<String>() {
                    @Override
                    public void success(String objectSuccess) {
                        /*
                        call previous similar request since token is expired
                         */
                        createCall();
                        retry();

                    }

                    @Override
                    public void onError(ErrorResponse tokenErrorResponse) {
                        if (callback != null) {
                            // Reports the original feedback error, not the token-generation error
                            // passed in.
                            callback.onError(errorResponse);
                        }
                    }
                };
                // At the cap the error is reported only if callback is set. The other branches
                // below call it without that check.
                if (retryCount < 3)
                    HttpModuleMethodManager.requestTokenGeneration(errorHandlerCallback);
                else if (callback != null)
                    callback.onError(errorResponse);
            } else {
                baselineCallback.onError(errorResponse);
            }

        } catch (Exception e) {
            baselineCallback.onError(createGeneralErrorResponse(e));
        }
    }

    public final void retry() {
        retryCount++;
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Created for every response, but it reaches the caller only on the success path.
                FeedBackResponseDTO feedBackResponseDTO = new FeedBackResponseDTO();
                if (response.isSuccessful()) {
                    try {

                        if (callback != null) {
                            feedBackResponseDTO.setStatus("200");
                            callback.success(feedBackResponseDTO);
                        }
                    } catch (Exception e) {
                        // Only a throw from callback.success lands here. The DTO's status becomes
                        // "400", but onError receives just the general error.
                        e.printStackTrace();
                        if (callback != null) {
                            feedBackResponseDTO.setStatus("400");
                            callback.onError(createGeneralErrorResponse(e));
                        }
                    }
                } else {
                    try {
                        // The error body is read with string(), which can throw IOException. The
                        // text then goes back through handleErrorBody and may trigger another
                        // refresh.
                        handleErrorBody(response.errorBody().string());

                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError(createGeneralErrorResponse(e));
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                if (callback != null) {
                    callback.onError(createErrorResponse(t));
                }
            }
        });
    }

    public final void createCall() {
        IHttpBaseAPIService iHttpBaseAPIService = createApiService();
        String baseUrl = getStoreBaseUrl();
        HashMap<String, String> map = new HashMap<>();
        map.put("store_id", Configuration.getStoreId());
        // The number is stored encrypted in shared preferences under "msisdn" and is decrypted on
        // each build.
        String msisdn = SDKUtils.getDecryptedString(SharedPrefProviderKt.INSTANCE.getString("msisdn"));
        // A null or blank value such as "  " leaves cred.msisdn out of the map, so the request is
        // sent with only store_id.
        if ((msisdn != null) && (!msisdn.trim().isEmpty())) {
            map.put("cred.msisdn", msisdn);
        }
        // The feedback parameters become the request payload, and the map travels beside them.
        // Editing parameters after this line does not change the built call.
        call = iHttpBaseAPIService.sendFeedbackRequest(baseUrl, map, parameters);
    }
}
