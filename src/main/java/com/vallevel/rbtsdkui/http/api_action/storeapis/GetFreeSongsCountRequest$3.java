/*
 * Handles the result of the token regeneration that GetFreeSongsCountRequest.handleErrorBody
 * starts on an expired-token error. On success it builds a new free song count Call with the new
 * token and sends it, updating the request's shared call and retryCount.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.util.HashMap;

class GetFreeSongsCountRequest$3 implements BaselineCallback<String> {

    public final GetFreeSongsCountRequest request;

    public GetFreeSongsCountRequest$3(GetFreeSongsCountRequest getFreeSongsCountRequest) {
        this.request = getFreeSongsCountRequest;
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public final void onError(ErrorResponse errorResponse) {
        GetFreeSongsCountRequest getFreeSongsCountRequest = this.request;
        getFreeSongsCountRequest.getClass();
    }

    @Override // com.vallevel.rbtsdkui.http.basecallback.BaselineCallback
    public final void success(String str) {
        GetFreeSongsCountRequest getFreeSongsCountRequest = this.request;
        IHttpBaseAPIService iHttpBaseAPIService = getFreeSongsCountRequest.createApiService();
        String storeBaseUrl = BaseAPIStoreRequestAction.getStoreBaseUrl();
        HashMap<String, String> queryParams = new HashMap<>();
        queryParams.put("store_id", Configuration.getStoreId());
        // The newly issued token string goes into the query directly instead of being read from
        // UserSettingsCacheManager.
        queryParams.put("cred.token", str);
        getFreeSongsCountRequest.call = iHttpBaseAPIService.getFreeSongCount(storeBaseUrl, queryParams);
        // The count is raised before the send, so handleErrorBody already counts this attempt when
        // it checks retryCount < 3.
        getFreeSongsCountRequest.retryCount++;
        getFreeSongsCountRequest.call.enqueue(new GetFreeSongsCountRequest$1(getFreeSongsCountRequest));
    }
}
