package com.vallevel.rbtsdkui.http;

import android.content.Context;

import android.text.TextUtils;

import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.api_action.dtos.CertRepoDTO;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.basecallback.BaselineCallback;
import com.vallevel.rbtsdkui.http.httpmodulemanagers.HttpModuleMethodManager;

/**
 * Keeps the certificate fingerprints used for SSL pinning (in the SDK preferences:
 * cert_repo_finger_print_hash for the certificate repository, domain_finger_print_hash for the
 * API domain, cert_repo_ssl_status 1 when pinning is in force) and refreshes them from the
 * certificate repository.
 */
public class CertificateProviderClass {

    private static CertificateProviderClass instance;

    public static synchronized CertificateProviderClass getInstance() {
        if (instance == null) {
            instance = new CertificateProviderClass();
        }
        return instance;
    }

    public static String getCertRepoFingerprint() {
        return SharedPrefProviderKt.INSTANCE.getString("cert_repo_finger_print_hash");
    }

    /** Whether a failed SSL handshake may be ignored: only when pinning is not configured. */
    public static boolean byPassSSL() {
        return !AppConfigurationValues.isSslPinningEnabled();
    }

    /** A handshake failed: stop pinning with the stored domain fingerprint and fetch fresh ones. */
    public final void onSslError() {
        SharedPrefProviderKt.INSTANCE.putInt(-1, "cert_repo_ssl_status");
        SharedPrefProviderKt.INSTANCE.putString("domain_finger_print_hash", "");
        refreshCertificates();
    }

    public final void refreshCertificates() {
        reloadCertificates();
    }

    public static void installProviderCertificates() {
        reloadCertificates();
    }

    /**
     * Asks the certificate repository for the fingerprints of domainName, stores them like
     * reloadCertificates, and hands the answer (or the error) on to callback.
     */
    public final void fetchCertificate(Context context, String domainName, final BaselineCallback<CertRepoDTO> callback) {
        HttpModuleMethodManager.fetchCertRepoFingerprints(new BaselineCallback<CertRepoDTO>() {
            @Override
            public void success(CertRepoDTO certRepoDTO) {
                if (certRepoDTO != null && certRepoDTO.getFingerprints() != null && !certRepoDTO.getFingerprints().isEmpty()) {
                    SharedPrefProviderKt.INSTANCE.putString("domain_finger_print_hash", certRepoDTO.getFingerprints().get(0));
                    SharedPrefProviderKt.INSTANCE.putInt(1, "cert_repo_ssl_status");
                }
                callback.success(certRepoDTO);
            }

            @Override
            public void onError(ErrorResponse error) {
                callback.onError(error);
            }
        }, domainName);
    }

    /** Asks the certificate repository for the API domain's fingerprints, when one is configured. */
    public static void reloadCertificates() {
        if (!AppConfigurationValues.isCertificateRepoEnabled() || TextUtils.isEmpty(Configuration.getCertificateRepoEndPoint())) {
            return;
        }
        HttpModuleMethodManager.fetchCertRepoFingerprints(new BaselineCallback<CertRepoDTO>() {
            @Override
            public void success(CertRepoDTO certRepoDTO) {
                if (certRepoDTO != null && certRepoDTO.getFingerprints() != null && !certRepoDTO.getFingerprints().isEmpty()) {
                    SharedPrefProviderKt.INSTANCE.putString("domain_finger_print_hash", certRepoDTO.getFingerprints().get(0));
                    SharedPrefProviderKt.INSTANCE.putInt(1, "cert_repo_ssl_status");
                }
            }

            @Override
            public void onError(ErrorResponse error) {
            }
        }, Configuration.getSslDomainName());
    }
}
