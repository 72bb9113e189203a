/*
 * Sends the add-to-playlist call. createRequest builds a Retrofit Call from playlistId and
 * parameters, execute enqueues it, and RequestCallback can rerun both steps through the retry
 * action.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import com.vallevel.rbtsdkui.http.api_action.RequestCallback;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import retrofit2.Call;

/**
 * Adds tones to one of the user's playlists (POST {store}/ringback/subs/udp/{id}/contents);
 * success reports "success".
 */
public class AddContentToUDPRequest extends BaseAPIStoreRequestAction {

    public BaselineCallback<String> callback;
    public AddContentToUDPQueryParameters parameters;
    public String playlistId;
    public Call<Void> call;
    public int retryCount;

    /**
     * Must run before execute, because call is null until it does.
     */
    public final void createRequest() {
        call = createApiService().addContentToUdp(getStoreBaseUrl(), playlistId, buildStoreParams(), parameters);
    }

    public final void execute() {
        // The count goes up on every send, retries included, and is passed to RequestCallback so
        // it knows how many attempts have been made.
        retryCount++;
        // The Void result is wrapped so that the String callback receives "success". A null
        // callback is skipped on both success and error.
        call.enqueue(new RequestCallback<>(new BaselineCallback<Void>() {
            @Override
            public void success(Void unused) {
                if (callback != null) callback.success("success");
            }

            @Override
            public void onError(ErrorResponse error) {
                if (callback != null) callback.onError(error);
            }
        }, () -> {
            // A fresh Call is built first because a Retrofit Call can be enqueued only once.
            createRequest();
            execute();
        }, retryCount));
    }
}
