/*
 * Sends a player-id sync request to the notification server and passes the parsed list of sync
 * responses, or an ErrorResponse, to the caller's callback. createCall must run before
 * sendRequest, because sendRequest enqueues whatever Call the call field holds. A non-success
 * reply goes to handleErrorResponse, which parses the body as JSON. On an expired token it asks
 * for a new token, and that request's success rebuilds the call and sends again, limited by the
 * static retryCount shared across instances. Other error codes, parse failures and transport
 * failures go to callback.onError.
 */
package com.vallevel.rbtsdkui.http.api_action;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.dtos.userjourneynotifi.ServerSyncRequestDto;
import com.vallevel.rbtsdkui.http.api_action.dtos.userjourneynotifi.ServerSyncResponseDto;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;
import com.vallevel.rbtsdkui.http.retrofit_io.RetrofitProvider;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserJourneyPlayerIdServerSyncRequest extends BaseAPINotificationRequestAction {

    /**
     * Body handed to syncPlayerIdDataWithServer in createCall, so it must be set before createCall
     * runs.
     */
    public ServerSyncRequestDto requestDto;
    /**
     * Only onFailure and the refresh-error path check this for null; onResponse and
     * handleErrorResponse call it directly, so it must be set before sendRequest.
     */
    public BaselineCallback callback;
    public Call call;
    /**
     * This counter is static, so every instance shares it. It is reset after a successful reply
     * and when a refresh is no longer tried. Every send
     * counts, including the first. A token refresh is tried only while fewer than three sends have
     * been made.
     */
    public static int retryCount=0;

    /**
     * Parses the body into an ErrorResponse with Gson and refreshes the token only for
     * authentication_token_expired while retryCount is below 3. Trace: the first send sets the
     * count to 1 and expires, so a refresh and resend make it 2; another expiry gives 3; the next
     * expiry fails 3 < 3, resets the count to 0 and reports. Any exception while parsing or
     * reading the code, including a body Gson turns into null, is caught and reported as a general
     * error.
     */
    public final void handleErrorResponse(final String errorBody) {
        final BaselineCallback baselineCallback = callback;
        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ErrorResponse>() {
            }.getType();
            final ErrorResponse response = gson.fromJson(errorBody, type);

            if (response.getCode() == ErrorCode.authentication_token_expired) {
                // Refreshes the token, then rebuilds and resends the request
                BaselineCallback o = new BaselineCallback<String>() {
                    @Override
                    public void success(String responseBody) {
                        createCall();
                        sendRequest();
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        if (callback != null) {
                            // Reports the original expired-token response, not the error from the
                            // token request.
                            callback.onError(response);
                        }
                    }
                };
                if (retryCount < 3){
                    HttpModuleMethodManager.requestTokenGeneration(o);
                } else {
                    // Resetting lets the next request, from any instance, start a fresh count of
                    // three.
                    retryCount = 0;
                    baselineCallback.onError(response);
                }
            } else {
                baselineCallback.onError(response);
            }
        } catch (Exception exception) {
            baselineCallback.onError(createErrorResponse(exception));
        }
    }

    public final void sendRequest() {

        // Incremented before enqueueing, so the first send already counts as 1.
        retryCount++;
        call.enqueue(new Callback<List<ServerSyncResponseDto>>() {
            @Override
            public void onFailure(Call call, Throwable t) {
                if (callback != null) {
                    ErrorResponse errorResponse = createErrorResponseFromThrowable(t);
                    callback.onError(errorResponse);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // A success clears the shared count left by earlier expired-token retries.
                    retryCount = 0;
                    callback.success(response.body());
                } else {
                    try {
                        // An IOException while reading the body is caught below and reported as a
                        // general error.
                        String errorBody = response.errorBody().string();
                        handleErrorResponse(errorBody);
                    } catch (IOException exp) {
                        exp.printStackTrace();
                        callback.onError(createErrorResponse(exp));
                    }
                }
            }
        });
    }

    /**
     * A Retrofit Call can run only once, so the refresh path calls this to build a fresh call
     * before each resend.
     */
    public final void createCall() {

        IHttpBaseAPIService catalogService = RetrofitProvider.createRetrofit(RetrofitProvider.ServerType.STORE).create(IHttpBaseAPIService.class);
        // The URL is the notification server name, version and store id joined by "/", for example
        // "<server>/<version>/<storeId>".
        String url = Configuration.getServerNameNotification() + "/" + Configuration.getVersion() + "/" + Configuration.getStoreId();
        call = catalogService.syncPlayerIdDataWithServer(url, requestDto);
    }
}
