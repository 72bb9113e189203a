/*
 * Builds a Retrofit instance for the store or catalog API, taking the base URL from Configuration
 * and the HTTP client from OkHttpClientProvider, and converting JSON with Gson.
 */
package com.vallevel.rbtsdkui.http.retrofit_io;

import com.vallevel.rbtsdkui.application.SharedPrefProviderKt;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.Configuration;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitProvider {

    public static Retrofit primaryRetrofit;
    public static Retrofit secondaryRetrofit;

    public enum ServerType {
        STORE, CATALOG
    }

    /**
     * type must be non-null, since switching on a null enum throws NullPointerException.
     */
    public static Retrofit createRetrofit(ServerType type) {

        Retrofit.Builder builder = new Retrofit.Builder();
        String server = "";

        switch (type) {
            case STORE:
                server = AppConfigurationValues.isServerNameEnabled() ? Configuration.getServerNameStore() : Configuration.getApiEndPointStore();
                break;
            case CATALOG:
                server = AppConfigurationValues.isServerNameEnabled() ? Configuration.getServerNameCatalog() : Configuration.getApiEndPointCatalog();
                break;
        }

        if (server == null || server.isEmpty() || (!server.contains("http://") && !server.contains("https://"))) {
            server = "https://_";
        }

        // A pinned client is built only when SSL is enabled and cert_repo_ssl_status is 1; it pins
        // the default endpoint, not this base URL.
        builder.baseUrl(server)
                .client(AppConfigurationValues.isSslEnabled() && SharedPrefProviderKt.INSTANCE.getInt(-1, "cert_repo_ssl_status") == 1 ?
                        OkHttpClientProvider.createPinnedClient(APIRequestParameters.APIURLEndPoints.defaultEndPoint) : OkHttpClientProvider.createDefaultClient())
                .addConverterFactory(GsonConverterFactory.create())
                // Answers reach the callbacks on the main thread, as Retrofit does on Android by itself.
                .callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command));

        return builder.build();
    }
}
