package com.vallevel.rbtsdkui.http;

import com.vallevel.rbtsdkui.http.api_action.catalogapis.ChartQueryParameters;
import com.vallevel.rbtsdkui.http.api_action.catalogapis.GetChartContentRequest;
import com.vallevel.rbtsdkui.http.api_action.dtos.AppUtilityDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.ChartItemDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.AppUtilityNetworkRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.GetUserInfoRequest;
import com.vallevel.rbtsdkui.http.api_action.storeapis.UpdateUserDefinedShuffleRequest;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

/**
 * Requests that HttpModuleMethodManager reaches through a shared accessor: chart pages, the
 * user's shuffle state, the user's profile and the utility data.
 */
public class HttpModuleAPIAccessor {

    private static HttpModuleAPIAccessor instance;

    /** The last utility answer, or null before one arrived. */
    public static AppUtilityDTO appUtility;

    public static synchronized HttpModuleAPIAccessor getInstance() {
        if (instance == null) {
            instance = new HttpModuleAPIAccessor();
        }
        return instance;
    }

    /** Loads one page of a chart. */
    public static void loadChart(ChartQueryParameters parameters, BaselineCallback<ChartItemDTO> callback, String chartId) {
        GetChartContentRequest request = new GetChartContentRequest(callback, chartId);
        if (parameters != null) {
            request.offset = parameters.offset;
            request.maxResults = parameters.max;
            request.imageWidth = parameters.imageWidth;
            request.userLanguage = parameters.language;
            request.chartLanguages = parameters.chartLanguages;
            request.mode = parameters.mode;
        }
        request.fetchCharts();
        request.retry();
    }

    /** Switches the user's shuffle (user defined playlists played in turn) on or off. */
    public static void fetchContentCatalogs(BaselineCallback callback, boolean shuffleEnabled) {
        UpdateUserDefinedShuffleRequest request = new UpdateUserDefinedShuffleRequest();
        request.callback = callback;
        request.shuffleEnabled = shuffleEnabled;
        request.sendRequest();
        request.retry();
    }

    /** Loads the user's profile into UserSettingsCacheManager.userInfo; success reports "success". */
    public static void getUserPreferences(BaselineCallback<String> callback) {
        GetUserInfoRequest request = new GetUserInfoRequest();
        request.callback = callback;
        request.call = request.createApiService().getUserInfo(GetUserInfoRequest.getStoreBaseUrl(), GetUserInfoRequest.buildStoreParams());
        request.enqueueRequest();
    }

    /** Refreshes the utility data in the background; the answer is kept in appUtility. */
    public static void requestAppUtility() {
        new AppUtilityNetworkRequest(new BaselineCallback<AppUtilityDTO>() {
            @Override
            public void success(AppUtilityDTO appUtilityDTO) {
                appUtility = appUtilityDTO;
            }

            @Override
            public void onError(ErrorResponse error) {
            }
        }).execute();
    }
}
