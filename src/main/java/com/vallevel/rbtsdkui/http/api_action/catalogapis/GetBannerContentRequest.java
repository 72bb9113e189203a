/*
 * Fetches banner content from the catalog server, filtered by language. When the app config
 * enables banners with user-type filter parameters, it also filters by class of service, user
 * status and app status from the cached subscription. createCall reads languages, language and the
 * stored app config, so these must be ready first. sendRequest enqueues a clone of the stored
 * call, and a success delivers only the banner list. Non-success replies record networkError and
 * go to handleErrorResponse, which refreshes an expired token and resends while this instance's
 * retryCount is below three.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.analytics.GeneralNetworkError;
import com.vallevel.rbtsdkui.http.api_action.dtos.BannerDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.BannerListDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.AppConfigDataManipulator;
import com.vallevel.rbtsdkui.http.api_action.dtos.appconfigdtos.FilterParameters;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetBannerContentRequest extends BaseAPICatalogRequestAction {

    public BaselineCallback callback;
    public Call call;
    /**
     * Builds the "filter" query value in createCall; language is passed to getBannerContent
     * separately.
     */
    public List<String> languages;
    public String language;
    /**
     * Counts the sends made by this instance, including the first; only sendRequest changes it.
     */
    public int retryCount = 0;

    /**
     * Parses the error body with Gson; any parse failure, or a null body that Gson turns into
     * null, is caught and reported as a general error.
     */
    public final void handleErrorResponse(final String errorResponse) {
        final BaselineCallback baselineCallback = callback;

        try {
            Gson gson = new Gson();
            Type type = new TypeToken<ErrorResponse>() {
            }.getType();
            final ErrorResponse response = gson.fromJson(errorResponse, type);
            if (response.getCode() == ErrorCode.authentication_token_expired) {
                // Refreshes the token, then rebuilds and resends the request
                BaselineCallback o= new BaselineCallback<String>() {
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
                };
                // Trace: sends 1 and 2 each expire and lead to a refresh and resend. After send 3
                // expires the count is 3, so the error goes to the caller without a refresh.
                if (retryCount < 3){
                    HttpModuleMethodManager.requestTokenGeneration(o);
                } else {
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
        retryCount++;
        // A Retrofit Call runs only once; enqueueing a clone leaves the stored call unexecuted, so
        // it can be sent again.
        call.clone().enqueue(new Callback<BannerListDTO>() {
            @Override
            public void onFailure(Call call, Throwable t) {
                if (callback != null) {
                    ErrorResponse errorResponse = createErrorResponseFromThrowable(t);
                    GeneralNetworkError generalNetworkError = new GeneralNetworkError(String.valueOf(errorResponse.getCode()),errorResponse.getDescription());
                    errorResponse.setGeneralNetworkError(generalNetworkError);
                    callback.onError(errorResponse);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // Only the banners list from the BannerListDTO body is passed on.
                    List<BannerDTO> data = ((BannerListDTO) response.body()).getBanners();
                    callback.success(data);
                } else {
                    try {
                        String errorBody = null;
                        // With no error body, networkError gets an empty description and
                        // handleErrorResponse receives null.
                        if (response.errorBody() != null) {
                            errorBody = response.errorBody().string();
                            networkError = new GeneralNetworkError(String.valueOf(response.code()), errorBody);
                        }
                        else
                            networkError = new GeneralNetworkError(String.valueOf(response.code()), "" );

                        handleErrorResponse(errorBody);

                    } catch (IOException exp) {
                        exp.printStackTrace();
                        callback.onError(createErrorResponse(exp));
                    }
                }
            }
        });
    }


    public final void createCall() {
        IHttpBaseAPIService catalogService = getCatalogService();
        String url = buildCatalogUrl();


        Map<String, String> filterProperties = new HashMap<>();

        StringBuilder filter = new StringBuilder();

        // With languages ["en"] the filter is "language:en"; with ["en","fr"] it is "language:'en'
        // or 'fr'". A null or empty list adds no "filter" key.
        filter.append("language:");
        if (languages != null && !languages.isEmpty()) {
            if (languages.size() == 1) {
                filter.append(languages.get(0));
            } else {
                for (int i = 0; i < languages.size(); i++) {
                    if (i > 0) {
                        filter.append(" or ");
                    }
                    filter.append("'").append(languages.get(i)).append("'");
                }
            }

            filterProperties.put("filter", filter.toString());
        }

        // The app config must already be stored in AppConfigDataManipulator, since its parent DTO
        // is read here without a check.
        AppConfigDTO appConfigDTO = AppConfigDataManipulator.getAppConfigParentDTO().getAppConfigDTO();

        if(appConfigDTO != null && appConfigDTO.getBanners() != null && appConfigDTO.getBanners().getEnabled())
        {
            AppConfigDTO bannerModules = AppConfigDataManipulator.getAppConfigParentDTO().getAppConfigDTO();
            if(bannerModules != null && bannerModules.getBanners() != null && bannerModules.getBanners().getUserTypeBanners() != null &&
                    bannerModules.getBanners().getUserTypeBanners().getFilterParameters() != null )
            {
                FilterParameters filterParams = bannerModules.getBanners().getUserTypeBanners().getFilterParameters();
                if(filterParams != null)
                {
                    // classOfService is added only when required and the cached subscription has a
                    // non-empty value.
                    if(filterParams.isClassOfServiceRequired() && UserSettingsCacheManager.getUserSubscription()!= null && !TextUtils.isEmpty(UserSettingsCacheManager.getUserSubscription().getClass_of_service()))
                    {
                        filterProperties.put("classOfService",UserSettingsCacheManager.getUserSubscription().getClass_of_service());
                    }

                    // userStatus is added only when required and the cached status is not null.
                    if(filterParams.isUserStatusRequired() && UserSettingsCacheManager.getUserSubscription()!= null && UserSettingsCacheManager.getUserSubscription().getStatus()!=null )
                    {
                        filterProperties.put("userStatus", UserSettingsCacheManager.getUserSubscription().getStatus());
                    }

                    if(filterParams.isAppStatusRequired())
                    {
                        // appStatus is always the fixed value "registered" when required.
                        filterProperties.put("appStatus", "registered");
                    }
                }
            }

        }


        // language is passed as given, even when null, alongside whichever filter entries were
        // collected.
        call = catalogService.getBannerContent(url,language ,filterProperties);
    }
}
