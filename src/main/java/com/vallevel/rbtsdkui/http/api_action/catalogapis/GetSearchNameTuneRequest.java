/*
 * Searches the catalog for name-tune ringback items and delivers the result to a BaselineCallback,
 * renewing the auth token when the server reports that it has expired. A caller sets query,
 * offset, max and languages, and then fetchSearchResults builds a Retrofit call and stores it in
 * call without sending it. retryRequest sends a clone of that stored call, so fetchSearchResults
 * has to run first or call is still null. Non-successful responses go to handleErrorBody, which on
 * an expired token asks HttpModuleMethodManager for a new token, rebuilds the call once the token
 * arrives and sends it again, with retryCount capping this loop.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.activities.StringBuilderUtil;
import com.vallevel.rbtsdkui.analytics.GeneralNetworkError;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetSearchNameTuneRequest extends BaseAPICatalogRequestAction {

    public String query;
    public Integer offset;
    public Integer max;
    public ArrayList languages;

    public BaselineCallback callback;
    public int retryCount;
    public Call call;

    /**
     * Parses the error body into an ErrorResponse with Gson. Any exception thrown while parsing
     * the body or reading its code reaches the caller as an error built by createErrorResponse.
     */
    public final void handleErrorBody(String errorBodyString) {
        BaselineCallback<ChartItemDTO> mCallback = callback;

        try {
            Gson gson = new Gson();

            final ErrorResponse response = gson.fromJson(errorBodyString, new TypeToken<ErrorResponse>() {
            }.getType());

            if (response.getCode() == ErrorCode.authentication_token_expired) {
                // When a token is issued, fetchSearchResults rebuilds the call before retryRequest
                // clones and sends it. If token generation fails, the caller receives the original
                // expired-token response, not the token error.
                BaselineCallback<String> callback = new BaselineCallback<String>() {
                    @Override
                    public void success(String response) {

                        ////////////////////ON TOKEN GENERATE SUCCESS////////////////////////
                        fetchSearchResults();
                        retryRequest();
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        if (GetSearchNameTuneRequest.this.callback != null) {
                            GetSearchNameTuneRequest.this.callback.onError(response);
                        }
                    }
                };


                // A new token is requested only while fewer than three retries have been sent.
                // After that, the token-expired response goes to the caller's callback.
                if (retryCount < 3) {
                    HttpModuleMethodManager.requestTokenGeneration(callback);
                } else {
                    mCallback.onError(response);
                }


            } else {
                mCallback.onError(response);
            }

        } catch (Exception exception) {

            mCallback.onError(createErrorResponse(exception));
        }
    }

    /**
     * Every send raises retryCount first. For example, after three retries the count is 3, so the
     * check retryCount < 3 fails and the next expired-token reply goes to the caller instead of
     * renewing the token.
     */
    public final void retryRequest() {
        retryCount++;
        // A Retrofit Call can be executed only once, so a clone is sent; it carries the same URL
        // and query map.
        call.clone().enqueue(new Callback<ChartItemDTO>() {
            @Override
            public void onResponse(Call<ChartItemDTO> call, Response<ChartItemDTO> response) {
                if (response.isSuccessful()) {
                    ChartItemDTO parentTagDTO = response.body();

                    // The whole ChartItemDTO body goes to the callback.
                    callback.success(parentTagDTO);
                } else {
                    try {
                        // the error body can only be read once
                        String errorBodyString = "";
                        if (response.errorBody() != null) {
                            errorBodyString = response.errorBody().string();
                        }
                        // Records the HTTP status code and the raw body on the inherited
                        // networkError before handleErrorBody interprets the body.
                        networkError = new GeneralNetworkError(String.valueOf(response.code()), errorBodyString);
                        handleErrorBody(errorBodyString);
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError(createErrorResponse(e));
                    }
                }
            }

            @Override
            public void onFailure(Call<ChartItemDTO> call, Throwable t) {
                if (callback != null) {
                    // onFailure runs when no usable HTTP response arrived; the resulting
                    // ErrorResponse gets a GeneralNetworkError built from its own code and
                    // description.
                    ErrorResponse response = createErrorResponseFromThrowable(t);
                    response.setGeneralNetworkError(new GeneralNetworkError(String.valueOf(response.getCode()),
                            response.getDescription()));
                    callback.onError(response);
                }
            }
        });

    }

    public final void fetchSearchResults() {

        IHttpBaseAPIService catalogService = getCatalogService();
        String baseUrl = BaseAPICatalogRequestAction.buildCatalogUrl();

        HashMap<String, String> queries = new HashMap<>();

        //a max of 0 falls back to 20 items
        if (offset != null) {
            queries.put("offset", String.valueOf(offset));
        }
        // For example, a null max sends "20" and a max of 50 sends "50".
        int limitItemNumber = (max != null && max != 0) ? max : 20;
        queries.put("max", String.valueOf(limitItemNumber));

        //search query
        if (query != null) {
            queries.put("query", query);
        }

        queries.put("itemType", APIRequestParameters.EMode.RINGBACK.value());
        queries.put("itemSubtype", APIRequestParameters.EModeSubType.RINGBACK_NAMETUNE.value());

        // These store the same offset and max values under the same keys again, so the map keeps
        // what it already held. A max of 0 skips the second put, so 20 stays.
        if (this.offset != null) {
            queries.put("offset", String.valueOf(this.offset));
        }

        if (this.max != null && this.max != 0) {
            queries.put("max", String.valueOf(this.max));
        }

        StringBuilder queryBuilder = new StringBuilder();
        // Languages are joined into one "language" value: the first is appended as it is and each
        // later one through a builder that StringBuilderUtil creates from ",". A null or empty
        // list sends no language parameter, and a non-String entry throws ClassCastException on
        // the cast.
        if (languages != null && !languages.isEmpty()) {

            for (int index = 0; index < languages.size(); index++) {
                if (index == 0) {

                    queryBuilder.append((String) languages.get(index));

                } else {
                    queryBuilder.append(StringBuilderUtil.createStringBuilder(",").append((String) languages.get(index)).toString());
                }
            }

            queries.put("language", queryBuilder.toString());
        }

        // Only builds the call; nothing is sent until retryRequest enqueues a clone of it.
        call = catalogService.getSearchResults(baseUrl, queries);

    }
}
