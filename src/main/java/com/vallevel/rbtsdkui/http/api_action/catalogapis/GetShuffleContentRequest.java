/*
 * Fetches shuffle content for one content id from the catalog service and reports either a
 * ChartItemDTO or an ErrorResponse to the public callback. requestShuffleContent builds the
 * Retrofit call into the shared call field, and retryRequest enqueues a clone of it, so the first
 * must run before the second. Error bodies go through handleErrorResponse. On an expired token it
 * asks for a new token, then repeats both steps, until retryCount reaches 3.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.analytics.GeneralNetworkError;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetShuffleContentRequest extends BaseAPICatalogRequestAction {

    public BaselineCallback callback;
    /**
     * Incremented by each retryRequest and compared against 3 in handleErrorResponse; nothing in
     * this class resets it.
     */
    public int retryCount;
    public String contentId;
    /**
     * Template call built by requestShuffleContent; retryRequest only enqueues clones of it, so
     * the field itself is never executed and can serve every attempt.
     */
    public Call call;

    public final void requestShuffleContent() {
        IHttpBaseAPIService iHttpBaseURLInterface = getCatalogService();
        HashMap<String, String> mode = new HashMap<>();
        mode.put("mode", APIRequestParameters.EMode.TRACK.value());
        mode.put("mode", APIRequestParameters.EMode.BUNDLE.value());
        mode.put("mode", APIRequestParameters.EMode.PLAYLIST.value());
        mode.put("mode", APIRequestParameters.EMode.ALBUM.value());
        // Overwrites the stored call; the token refresh path runs this again so the next clone
        // comes from a freshly built call.
        call = iHttpBaseURLInterface.getShuffleContent(buildCatalogUrl(), contentId, mode);
    }

    public final void retryRequest() {

        retryCount++;

        // A Retrofit call can run only once, so the clone gives each attempt its own call; if
        // requestShuffleContent has not run yet, call is null and this line throws.
        final Call clone = call.clone();
        clone.enqueue(new Callback<ChartItemDTO>() {
            @Override
            public void onResponse(Call<ChartItemDTO> call, Response<ChartItemDTO> response) {
                if (response.isSuccessful()) {
                    ChartItemDTO mediaChartItemDTO = response.body();
                    mediaChartItemDTO.getRingBackToneDTOS();
                    if (callback != null) {
                        callback.success(mediaChartItemDTO);
                    }
                } else {
                    // The status code and raw body are kept in the inherited networkError field
                    // before parsing. A missing body leaves errorBody empty, which Gson parses to
                    // null, so handleErrorResponse ends in its catch branch.
                    try {
                        String errorBody = "";
                        if (response.errorBody() != null) {
                            errorBody = response.errorBody().string();
                            networkError = new GeneralNetworkError(String.valueOf(response.code()), errorBody);
                        }else {
                            networkError = new GeneralNetworkError(String.valueOf(response.code()), "");
                        }
                        handleErrorResponse(errorBody);
                    }catch (IOException e){
                        e.printStackTrace();
                        if (callback != null) {
                            callback.onError(createErrorResponse(e));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ChartItemDTO> call, Throwable t) {
                ErrorResponse errorResponse = createErrorResponseFromThrowable(t);
                // Wraps the derived code and description in a GeneralNetworkError attached to the
                // response.
                errorResponse.setGeneralNetworkError(new GeneralNetworkError(String.valueOf(errorResponse.getCode()), errorResponse.getDescription()));
                if (callback != null) {
                    callback.onError(errorResponse);
                }
            }
        });
    }

    public final void handleErrorResponse(String response) {
        // Captured once at entry for the direct reports below, while the refresh callback reads
        // the callback field at the time the refresh finishes.
        BaselineCallback baselineCallback = callback;
        try {
            Gson gson = new Gson();
            ErrorResponse errorResponse = gson.fromJson(response, new TypeToken<ErrorResponse>() {
            }.getType());
            if (errorResponse.getCode() == ErrorCode.authentication_token_expired) {
                BaselineCallback<String> callback2 = new BaselineCallback<String>() {
                    @Override
                    public void success(String data) {
                        requestShuffleContent();
                        retryRequest();
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        if (callback != null) {
                            // Reports the original expired-token ErrorResponse, not the error that
                            // token generation returned.
                            callback.onError(errorResponse);
                        }
                    }
                };
                // Example with retryCount starting from 0: it is 1 after the first attempt, 2
                // after the first retry and 3 after the second; a third expired reply then fails 3
                // < 3 and goes to onError, so at most three attempts run.
                if (retryCount < 3)
                    HttpModuleMethodManager.requestTokenGeneration(callback2);
                else if (baselineCallback != null)
                    baselineCallback.onError(errorResponse);
            } else if (baselineCallback != null) {
                baselineCallback.onError(errorResponse);
            }

        }catch (Exception e){
            // Any parse failure, including the null result from an empty body, becomes an
            // ErrorResponse through createErrorResponse.
            if (baselineCallback != null) {
                baselineCallback.onError(createErrorResponse(e));
            }
        }
    }
}
