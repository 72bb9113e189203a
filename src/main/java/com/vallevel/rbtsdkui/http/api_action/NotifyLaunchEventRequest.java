/*
 * Sends a launch event DTO to the notification server. sendLaunchEvent builds the call and
 * retryRequest sends it. On an expired-token error, handleErrorBody asks for a new token, then
 * rebuilds and sends the call again. The static retryCount limits these refreshes, and every final
 * success or error sets it back to zero.
 */
package com.vallevel.rbtsdkui.http.api_action;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.dtos.userjourneynotifi.NotifyLaunchEventRequestDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.userjourneynotifi.NotifyLaunchEventResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;
import com.vallevel.rbtsdkui.http.retrofit_io.RetrofitProvider;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class NotifyLaunchEventRequest extends BaseAPINotificationRequestAction {

    public Call call;
    /**
     * Static, so the count is shared by every instance. It is reset when a send ends with a result
     * or an error, so each launch event gets its own token refreshes.
     */
    public static int retryCount = 0;
    public BaselineCallback callback;
    /**
     * Must be set before sendLaunchEvent, because it becomes the request body.
     */
    public NotifyLaunchEventRequestDTO requestDTO;

    /**
     * Increments the shared count on each send, including the first one if it is sent from here.
     */
    public final void retryRequest() {
        retryCount++;
        call.enqueue(new Callback<NotifyLaunchEventResponseDTO>() {
            @Override
            public void onResponse(Call<NotifyLaunchEventResponseDTO> call, Response<NotifyLaunchEventResponseDTO> response) {
                if (response.isSuccessful()) {
                    retryCount = 0;
                    callback.success(response.body());
                    return;
                } else {
                    try {
                        String errorBodyStr = response.errorBody().string();
                        handleErrorBody(errorBodyStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                        retryCount = 0;
                        callback.onError(createErrorResponse(e));
                    }
                }
            }

            @Override
            public void onFailure(Call<NotifyLaunchEventResponseDTO> call, Throwable t) {
                retryCount = 0;
                if (callback != null) {
                    callback.onError(createErrorResponseFromThrowable(t));
                }

            }
        });

    }

    /**
     * Parses the error body. An expired-token error triggers a token refresh while fewer than
     * three sends have been counted. Every other outcome resets the count and reports the error.
     */
    public final void handleErrorBody(String errorBody) {
        //A Custom @{ErrorResponse} is created in case of exceptions
        BaselineCallback callback = this.callback;
        try {
            ErrorResponse errorResponse = new Gson().fromJson(errorBody, new TypeToken<ErrorResponse>() {
            }.getType());
            if (errorResponse.getCode() == ErrorCode.authentication_token_expired) {
                BaselineCallback<String> baselineCallbackAnotherRequest = new BaselineCallback<String>() {
                    @Override
                    public void onError(ErrorResponse error) {
                        retryCount = 0;
                        BaselineCallback currentCallback = NotifyLaunchEventRequest.this.callback;
                        if (currentCallback != null) {
                            // Reports the original expired-token error, not the token-generation
                            // error.
                            currentCallback.onError(errorResponse);
                        }
                    }

                    @Override
                    public void success(String response) {
                        // Rebuilds the call before sending it again because a Retrofit Call can
                        // run only once.
                        sendLaunchEvent();
                        retryRequest();
                    }
                };
                // With the first send made by retryRequest, three sends bring the count to 3. The
                // third expiry then fails the check, resets the count and reports the error.
                if (retryCount < 3)
                    HttpModuleMethodManager.requestTokenGeneration(baselineCallbackAnotherRequest);
                else {
                    retryCount = 0;
                    callback.onError(errorResponse);
                }
            } else {
                retryCount = 0;
                callback.onError(errorResponse);
            }
        } catch (Exception e) {
            retryCount = 0;
            callback.onError(createErrorResponse(e));
        }

    }


    /**
     * Builds the call through a Retrofit created for the STORE server type. The full notification
     * URL is passed to the service method.
     */
    public final void sendLaunchEvent() {
        RetrofitProvider.ServerType serverType = RetrofitProvider.ServerType.STORE;
        Retrofit retrofit = RetrofitProvider.createRetrofit(serverType);
        IHttpBaseAPIService httpBaseAPIService = retrofit.create(IHttpBaseAPIService.class);
        String url;

        // With dynamic discovery enabled and a non-empty discovery end point, the URL is the
        // notification server followed by its extension from the discovery file. Otherwise the
        // version follows a slash, so server N and version V give "N/V".
        if (AppConfigurationValues.isDynamicDiscoveryEnabled() && Configuration.getDiscoveryEndPoint() != null && !TextUtils.isEmpty(Configuration.getDiscoveryEndPoint())) {
            url = Configuration.getServerNameNotification() + Configuration.getNotificationExtension();
        } else {
            url = Configuration.getServerNameNotification() + "/" + Configuration.getVersion();
        }

        call = httpBaseAPIService.notifyLaunchEvent(url, requestDTO);
    }
}
