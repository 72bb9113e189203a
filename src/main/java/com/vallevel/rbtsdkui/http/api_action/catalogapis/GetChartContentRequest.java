/*
 * Fetches the contents of one chart through the catalog service and reports the result or an
 * ErrorResponse to a BaselineCallback. fetchCharts builds the Retrofit call from the configured
 * fields and stores it in call. retry increments retryCount, then enqueues a clone of that call,
 * so fetchCharts must run before retry. Error bodies go to handleErrorBody. For an expired
 * authentication token, it requests a new token and then rebuilds and resends the request, until
 * retryCount reaches 3.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.analytics.GeneralNetworkError;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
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

public class GetChartContentRequest extends BaseAPICatalogRequestAction {
    public final String chartId;
    public Call<ChartItemDTO> call;
    public final BaselineCallback<ChartItemDTO> callback;
    public int imageWidth = 0;
    /**
     * 0 falls back to a page size of 20 in fetchCharts.
     */
    public int maxResults;
    public APIRequestParameters.EMode mode;
    public int offset;
    public String userLanguage;
    /**
     * Raw list whose elements are cast to String when joined, so any other element type fails with
     * a ClassCastException.
     */
    public List chartLanguages;
    public int retryCount=0;

    public GetChartContentRequest(BaselineCallback<ChartItemDTO> callback, String chartId) {
        super();
        this.chartId=chartId;
        this.callback = callback;
    }

    /**
     * Parses an error body into an ErrorResponse tagged GET_CHARTS_API and delivers it. An expired
     * token instead triggers a token refresh and a resend while retryCount is below 3. A null body
     * makes Gson return null, so setApiKey throws, and that exception, like a malformed body, is
     * reported through createErrorResponse.
     */
    public final void handleErrorBody(String error) {
        BaselineCallback baseCallback = this.callback;
        try {
            Gson gson = new Gson();
            Type userObjectType = new TypeToken<ErrorResponse>() {
            }.getType();
            ErrorResponse response = gson.fromJson(error, userObjectType);
            response.setApiKey(ApiKey.GET_CHARTS_API);
            if (response.getCode() == ErrorCode.authentication_token_expired) {
                BaselineCallback callback = new BaselineCallback<String>() {
                    @Override
                    public void success(String data) {
                        // Rebuilds call with fetchCharts and then resends it through retry, which
                        // also bumps retryCount.
                        fetchCharts();
                        retry();
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        // Reports the original expired-token error, not the token-generation error
                        // passed in.
                        if (baseCallback != null) {
                            baseCallback.onError(response);
                        }
                    }
                };
                // If every send goes through retry, the count is 1 after the first send, so
                // refreshes happen at counts 1 and 2. After the third send the count is 3 and the
                // error is delivered directly.
                if (retryCount < 3) {
                    HttpModuleMethodManager.requestTokenGeneration(callback);
                } else if (baseCallback != null) {
                    baseCallback.onError(response);
                }
            } else {
                if (baseCallback != null) { baseCallback.onError(response); }
            }
        } catch (Exception e) {
            if (baseCallback != null) {
                ErrorResponse errorResponse = createErrorResponse(e);
                baseCallback.onError(errorResponse);
            }
        }
    }

    public final void retry() {
        retryCount++;
        // Retrofit calls can be executed only once, so each send enqueues a fresh clone and the
        // stored call stays reusable.
        Call<ChartItemDTO> clone = call.clone();

        clone.enqueue(new Callback<ChartItemDTO>() {
            @Override
            public void onResponse(Call<ChartItemDTO> call, Response<ChartItemDTO> response) {
                if (response.isSuccessful()) {
                    ChartItemDTO chartItemDTO = response.body();
                    chartItemDTO.getRingBackToneDTOS();

                    if (callback != null)
                        callback.success(chartItemDTO);
                } else {
                    try {
                        // the error body can be read only once
                        String errorBody = response.errorBody() != null ? response.errorBody().string() : null;
                        // Records the HTTP status and the raw body, or an empty string when there
                        // is none, in the inherited networkError before the body is interpreted.
                        if (errorBody != null)
                            networkError = new GeneralNetworkError(String.valueOf(response.code()), errorBody);
                        else
                            networkError = new GeneralNetworkError(String.valueOf(response.code()), "");
                        // A null body is passed on too; handleErrorBody turns the resulting parse
                        // failure into an onError call.
                        handleErrorBody(errorBody);
                    } catch (IOException e) {
                        e.printStackTrace();
                        if (callback != null) {
                            ErrorResponse errorResponse = createErrorResponse(e);
                            callback.onError(errorResponse);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ChartItemDTO> call, Throwable t) {
                // Transport failures such as timeouts are reported with a GeneralNetworkError
                // built from the derived code and description.
                ErrorResponse errorResponse = createErrorResponseFromThrowable(t);
                errorResponse.setGeneralNetworkError(new GeneralNetworkError(String.valueOf(errorResponse.getCode()), errorResponse.getDescription()));
                if (callback != null) {
                    callback.onError(errorResponse);
                }
            }
        });
    }

    /**
     * Builds the request without sending it. Example: offset 0, maxResults 0, mode null and
     * chartLanguages ["en", "hi"] give offset=0, max=20, mode=RINGBACK, chartLanguages=en,hi and
     * showContents=false.
     */
    public final void fetchCharts() {
        IHttpBaseAPIService request = getCatalogService();
        String url = buildCatalogUrl();
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("offset", String.valueOf(offset));
        queryMap.put("max", String.valueOf(maxResults == 0 ? 20 : maxResults));
        if (mode != null) {
            queryMap.put("mode", mode.value());
        } else {
            queryMap.put("mode", APIRequestParameters.EMode.RINGBACK.value());
        }
        if (imageWidth != 0) {
            queryMap.put("imageWidth", String.valueOf(imageWidth));
        }
        if (userLanguage != null) {
            queryMap.put("userLanguage", userLanguage);
        }
        if (chartLanguages != null && !chartLanguages.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < chartLanguages.size(); i++) {
                if (i == 0) {
                    builder.append((String) chartLanguages.get(i));
                } else {
                    builder.append(",").append((String) chartLanguages.get(i));
                }
            }
            // Omits the parameter when the joined text is empty, as for a list holding one empty
            // string.
            if(!TextUtils.isEmpty(builder))
            queryMap.put("chartLanguages",builder.toString());
        }
        queryMap.put("showContents", String.valueOf(false));
        // Only stores the call; retry is what enqueues it.
        call = request.getChartContent(url, chartId, queryMap);
    }
}
