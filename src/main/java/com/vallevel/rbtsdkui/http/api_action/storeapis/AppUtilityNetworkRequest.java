/*
 * Fetches AppUtilityDTO from the store. createRequest builds the Call, execute sends it, and on a
 * retry RequestCallback runs both again.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.api_action.RequestCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.AppUtilityDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Asks the store for the user's utility data, such as the network type
 * (GET {store}/apputility, or endPointUrl + /apputility when an end point is given).
 */
public class AppUtilityNetworkRequest extends BaseAPIStoreRequestAction {

    public BaselineCallback<AppUtilityDTO> callback;
    public String endPointUrl;
    public int retryCount;
    public Call<AppUtilityDTO> call;

    public AppUtilityNetworkRequest() {
    }

    /**
     * Builds the Call at once, while endPointUrl is still null, so the store base URL is used. An
     * endPointUrl set later takes effect only when createRequest runs again, for example on a
     * retry.
     */
    public AppUtilityNetworkRequest(BaselineCallback<AppUtilityDTO> callback) {
        this.callback = callback;
        createRequest();
    }

    public final void createRequest() {
        HashMap<String, String> query = buildStoreParams();
        // A null or empty endPointUrl falls back to getStoreBaseUrl(), so "" uses the store URL.
        String base = endPointUrl != null && !endPointUrl.isEmpty() ? endPointUrl : getStoreBaseUrl();
        call = createApiService().getAppUtility(base, query);
    }

    public final void execute() {
        // Counted before each send, so the first attempt is 1.
        retryCount++;
        call.enqueue(new RequestCallback<>(callback, () -> {
            createRequest();
            execute();
        }, retryCount));
    }
}
