/*
 * Continues SDK startup after discovery setup. On success it either fetches a certificate first,
 * after which CertRepoCallback requests home recommendations, or requests them directly;
 * AppConfigLoadCallback then tells the host listener to start. On a discovery error it shows the
 * description as a toast and reports code 920.
 */
package com.vallevel.rbtsdkui;

import android.content.Context;
import android.widget.Toast;

import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.CertificateProviderClass;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.sdkexception.IRBTSDKEventlistener;

class DiscoverySetupCallback implements BaselineCallback<String> {
    private final AppManager appManager;

    DiscoverySetupCallback(AppManager appManager) {
        this.appManager = appManager;
    }


    @Override
    public void success(String data) {
        AppManager appManager = this.appManager;
        // Uses the same certificate condition as the content-ID path: pinning is enabled and the
        // stored status is not 1.
        if (AppConfigurationValues.isSslPinningEnabled() && SharedPrefProviderKt.INSTANCE.getInt(-1, "cert_repo_ssl_status") != 1) {
            CertificateProviderClass.getInstance().fetchCertificate(appManager.context, Configuration.getSslDomainName(), new CertRepoCallback(appManager));
        } else {
            appManager.getConnector().fetchHomeRecommendations(new AppConfigLoadCallback(appManager));
        }
    }

    @Override
    public void onError(ErrorResponse error) {
        // Errors other than DISCOVERY_ERROR are dropped, so the host receives no failure callback
        // for them.
        if (error.getCode() == ErrorCode.DISCOVERY_ERROR) {
            Context context = appManager.context;
            Toast.makeText(context, error.getDescription(), Toast.LENGTH_LONG).show();
            IRBTSDKEventlistener eventListener = appManager.eventListener;
            if (eventListener != null)
                eventListener.onFailed(920, error.getDescription());
        }
    }
}
