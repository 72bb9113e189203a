/*
 * Loads the discovery file, parses it as JSON, and writes the chosen store id and the server end
 * points into Configuration. Content saved less than a day ago is read from shared preferences and
 * applied inside the constructor, which reports to the callback and sets shouldEnqueue to false.
 * Otherwise the constructor only builds a Retrofit call, and enqueueRequest sends it and passes
 * the response body to applyDiscoveryContent. Callers must call enqueueRequest after construction.
 * It does nothing on the cache path. Content that fails to apply is cleared from preferences, so
 * the next construction downloads the file again.
 */
package com.vallevel.rbtsdkui.http.api_action;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallevel.rbtsdkui.AppManager;
import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.dtos.DynamicDiscoveryDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.StoreIdDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorSubCode;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;
import com.vallevel.rbtsdkui.http.retrofit_io.OkHttpClientProvider;
import com.vallevel.rbtsdkui.http.retrofit_io.RetrofitProvider;
import com.vallevel.rbtsdkui.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class DynamicDiscoveryEndPointRequest extends BaseAPIRequestAction {
    /**
     * Receives either the string "success" or an ErrorResponse carrying the DISCOVERY_ERROR code,
     * sub code and description. On the cache path it is called before the constructor returns.
     */
    public final BaselineCallback callback;
    /**
     * Selects which Android store id applyDiscoveryContent takes from the file. It must be
     * non-null when that switch is reached, because a Java switch on a null String throws
     * NullPointerException.
     */
    public final String storeType;
    /**
     * Stays null on the cache path. enqueueRequest relies on shouldEnqueue to avoid using it then.
     */
    public Call call;
    public Context context;
    public boolean shouldEnqueue = true;
    public DynamicDiscoveryEndPointRequest(BaselineCallback callback, String storeType) {
        this.storeType = storeType;
        this.callback = callback;
        context = AppManager.getInstance().context;
        // The cache is used while the current time is at most the saved time plus 86400000 ms (24
        // hours). For example, content saved at 1,000 ms is still used at 86,401,000 ms and
        // fetched again at 86,401,001 ms.
        long getTodayTime = SharedPrefProviderKt.INSTANCE.getLong("discovery_file_download_time");
        String content =SharedPrefProviderKt.INSTANCE.getString("discovery_file_content");
        // cached discovery content is reused for one day
        if (!(getTodayTime + 86400000L < System.currentTimeMillis()) && !TextUtils.isEmpty(content)) {
            // Passing true keeps the saved download time unchanged, so reading from the cache
            // never extends its one-day lifetime.
            if (!applyDiscoveryContent(context, content, true)) {
                // Emptying the content makes the isEmpty check fail next time, so the next request
                // takes the network path even within the day.
                SharedPrefProviderKt.INSTANCE.putString("discovery_file_content", "");
                ErrorResponse errorResponse = new ErrorResponse();
                errorResponse.setCode(ErrorCode.DISCOVERY_ERROR);
                errorResponse.setSubCode(ErrorSubCode.DISCOVERY_ERROR);
                errorResponse.setDescription(ErrorSubCode.DISCOVERY_ERROR_DESC);
                this.callback.onError(errorResponse);
            }
            else {
                this.callback.success("success");
            }
            // Set on both the success and the error branch, so a later enqueueRequest cannot
            // report a second result for the same request.
            shouldEnqueue = false;
        }
        else {
            // The secondary Retrofit is built once and then shared. Its base URL is fixed when it
            // is first built, and each request passes the full discovery end point to the service
            // method.
            if (RetrofitProvider.secondaryRetrofit == null) {
                Retrofit.Builder builder = new Retrofit.Builder();
                String discoveryEndPoint = Configuration.getDiscoveryEndPoint();
                // placeholder base URL when no discovery end point is configured
                RetrofitProvider.secondaryRetrofit = builder.baseUrl(TextUtils.isEmpty(discoveryEndPoint) ? "https://_"
                        : discoveryEndPoint).client(OkHttpClientProvider.createDefaultClient())
                        .addConverterFactory(GsonConverterFactory.create()).build();
            }
            IHttpBaseAPIService httpBaseAPIService = RetrofitProvider.secondaryRetrofit.create(IHttpBaseAPIService.class);
            String baseUrl = Configuration.getDiscoveryEndPoint();
            // The file name is the discovery key with ".txt" appended. It is requested relative to
            // the end point that is passed in.
            call = httpBaseAPIService.getDiscoveryEndPointFile(baseUrl, Configuration.getDiscoveryKey() + ".txt");
        }
    }

    /**
     * Returns true only when the body is non-empty, parses as a JSON object and the parsed DTO
     * reports itself valid. A non-null context replaces the stored one. Configuration is changed
     * only on the true path.
     */
    public final boolean applyDiscoveryContent(Context context, String body, boolean isFromCache) {
        String tempId = "";
        if (context != null) {
            this.context = context;
        }
        if (!isFromCache) {
            // A network body and its time are saved before any validation. If validation then
            // fails, the content is blanked below, but only when a context is held.
            SharedPrefProviderKt.INSTANCE.putLong(System.currentTimeMillis(), "discovery_file_download_time");
            SharedPrefProviderKt.INSTANCE.putString("discovery_file_content", body);
        }
        if (!TextUtils.isEmpty(body)) {
            int screenWidth = AppUtils.screenWidth;
            boolean isValidJson;
            try {
                // The JSONObject is built only to reject text that is not a JSON object before
                // Gson maps it.
                new JSONObject(body);
                isValidJson = true;
            } catch (JSONException e) {
                isValidJson = false;
                if (this.context != null) {
                    SharedPrefProviderKt.INSTANCE.putString("discovery_file_content", "");
                }
            }

            if (isValidJson) {
                DynamicDiscoveryDTO dynamicDiscoveryDTO = new Gson().fromJson(body, DynamicDiscoveryDTO.class);

                if (dynamicDiscoveryDTO.isValid()) {
                    StoreIdDTO storeIdDTO = dynamicDiscoveryDTO.getStoreId();
                    // A store id is chosen only when the store id block is valid and a context is
                    // held. Otherwise tempId stays empty and the empty string is still passed to
                    // setStoreId.
                    if (storeIdDTO.isValid()) {
                        if (this.context != null) {
                            switch (storeType) {
                                case "vimovies":
                                    tempId = storeIdDTO.getAndroid().getIdVodafonemovies();
                                    break;
                                case "vimoviesapp":
                                    // The app variants fall back to the plain movies id when their
                                    // own id is empty. For example, "vimoviesapp" with an empty
                                    // app id uses the vimovies id.
                                    tempId = !TextUtils.isEmpty(storeIdDTO.getAndroid().getIdVodafoneMoviesApp()) ? storeIdDTO.getAndroid().getIdVodafoneMoviesApp() : storeIdDTO.getAndroid().getIdVodafonemovies();
                                    break;
                                case "ideamovies":
                                    tempId = storeIdDTO.getAndroid().getIdIdeamovies();
                                    break;
                                case "ideamoviesapp":
                                    tempId = !TextUtils.isEmpty(storeIdDTO.getAndroid().getIdIdeaMoviesApp()) ? storeIdDTO.getAndroid().getIdIdeaMoviesApp() : storeIdDTO.getAndroid().getIdIdeamovies();
                                    break;
                                case "idea":
                                    tempId = storeIdDTO.getAndroid().getIdIdea();
                                    break;
                                default:
                                    // Any storeType not listed above uses the generic Android id.
                                    tempId = storeIdDTO.getAndroid().getId();
                            }
                        }
                    }
                    Configuration.setStoreId(tempId);

                    // The catalog and store end points and extensions are set together, and only
                    // when the domain block is valid. Otherwise Configuration keeps its earlier
                    // values.
                    if (dynamicDiscoveryDTO.getDomain().isValid()) {
                        Configuration.setServerNameCatalog(dynamicDiscoveryDTO.getDomain().getCatalog().getEndpoint());
                        Configuration.setCatalogExtension(dynamicDiscoveryDTO.getDomain().getCatalog().getExtension());

                        Configuration.setServerNameStore(dynamicDiscoveryDTO.getDomain().getStore().getEndpoint());
                        Configuration.setStoreExtension(dynamicDiscoveryDTO.getDomain().getStore().getExtension());
                    }
                    // SSL settings are applied only when the app configuration enables
                    // certificates and the file's SSL block is valid.
                    if (AppConfigurationValues.isSslCertificateEnabled() && dynamicDiscoveryDTO.getDomain().isSslValid()) {
                        Configuration.setCertificateRepoEndPoint(dynamicDiscoveryDTO.getDomain().getSsl().getEndpoint());
                        Configuration.setSslCertificateExtension(dynamicDiscoveryDTO.getDomain().getSsl().getExtension());
                    }
                    // Authentication, gamification and notification are each applied independently
                    // whenever present. Absent blocks leave the earlier Configuration values in
                    // place.
                    if (dynamicDiscoveryDTO.getDomain().getAuthentication() != null) {
                        Configuration.setServerNameAuthentication(dynamicDiscoveryDTO.getDomain().getAuthentication().getEndpoint());
                        Configuration.setAuthenticationExtension(dynamicDiscoveryDTO.getDomain().getAuthentication().getExtension());
                    }
                    if (dynamicDiscoveryDTO.getDomain().getGamification() != null) {
                        Configuration.setServerNameGamification(dynamicDiscoveryDTO.getDomain().getGamification().getEndpoint());
                        Configuration.setGamificationExtension(dynamicDiscoveryDTO.getDomain().getGamification().getExtension());
                    }
                    if (dynamicDiscoveryDTO.getDomain().getNotification() != null) {
                        Configuration.setServerNameNotification(dynamicDiscoveryDTO.getDomain().getNotification().getEndpoint());
                        Configuration.setNotificationExtension(dynamicDiscoveryDTO.getDomain().getNotification().getExtension());
                    }
                    // Returns true whenever the DTO is valid, even if the domain block was invalid
                    // and no end points were set.
                    return true;
                }
                else if(this.context != null){
                    SharedPrefProviderKt.INSTANCE.putString("discovery_file_content", "");
                }
            }
        }
        return false;

    }

    /**
     * Sends the call built by the constructor. The result arrives through the callback in the same
     * "success" or DISCOVERY_ERROR form as on the cache path.
     */
    public final void enqueueRequest() {
        if (!shouldEnqueue) {
            return;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String body = null;
                try {
                    if (response.body() != null) {
                        // Reads the whole body into memory. A read failure is handled by the
                        // IOException branch below.
                        body = response.body().string();
                        // Passing false saves the downloaded content and the current time as the
                        // new cache.
                        if (applyDiscoveryContent(context, body, false)) {
                            callback.success("success");
                        }else {
                            ErrorResponse errorResponse = new ErrorResponse();
                            errorResponse.setCode(ErrorCode.DISCOVERY_ERROR);
                            errorResponse.setSubCode(ErrorSubCode.DISCOVERY_ERROR);
                            errorResponse.setDescription(ErrorSubCode.DISCOVERY_ERROR_DESC);
                            callback.onError(errorResponse);
                        }
                    } else {
                        // Retrofit gives a null body for non-2xx responses, so these are reported
                        // as the same discovery error.
                        ErrorResponse errorResponse = new ErrorResponse();
                        errorResponse.setCode(ErrorCode.DISCOVERY_ERROR);
                        errorResponse.setSubCode(ErrorSubCode.DISCOVERY_ERROR);
                        errorResponse.setDescription(ErrorSubCode.DISCOVERY_ERROR_DESC);
                        callback.onError(errorResponse);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    ErrorResponse errorResponse = new ErrorResponse();
                    errorResponse.setCode(ErrorCode.DISCOVERY_ERROR);
                    errorResponse.setSubCode(ErrorSubCode.DISCOVERY_ERROR);
                    errorResponse.setDescription(ErrorSubCode.DISCOVERY_ERROR_DESC);
                    callback.onError(errorResponse);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                // Network failures also map to the single discovery error. The throwable itself is
                // not passed on.
                ErrorResponse errorResponse = new ErrorResponse();
                errorResponse.setCode(ErrorCode.DISCOVERY_ERROR);
                errorResponse.setSubCode(ErrorSubCode.DISCOVERY_ERROR);
                errorResponse.setDescription(ErrorSubCode.DISCOVERY_ERROR_DESC);
                callback.onError(errorResponse);
            }
        });

    }
}
