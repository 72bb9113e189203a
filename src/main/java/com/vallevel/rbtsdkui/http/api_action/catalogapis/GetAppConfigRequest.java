/*
 * Fetches the app configuration from the catalog server, filtered by language when one is set. If
 * the config enables an event promotion, it fetches that promotion first, then stores the config
 * in AppConfigDataManipulator and passes the string "success" to the callback. The no-argument
 * constructor builds the call at once. The int constructor leaves call unset, so language and
 * createCall must be set up before sendRequest. Non-success replies record networkError from the
 * status and body and go to handleErrorResponse; there, each expired-token reply triggers a token
 * refresh, a rebuilt call and a resend, with no counter.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.analytics.GeneralNetworkError;
import com.vallevel.rbtsdkui.basecallback.AppBaselineCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigParentDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.Baseline2DTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;
import com.vallevel.rbtsdkui.model.PromoDTO;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetAppConfigRequest extends BaseAPICatalogRequestAction {

    public BaselineCallback callback;
    public Call call;
    public String language;

    public GetAppConfigRequest()
    {
        // language is still null here, so this builds an unfiltered request.
        createCall();
    }

    /**
     * Leaves call null; the caller sets language and calls createCall before sendRequest.
     */
    public GetAppConfigRequest(int i) {
    }


    /**
     * Parses the error body with Gson and attaches the networkError recorded in onResponse, so the
     * caller gets the HTTP status and raw body as well. A null body makes Gson return null, and
     * the resulting exception is caught and reported as a general error with networkError
     * attached.
     */
    public final void handleErrorResponse(String errorResponse) {
        final BaselineCallback baselineCallback = callback;

        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ErrorResponse>() {
            }.getType();
            final ErrorResponse response = gson.fromJson(errorResponse, type);
            response.setGeneralNetworkError(networkError);
            if (response.getCode() == ErrorCode.authentication_token_expired) {
                // Refreshes the token, then rebuilds and resends the request
                HttpModuleMethodManager.requestTokenGeneration(new BaselineCallback<String>() {
                    @Override
                    public void success(String responseBody) {
                        createCall();
                        sendRequest();
                    }

                    @Override
                    public void onError(ErrorResponse errorResponse) {
                        if (callback != null) {
                            // Reports the original expired-token response rather than the token
                            // request's error.
                            callback.onError(response);
                        }
                    }
                });
            } else {
                baselineCallback.onError(response);
            }
        } catch (Exception exception) {
            baselineCallback.onError(createErrorResponse(exception));

        }
    }

    public final void sendRequest() {

        // Enqueues the stored call itself, so createCall must run again before any later send; the
        // refresh path does this.
        call.enqueue(new Callback<AppConfigParentDTO>() {
            @Override
            public void onFailure(Call call, Throwable t) {
                if (callback != null) {
                    ErrorResponse errorResponse = createErrorResponseFromThrowable(t);
                    // Wraps the derived code and description in a GeneralNetworkError so transport
                    // failures carry the same network-error data as HTTP errors.
                    GeneralNetworkError generalNetworkError = new GeneralNetworkError(String.valueOf(errorResponse.getCode()),errorResponse.getDescription());
                    errorResponse.setGeneralNetworkError(generalNetworkError);
                    callback.onError(errorResponse);

                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    final AppConfigParentDTO dto = (AppConfigParentDTO) response.body();
                    // Both outcomes store the config and report "success". A failed promotion
                    // fetch only clears the promo, so the config still loads.
                    AppBaselineCallback<PromoDTO> promoCallback = new AppBaselineCallback<PromoDTO>() {
                        @Override
                        public void failure(String message) {
                            dto.getAppConfigDTO().getBaseline2DTO().setPromoDTO(null);
                            AppConfigDataManipulator.setAppConfigParentDTO(dto);
                            if(callback != null) {
                                callback.success("success");
                            }
                        }

                        @Override
                        public void success(PromoDTO promoDTO) {
                            Baseline2DTO baseline = dto.getAppConfigDTO().getBaseline2DTO();
                            // promoDTO is null when loadBaselinePromotionAsync found no enabled
                            // promotion.
                            if (baseline != null) {
                                baseline.setPromoDTO(promoDTO);
                            }
                            AppConfigDataManipulator.setAppConfigParentDTO(dto);

                            if (callback != null) {
                                callback.success("success");
                            }
                        }
                    };

                    loadBaselinePromotionAsync(dto,promoCallback);


                } else {
                    try {
                        String errorBody = null;
                        // When there is no error body, networkError gets an empty description and
                        // handleErrorResponse receives null.
                        if (response.errorBody() != null ) {
                            errorBody = response.errorBody().string();
                            networkError = new GeneralNetworkError(String.valueOf(response.code()), errorBody);
                        }
                        else
                            networkError = new GeneralNetworkError(String.valueOf(response.code()), "" );

                        handleErrorResponse(errorBody);

                    } catch (IOException exp) {
                        exp.printStackTrace();
                        exp.printStackTrace();
                        // The caught IOException becomes a general error carrying the networkError
                        // just recorded.
                        callback.onError(createErrorResponse(exp));
                    }
                }
            }
        });
    }



    /**
     * A non-empty language gives getAppConfigRequest(url, {language=<value>}); a null or empty one
     * gives the unfiltered getAppConfigRequest(url).
     */
    public final void createCall() {

        IHttpBaseAPIService catalogService = getCatalogService();
        String url = buildCatalogUrl();
        call = catalogService.getAppConfigRequest(url);
        if(language != null && !language.isEmpty())
        {
            catalogService = getCatalogService();
            url = buildCatalogUrl();
            Map<String, String> filterProperties = new HashMap<>();
            if(language != null && !language.isEmpty())
            {
                filterProperties.put("language", language);
            }
            call = catalogService.getAppConfigRequest(url,filterProperties);
        }
        else
        {
            call = getCatalogService().getAppConfigRequest(buildCatalogUrl());
        }

    }

    /**
     * Fetches the promotion through the AppManager connector only when the baseline exists and its
     * event promotion is present and enabled. Otherwise it calls success(null) at once, so the
     * config is still stored without a promo.
     */
    private void loadBaselinePromotionAsync(AppConfigParentDTO dto, AppBaselineCallback<PromoDTO> callback)
    {
        Baseline2DTO baselineData = dto.getAppConfigDTO().getBaseline2DTO();
        if(baselineData != null && baselineData.getEventPromotionDTO() != null &&
                baselineData.getEventPromotionDTO().getEnabled())
        {
            String url = baselineData.getEventPromotionDTO().getUrl();
            AppManager.getInstance().getConnector().fetchPromotion(callback,url);
        }else
        {
            callback.success(null);
        }
    }



}
