/*
 * Continues the subscription purchase-combo flow after a token request. On success the originating
 * request creates its API service, store-id and auth-token headers are built, and a request DTO is
 * prepared whose asset is a song with status AVAILABLE; onError drops the error.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis.purchase_combo;

import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.storeapis.BaseAPIStoreRequestAction;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;

import java.util.HashMap;

class PurchaseDummySubscriptionComboRequest$3 implements BaselineCallback<String> {
    public final PurchaseDummySubscriptionComboRequest request;

    public PurchaseDummySubscriptionComboRequest$3(PurchaseDummySubscriptionComboRequest request, ErrorResponse errorResponse) {
        this.request = request;
    }

    @Override
    public void onError(ErrorResponse errorResponse) {
        // The error is not reported.
    }

    @Override
    public void success(String token) {
        // The service comes from the request's own createApiService rather than from a Retrofit
        // instance built here.
        request.createApiService();
        BaseAPIStoreRequestAction.getStoreBaseUrl();
        HashMap headers = new HashMap<>();
        headers.put("store_id", Configuration.getStoreId());
        headers.put("cred.token", UserSettingsCacheManager.getAuthToken());
        PurchaseComboRequestDTO requestDTO = new PurchaseComboRequestDTO();
        ComboApiAssetDto asset = new ComboApiAssetDto();
        // The asset type is the string value of the SONG mode, and it is set before the asset is
        // attached to the DTO.
        asset.setType(APIRequestParameters.EMode.SONG.value());
        asset.setStatus("AVAILABLE");
        requestDTO.setAsset(asset);
        // The request is never sent; this always ends in a NullPointerException
        throw null;
    }
}
