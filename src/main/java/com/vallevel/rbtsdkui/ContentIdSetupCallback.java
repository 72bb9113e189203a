/*
 * Starts content-ID lookup for ISRC codes once discovery setup has answered. On success it checks
 * whether a certificate still has to be fetched. If so, validation waits for CertRepoIsrcCallback;
 * if not, the codes go straight to the connector with an IsrcValidationCallback, which reports to
 * the host's content-ID listener.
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
import com.vallevel.rbtsdkui.sdkexception.IContentIdSupportlistener;

import java.util.ArrayList;

class ContentIdSetupCallback implements BaselineCallback<String> {
    private final AppManager appManager;
    private final ArrayList isrcCodes;

    ContentIdSetupCallback(AppManager appManager, ArrayList isrcCodes) {
        this.appManager = appManager;
        this.isrcCodes = isrcCodes;
    }

    @Override
    public void success(String data) {
        AppManager appManager = this.appManager;
        ArrayList isrcCodes = this.isrcCodes;

        // The certificate is fetched first only when SSL pinning is enabled and the stored status
        // is not 1. Since -1 is passed as the fallback, a status that was never stored also
        // triggers the fetch.
        if (AppConfigurationValues.isSslPinningEnabled() && SharedPrefProviderKt.INSTANCE.getInt(-1, "cert_repo_ssl_status") != 1) {
            CertificateProviderClass.getInstance().fetchCertificate(appManager.context, Configuration.getSslDomainName(), new CertRepoIsrcCallback(appManager, isrcCodes));
        } else {
            appManager.getConnector().validateIsrcCodes(isrcCodes, new IsrcValidationCallback(appManager));
        }
    }

    @Override
    public void onError(ErrorResponse error) {
        // Only a discovery error is reported, as a long toast plus code 920 to the content-ID
        // listener. Other error codes produce no callback.
        if (error.getCode() == ErrorCode.DISCOVERY_ERROR) {
            Context context = appManager.context;
            Toast.makeText(context, error.getDescription(), Toast.LENGTH_LONG).show();
            IContentIdSupportlistener contentIdSupportListener = appManager.contentIdSupportListener;
            if (contentIdSupportListener != null)
                contentIdSupportListener.onResponseError(920, error.getDescription());
        }
    }
}
