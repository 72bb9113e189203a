/*
 * Builds the OkHttp clients used for Retrofit calls, either pinned to a certificate fingerprint or
 * plain. createPinnedClient looks up a fingerprint for the given endpoint in shared preferences or
 * from CertificateProviderClass. When it finds none, it clears the stored pinning state and falls
 * back to createDefaultClient. Both kinds share 30-second connect, write and read timeouts, and
 * add the auth header interceptor only when AppConfigurationValues enables it.
 */
package com.vallevel.rbtsdkui.http.retrofit_io;

import android.text.TextUtils;
import android.util.Log;

import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.CertificateProviderClass;
import com.vallevel.rbtsdkui.http.Configuration;

import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

// Helper class that provides OkHttpClient
public class OkHttpClientProvider {

    /**
     * @return client with the certificate pinned for the given endpoint, or the default client when no fingerprint is available.
     */
    public static OkHttpClient createPinnedClient(final String defaultEP) {
      String finger;

      // defaultEP must be non-null, as equals is called on it. For any endpoint other than the
      // cert repo, the domain hash is read only when cert_repo_ssl_status is 1; otherwise it
      // counts as empty.
      if (!defaultEP.equals(Configuration.getCertificateRepoEndPoint())) {
          CertificateProviderClass.getInstance();
          SharedPrefProviderKt prefs = SharedPrefProviderKt.INSTANCE;
          if (TextUtils.isEmpty(prefs.getInt(-1, "cert_repo_ssl_status") == 1 ? prefs.getString("domain_finger_print_hash") : "")) {
              CertificateProviderClass.getInstance();
              // With no domain hash, the cert repo fingerprint decides: if present, the call
              // retries against the cert repo endpoint; if absent, the pinning state is reset and
              // a plain client is returned.
              if (!TextUtils.isEmpty(CertificateProviderClass.getCertRepoFingerprint())) {
                  //SSL Enabled && cert repo hash available, then call on cert repo
                  return createPinnedClient(Configuration.getCertificateRepoEndPoint());
              } else {
                  //SSL enabled && cert repo hash not available. disable the ssl and create default client
                  prefs.putInt(-1, "cert_repo_ssl_status");
                  prefs.putString("cert_repo_finger_print_hash", "");
                  prefs.putString("domain_finger_print_hash", "");
                  return createDefaultClient();
              }
          }
      }

        // The cert repo endpoint is pinned to its own fingerprint. Recursion is at most one level
        // deep: in that call an empty fingerprint returns at the reset below, so the later empty
        // check never recurses again.
        if (defaultEP.equals(Configuration.getCertificateRepoEndPoint())) {
            CertificateProviderClass.getInstance();
            finger = CertificateProviderClass.getCertRepoFingerprint();
            if (TextUtils.isEmpty(finger)) {
                //call on default client. and disable SSL
                SharedPrefProviderKt prefs = SharedPrefProviderKt.INSTANCE;
                // Storing -1 makes later reads of domain_finger_print_hash yield empty here and
                // makes RetrofitProvider choose the default client.
                prefs.putInt(-1, "cert_repo_ssl_status");
                prefs.putString("cert_repo_finger_print_hash", "");
                prefs.putString("domain_finger_print_hash", "");
                return createDefaultClient();
            }
        } else {
            CertificateProviderClass.getInstance();
            SharedPrefProviderKt prefs = SharedPrefProviderKt.INSTANCE;
            finger = prefs.getInt(-1, "cert_repo_ssl_status") == 1 ? prefs.getString("domain_finger_print_hash") : "";
        }

        // Repeats the fallback for an empty fingerprint; only a non-empty finger continues to the
        // pinned build.
        if (TextUtils.isEmpty(finger)) {
            CertificateProviderClass.getInstance();
            if (!TextUtils.isEmpty(CertificateProviderClass.getCertRepoFingerprint())) {
                //SSL Enabled && cert repo hash available, then call on cert repo
                return createPinnedClient(Configuration.getCertificateRepoEndPoint());
            } else {
                //SSL enabled && cert repo hash not available. disable the ssl and create default client
                SharedPrefProviderKt prefs = SharedPrefProviderKt.INSTANCE;
                prefs.putInt(-1, "cert_repo_ssl_status");
                prefs.putString("cert_repo_finger_print_hash", "");
                prefs.putString("domain_finger_print_hash", "");
                return createDefaultClient();
            }
        }

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        String headerName = Configuration.getAuthKey();
        String headerValue = Configuration.getAuthValue();

        AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor(0, headerName, headerValue);

        String hosts = defaultEP;
        if (hosts.startsWith("https://")) {
            hosts = hosts.replace("https://", "");
        } else if (hosts.startsWith("com.vallevel.rbt.baseline.http://")) {
            hosts = hosts.replace("com.vallevel.rbt.baseline.http://", "");
        }

        // A malformed pin or host pattern makes the builder throw; the catch logs it and returns
        // the plain client, so this method never returns null.
        try {
            CertificatePinner certificatePinner = new CertificatePinner.Builder()
                    .add(hosts, finger)
                    .build();
            // Both branches use identical timeouts; only the presence of the auth interceptor
            // differs.
            if (AppConfigurationValues.isAuthHeaderEnabled()) {
                return new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .certificatePinner(certificatePinner).addInterceptor(authHeaderInterceptor).build();
            } else {
                return new OkHttpClient.Builder()
                        .connectTimeout(30, TimeUnit.SECONDS)
                        .writeTimeout(30, TimeUnit.SECONDS)
                        .readTimeout(30, TimeUnit.SECONDS)
                        .certificatePinner(certificatePinner).build();
            }
        } catch (Exception e) {
            Log.e("OkHttpClientProvider", "Certificate pinner could not be built, using default client", e);
            return createDefaultClient();
        }
    }

    /**
     * Returned whenever no usable fingerprint exists; it relies on the platform's default
     * certificate checks, with no pin.
     */
    public static OkHttpClient createDefaultClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        String headerName = Configuration.getAuthKey();
        String headerValue = Configuration.getAuthValue();

        AuthHeaderInterceptor authHeaderInterceptor = new AuthHeaderInterceptor(1, headerName, headerValue);

        if (AppConfigurationValues.isAuthHeaderEnabled()) {
            return new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(authHeaderInterceptor).build();
        } else {
            return new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS).build();
        }
    }
}
