package com.vallevel.rbtsdkui.http.api_action;

import com.vallevel.rbtsdkui.http.api_action.dtos.CertRepoDTO;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import retrofit2.Call;

/**
 * Fetches certificate fingerprints from the certificate repository. The caller builds call.
 */
public class CertRepoAPIRequest extends BaseAPIRequestAction {

    public BaselineCallback<CertRepoDTO> callback;
    public Call<CertRepoDTO> call;

    public final void execute() {
        call.enqueue(new RequestCallback<>(callback, null, 3));
    }
}
