/*
 * Sends the TnC request held in the call field and reports a TnCDTO or an ErrorResponse to the
 * public callback. The caller must assign the first call before retryRequest runs. Expired-token
 * errors trigger a token refresh, and on success a new call is built from tncCode and enqueued, up
 * to retryCount 3.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.dtos.TnCDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetTnCRequest extends BaseAPICatalogRequestAction {

    public BaselineCallback callback;
    public int retryCount;
    public String tncCode;
    public Call call;

    public final void retryRequest(){
        retryCount++;
        // Enqueues the field directly rather than a clone, so each attempt needs a new call in the
        // field; the refresh path supplies one before retrying.
        call.enqueue(new Callback<TnCDTO>() {
            @Override
            public void onResponse(Call<TnCDTO> call, Response<TnCDTO> response) {
                if (response.isSuccessful()) {
                    if (callback != null) {
                        callback.success(response.body());
                    }
                }
                else {
                    try {
                        // Reads the raw error body as a string and hands it to handleErrorResponse
                        // for parsing and the expired-token check.
                        handleErrorResponse(response.errorBody().string());
                    } catch (IOException e) {
                       e.printStackTrace();
                       callback.onError(createErrorResponse(e));
                    }
                }
            }

            @Override
            public void onFailure(Call<TnCDTO> call, Throwable t) {
               t.getMessage();
               if(callback!=null){
                   // Transport failures skip the retry logic and go straight to the callback.
                   callback.onError(createErrorResponseFromThrowable(t));
               }
            }
        });

    }

    public final void handleErrorResponse(String data) {
        BaselineCallback baselineCallback = callback;
        try {
            Gson gson = new Gson();
            // Malformed JSON throws here and lands in the catch below; an empty body yields null,
            // so the getCode call throws instead.
            com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse errorResponse = gson.fromJson(data, new TypeToken<ErrorResponse>() {
            }.getType());
            if (errorResponse.getCode() == ErrorCode.authentication_token_expired) {
                BaselineCallback<String> callback2 = new BaselineCallback<String>() {
                    // On a new token, a fresh call is built with tncCode and then enqueued by
                    // retryRequest, which also increments retryCount.
                    @Override
                    public void success(String data) {
                        //request
                        call = getCatalogService().getTnCRequest(buildCatalogUrl(), tncCode);
                        retryRequest();
                    }

                    @Override
                    public void onError(ErrorResponse error) {
                        if (callback != null) {
                            // Reports the original expired-token error rather than the refresh
                            // error.
                            callback.onError(errorResponse);
                        }
                    }
                };
                // With retryCount counting from 0, the third expired reply sees 3 and is reported
                // instead of refreshed.
                if (retryCount < 3)
                    HttpModuleMethodManager.requestTokenGeneration(callback2);
                else
                    baselineCallback.onError(errorResponse);
            } else {
                baselineCallback.onError(errorResponse);
            }

        }catch (Exception e){
            baselineCallback.onError(createErrorResponse(e));
        }
    }

}
