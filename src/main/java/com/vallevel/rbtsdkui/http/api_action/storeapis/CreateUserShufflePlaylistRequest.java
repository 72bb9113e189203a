/*
 * Creates a user-defined playlist on the store and hands the resulting UserDefinedPlaylistDTO to
 * the callback. prepareCall builds the Retrofit call from the store URL, the store params and an
 * empty query-params object, and resend enqueues it and counts each send in retryCount. Error
 * bodies are parsed into ErrorResponse and tagged with the UDP API key. An expired token leads to
 * a token refresh followed by prepareCall and resend, up to a limit of sends, while other errors
 * and transport failures go straight to the callback.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vallevel.rbtsdkui.http.api_action.dtos.udp.UserDefinedPlaylistDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateUserShufflePlaylistRequest extends BaseAPIStoreRequestAction {
    public BaselineCallback callback;
    /**
     * Counts sends, including the first, since every send goes through resend; as an int field it
     * starts at zero.
     */
    public int retryCount;

    /**
     * Must follow prepareCall, which sets call. The counter is raised before enqueueing, so the
     * check in handleErrorResponse sees the number of sends already made.
     */
    public final void resend() {
        retryCount++;
        call.enqueue(new Callback<UserDefinedPlaylistDTO>() {
            @Override
            public void onResponse(retrofit2.Call<UserDefinedPlaylistDTO> call, Response<UserDefinedPlaylistDTO> response) {
                if (response.isSuccessful()) {
                    callback.success(response.body());

                } else {
                    try {
                        String errorStr= response.errorBody().string();
                        handleErrorResponse(errorStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onError(createGeneralErrorResponse(e));
                    }

                }
            }

            @Override
            public void onFailure(retrofit2.Call<UserDefinedPlaylistDTO> call, Throwable t) {
                if(callback!=null){
                    callback.onError(createErrorResponse(t));
                }
            }
        });
    }

    public Call<UserDefinedPlaylistDTO> call;

    public final void prepareCall() {
        IHttpBaseAPIService service = createApiService();
        final String serverUrl = getStoreBaseUrl();
        final HashMap storeParams = BaseAPIStoreRequestAction.buildStoreParams();

        CreateUserDefinedPlaylistQueryParams.Builder b = new CreateUserDefinedPlaylistQueryParams.Builder();

        call = service.createUserDefinedPlaylist(serverUrl,storeParams,new CreateUserDefinedPlaylistQueryParams());

    }

    public final void handleErrorResponse(String errorStr){
        final ErrorResponse errorResponse;
        final BaselineCallback callback = this.callback;
        try {
            Gson gson = new Gson();
            TypeToken<ErrorResponse> type = new TypeToken<ErrorResponse>() {};
            errorResponse = gson.fromJson(errorStr,type.getType());
            // The error is tagged before any branch, so every parsed error the callback receives
            // carries this key.
            errorResponse.setApiKey(ApiKey.UDP_API);
            // Trace: the first send makes retryCount 1, and an expired token refreshes and resends
            // (2), then again (3). A third expired reply finds 3 < 3 false and reports the error,
            // so at most three sends happen.
            if (errorResponse.getCode() == ErrorCode.authentication_token_expired) {
                BaselineCallback<String> baselineCallback = new BaselineCallback<String>() {
                    @Override
                    public void success(String s) {
                        // A fresh call is built because the spent one cannot be enqueued again,
                        // and building it re-reads the store params with the cached token.
                        prepareCall();
                        resend();
                    }
                    @Override
                    public void onError(ErrorResponse error) {
                        if (callback != null) {
                            callback.onError(errorResponse);
                        }
                    }
                };

                // the token is refreshed only while fewer than three attempts were sent
                if (retryCount < 3)
                    HttpModuleMethodManager.requestTokenGeneration(baselineCallback);
                else if (callback != null)
                    callback.onError(errorResponse);
            } else {
                callback.onError(errorResponse);
            }

        }catch (Exception e){
            callback.onError(createGeneralErrorResponse(e));
            return;
        }
    }
}
