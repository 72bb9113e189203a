/*
 * Runs a FAQ call that the caller builds through getApiService and stores in call; execute
 * enqueues a clone of it on each attempt.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import com.vallevel.rbtsdkui.http.api_action.RequestCallback;
import com.vallevel.rbtsdkui.http.api_action.dtos.FAQDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;

import retrofit2.Call;

/**
 * Loads the FAQ page address in one language (GET {catalog}/faq). The caller builds call.
 */
public class GetFAQRequest extends BaseAPICatalogRequestAction {

    public BaselineCallback<FAQDTO> callback;
    public Call<FAQDTO> call;
    public int retryCount;
    public String languageCode;

    public final IHttpBaseAPIService getApiService() {
        return getCatalogService();
    }

    public final void execute() {
        retryCount++;
        // Cloning leaves call itself unexecuted, since a Retrofit call runs only once, so a retry
        // can clone it again.
        call.clone().enqueue(new RequestCallback<>(callback, this::execute, retryCount));
    }
}
