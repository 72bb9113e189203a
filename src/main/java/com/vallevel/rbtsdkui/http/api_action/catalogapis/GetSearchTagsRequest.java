/*
 * Fetches search tags from the catalog and hands the tag list to a BaselineCallback, renewing the
 * auth token when it has expired. fetchSearchTags builds the query map and stores an unsent
 * Retrofit call, and retryRequest sends a clone of it, so fetchSearchTags must run first. Query
 * parameters come from two sources: the caller's languages list and an
 * additional_request_parameters string held in the cached app config. handleErrorBody parses error
 * bodies and, on an expired token, requests a new token, rebuilds the call and resends it while
 * retryCount stays below three.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.activities.StringBuilderUtil;
import com.vallevel.rbtsdkui.analytics.GeneralNetworkError;
import com.vallevel.rbtsdkui.http.api_action.dtos.APIConfigDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.dtos.search.TagResponseDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetSearchTagsRequest extends BaseAPICatalogRequestAction {

    public BaselineCallback callback;
    public ArrayList languages;
    public int retryCount;
    public Call call;

    /**
     * Any exception while parsing the body or reading its code is reported to the caller through
     * createErrorResponse.
     */
    public final void handleErrorBody(String errorBodyString) {
        BaselineCallback mCallback = callback;

        try {
            Gson gson = new Gson();

            final ErrorResponse response = gson.fromJson(errorBodyString, new TypeToken<ErrorResponse>() {
            }.getType());

            if (response.getCode() == ErrorCode.authentication_token_expired) {
                // When a token is issued, fetchSearchTags rebuilds the call before retryRequest
                // clones it. If token generation fails, the caller gets the original expired-token
                // response rather than the token error.
                BaselineCallback<String> callback = new BaselineCallback<String>() {
                    @Override
                    public void success(String response) {

                        ////////////////////ON TOKEN GENERATE SUCCESS////////////////////////
                        fetchSearchTags();
                        retryRequest();
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        if (GetSearchTagsRequest.this.callback != null) {
                            GetSearchTagsRequest.this.callback.onError(response);
                        }
                    }
                };


                // Once the retry limit is reached, the expired-token error is delivered only when
                // a caller callback is set.
                if (retryCount < 3) {
                    HttpModuleMethodManager.requestTokenGeneration(callback);
                } else if (mCallback != null) {
                    mCallback.onError(response);
                }


            } else {
                mCallback.onError(response);
            }

        } catch (Exception exception) {

            mCallback.onError(createErrorResponse(exception));
        }
    }

    public final void retryRequest() {
        // retryCount rises before each send. For example, after the third retry it is 3, and the
        // next expired-token reply ends the loop.
        retryCount++;
        // A Retrofit Call can be executed only once, so each send uses a fresh clone of the stored
        // call.
        call.clone().enqueue(new Callback<TagResponseDTO>() {
            @Override
            public void onResponse(Call<TagResponseDTO> call, Response<TagResponseDTO> response) {
                if (response.isSuccessful()) {
                    TagResponseDTO parentTagDTO = response.body();

                    // Only the tag list from the response body is passed on, not the whole
                    // TagResponseDTO.
                    callback.success(parentTagDTO.getTags());
                } else {
                    try {
                        // the error body can only be read once
                        String errorBodyString = "";
                        if (response.errorBody() != null) {
                            errorBodyString = response.errorBody().string();
                        }
                        // Keeps the status code and the raw body on the inherited networkError
                        // before handleErrorBody interprets the body.
                        networkError = new GeneralNetworkError(String.valueOf(response.code()), errorBodyString);
                        handleErrorBody(errorBodyString);
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError(createErrorResponse(e));
                    }
                }
            }

            @Override
            public void onFailure(Call<TagResponseDTO> call, Throwable t) {
                if (callback != null) {
                    // No HTTP response was usable here, so the ErrorResponse built from the
                    // throwable gets a GeneralNetworkError made from its own code and description.
                    ErrorResponse response = createErrorResponseFromThrowable(t);
                    response.setGeneralNetworkError(new GeneralNetworkError(String.valueOf(response.getCode()),
                            response.getDescription()));
                    callback.onError(response);
                }
            }
        });

    }

    public final void fetchSearchTags() {

        IHttpBaseAPIService catalogService = getCatalogService();
        String baseUrl = BaseAPICatalogRequestAction.buildCatalogUrl();

        HashMap<String, String> queries = new HashMap<>();

        StringBuilder queryBuilder = new StringBuilder();

        // Languages are joined into a single userLanguage value: the first is appended as it is
        // and each later one through a builder that StringBuilderUtil creates from ",". A null or
        // empty list omits the parameter.
        if (languages != null && !languages.isEmpty()) {

            for (int index = 0; index < languages.size(); index++) {
                if (index == 0) {

                    queryBuilder.append((String) languages.get(index));

                } else {
                    queryBuilder.append(StringBuilderUtil.createStringBuilder(",").append((String) languages.get(index)).toString());
                }
            }

            queries.put("userLanguage", queryBuilder.toString());

        }


        AppConfigDTO appConfigDTO = null;


        String requestParameter = null;

        // Walks from the cached config parent to AppConfigDTO, then to APIConfigDTO, then to the
        // search-tag config, stopping at the first null. The search-tag config is cast to Gson's
        // LinkedTreeMap, and its additional_request_parameters entry is cast to String.
        if (AppConfigDataManipulator.getAppConfigParentDTO() != null) {
            appConfigDTO = AppConfigDataManipulator.getAppConfigParentDTO().getAppConfigDTO();
            if (appConfigDTO != null) {
                APIConfigDTO apiConfigDTO = appConfigDTO.getApiConfigDTO();
                if (apiConfigDTO != null && apiConfigDTO.getSearchTagAPIConfigDTO() != null) {
                    requestParameter = (String) ((LinkedTreeMap) apiConfigDTO.getSearchTagAPIConfigDTO()).get("additional_request_parameters");
                }
            }
        }


        // Extra parameters are applied only when the search-tag config exists and its parameter
        // string is non-empty.
        if (appConfigDTO != null && appConfigDTO.getApiConfigDTO() != null && appConfigDTO.getApiConfigDTO().getSearchTagAPIConfigDTO() != null) {
            HashMap<String, String> querbyParameter = null;
            if (requestParameter != null && !requestParameter.isEmpty()) {

                querbyParameter = new HashMap<>();

                // Splits "a=1&b=2" into the pairs a→1 and b→2. A pair without "=" or without a
                // value gets an empty value. For "k=x=y", only "x" is kept.
                String arrays[] = requestParameter.split("&");


                for (String strings : arrays) {
                    String arrays1[] = strings.split("=");

                    querbyParameter.put(arrays1[0], arrays1.length > 1 ? arrays1[1] : "");
                }
            }

            if (querbyParameter != null && !querbyParameter.isEmpty()) {
                for (String key : querbyParameter.keySet()) {

                    // Config parameters are added after userLanguage, so a config key named
                    // userLanguage replaces the language value. For example, "sort=asc&limit=10"
                    // adds sort=asc and limit=10 to the query.
                    queries.put(key, querbyParameter.get(key));
                }
            }

        }


        // Only builds the call; retryRequest is what sends it.
        call = catalogService.getSearchTags(baseUrl, queries);
    }
}
