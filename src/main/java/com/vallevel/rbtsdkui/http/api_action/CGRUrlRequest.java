/*
 * Builds the consent gateway request from the store parameters, plus songId and the request type
 * when they are set. createRequest must run before execute, because execute enqueues the prepared
 * call. Each execute raises retryCount and passes it to RequestCallback as the attempt number. An
 * expired-token resend rebuilds the call and executes again, so token renewal happens on attempts
 * 1 and 2 only.
 */
package com.vallevel.rbtsdkui.http.api_action;

import com.vallevel.rbtsdkui.http.api_action.dtos.RUrlResponseDto;
import com.vallevel.rbtsdkui.http.api_action.storeapis.BaseAPIStoreRequestAction;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.retrofit_io.APIRequestParameters;

import java.util.HashMap;

import retrofit2.Call;

/**
 * Asks the store for the consent gateway page of a purchase (GET {store}/ringback/subs/cgurl).
 */
public class CGRUrlRequest extends BaseAPIStoreRequestAction {

    /**
     * This field is static, so it is shared by every instance. A value set for one purchase stays
     * for later requests until it is replaced.
     */
    public static String songId;

    public BaselineCallback<RUrlResponseDto> callback;
    public APIRequestParameters.CG_REQUEST requestType;
    public Call<RUrlResponseDto> call;
    public int retryCount;

    public final void createRequest() {
        HashMap<String, String> query = buildStoreParams();
        if (songId != null) query.put("songId", songId);
        if (requestType != null) query.put("retry", requestType.toString());
        call = createApiService().getCgrUrl(getStoreBaseUrl(), query);
    }

    public final void execute() {
        retryCount++;
        // For example, an expired token on the first send (count 1) leads to a new token and a
        // resend at count 2. A third expiry at count 3 goes to the callback as an error.
        call.enqueue(new RequestCallback<>(callback, () -> {
            createRequest();
            execute();
        }, retryCount));
    }
}
