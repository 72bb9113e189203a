/*
 * Sends the shuffle playlist update and recovers from expired tokens. createCall builds a Retrofit
 * call from the store base URL, playlistId, the store id and the cached auth token. retry counts
 * the attempt and enqueues that call with UserShufflePlaylistCallback. On an error body,
 * handleErrorBody parses it and, for an expired token, requests a new token whose callback runs
 * createCall and then retry.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.google.gson.Gson;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ApiKey;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import java.util.HashMap;

import retrofit2.Call;

public class UpdateUserShufflePlaylistRequest extends BaseAPIStoreRequestAction
{
    public BaselineCallback callback;
    public Call             call;
    public String           playlistId;
    /**
     * Counts token-refresh retries, and handleErrorBody asks for a token only while it is below 3.
     * Example: starting at 0, three expired-token replies lead to retries 1, 2 and 3, and the
     * fourth such error goes to callback.
     */
    public int retryCount;

    public final void handleErrorBody(String string)
    {
        final BaselineCallback callback = this.callback;
        try
        {
            // A parse exception, or a null result that makes setApiKey throw, falls into the catch
            // and is reported as a general error.
            ErrorResponse errorResponse = new Gson().fromJson(string, new UpdateUserShufflePlaylistRequest$2().getType());
            errorResponse.setApiKey(ApiKey.UDP_API);
            if (errorResponse.getCode() == ErrorCode.authentication_token_expired)
            {
                BaselineCallback reqtokenCallback = new UpdateUserShufflePlaylistRequest$3(this, errorResponse);

                if (retryCount < 3)
                {
                    HttpModuleMethodManager.requestTokenGeneration(reqtokenCallback);
                }
                else
                {
                    callback.onError(errorResponse);
                }
            }else {
                callback.onError(errorResponse);
            }
        }
        catch (Exception e)
        {
            callback.onError(createGeneralErrorResponse(e));
        }
    }

    public final void retry()
    {
        retryCount++;
        call.enqueue(new UserShufflePlaylistCallback(this));
    }

    public final void createCall()
    {
        IHttpBaseAPIService apiService = createApiService();
        String url = getStoreBaseUrl();
        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("store_id", Configuration.getStoreId());
        // The token is read from the cache when the call is built, not when it is sent.
        queryMap.put("cred.token", UserSettingsCacheManager.getAuthToken());
        new CreateUserDefinedPlaylistQueryParams.Builder();
        CreateUserDefinedPlaylistQueryParams queryParams = new CreateUserDefinedPlaylistQueryParams();
        call = apiService.updateUserDefinedPlaylist(url, playlistId, queryMap, queryParams);
    }
}
