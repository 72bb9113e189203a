/*
 * Holds the retry counter and the current Call for the free song count request, and turns error
 * body text into an ErrorResponse. While retryCount is below 3, an expired-token code asks
 * HttpModuleMethodManager for a new token through GetFreeSongsCountRequest$3. That callback sends
 * the request again and raises the count.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;

import retrofit2.Call;

public class GetFreeSongsCountRequest extends BaseAPIStoreRequestAction {
    /**
     * Starts at 0 as an int field; each resend from GetFreeSongsCountRequest$3 adds one.
     */
    public int retryCount;
    public Call call;

    public final void handleErrorBody(String body) {
        ErrorResponse error;
        BaselineCallback<String> tokenGenerationCallback;

        try {
            // Text that fails to parse, or a null result that fails at getCode, is caught below.
            error = (ErrorResponse) new Gson().fromJson(body, new GetFreeSongsCountRequest$2().getType());

            if (error.getCode() == ErrorCode.authentication_token_expired) {
                tokenGenerationCallback = new GetFreeSongsCountRequest$3(this);

                if (retryCount < 3) {
                    HttpModuleMethodManager
                            .requestTokenGeneration(tokenGenerationCallback);
                }
            } else {
                // This request holds no callback, so any other error ends in a general error
                // response.
                error = createGeneralErrorResponse(new Exception(body));
            }

        } catch (Exception e) {
            error = createGeneralErrorResponse(e);
        }
    }
}
