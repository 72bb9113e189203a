/*
 * Resumes ISRC code validation after a certificate fetch. On both success and error it passes the
 * stored codes and an IsrcValidationCallback to the connector, so the lookup still runs when the
 * certificate cannot be fetched.
 */
package com.vallevel.rbtsdkui;

import com.vallevel.rbtsdkui.http.api_action.dtos.CertRepoDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;

import java.util.ArrayList;

class CertRepoIsrcCallback implements BaselineCallback<CertRepoDTO> {
    private final AppManager appManager;
    /**
     * Raw list received from the caller and handed on as it is.
     */
    private final ArrayList isrcCodes;

    CertRepoIsrcCallback(AppManager appManager, ArrayList isrcCodes) {
        this.appManager = appManager;
        this.isrcCodes = isrcCodes;
    }

    @Override
    public void success(CertRepoDTO data) {
        appManager.getConnector().validateIsrcCodes(isrcCodes, new IsrcValidationCallback(appManager));
    }

    @Override
    public void onError(ErrorResponse error) {
        appManager.getConnector().validateIsrcCodes(isrcCodes, new IsrcValidationCallback(appManager));
    }
}
