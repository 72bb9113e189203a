/*
 * Continues the purchase-combo flow once a new auth token has been requested: success builds a
 * store Retrofit service, a header map with the store id and the cached auth token, and fresh
 * combo request objects, while onError drops the error.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.BaseAPIStoreRequestAction;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;
import com.vallevel.rbtsdkui.http.retrofit_io.RetrofitProvider;

import java.util.HashMap;

class PurchaseDummyComboRequest$3 implements BaselineCallback<String> {
    public final PurchaseDummyComboRequest request;

    public PurchaseDummyComboRequest$3(PurchaseDummyComboRequest request, ErrorResponse errorResponse) {
        this.request = request;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // The error is not reported.
    }

    @Override
    public void success(String token) {
        // A new Retrofit instance for the STORE server type is created on every success call.
        IHttpBaseAPIService service = RetrofitProvider.createRetrofit(RetrofitProvider.ServerType.STORE)
                .create(IHttpBaseAPIService.class);
        BaseAPIStoreRequestAction.getStoreBaseUrl();
        HashMap headers = new HashMap<>();
        headers.put("store_id", Configuration.getStoreId());
        // The header token is read from the settings cache, not taken from the token passed to
        // success.
        headers.put("cred.token", UserSettingsCacheManager.getAuthToken());
        new PurchaseComboRequestDTO();
        new ComboApiSubscriptionDto(null, null);
        new ComboApiSubscriptionDto.ExtraInfoDto().setStoreid(Configuration.getStoreId());
        // The request is never sent; this always ends in a NullPointerException
        throw null;
    }
}
