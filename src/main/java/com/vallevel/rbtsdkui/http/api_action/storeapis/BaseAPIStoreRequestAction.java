/*
 * Shared groundwork for store API requests. Subclasses call getStoreBaseUrl and buildStoreParams
 * to address the store server, and createApiService to get a Retrofit service bound to the store
 * server type. They use the two error builders to turn exceptions and network failures into
 * ErrorResponse objects for their callbacks. Nothing is cached: each helper reads Configuration or
 * the token cache again on every call, so a request rebuilt later uses the token cached at that
 * moment.
 */
package com.vallevel.rbtsdkui.http.api_action.storeapis;

import android.text.TextUtils;

import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.CertificateProviderClass;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.BaseAPIRequestAction;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorSubCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.errormanagers.ErrorHandler;
import com.vallevel.rbtsdkui.http.cache.UserSettingsCacheManager;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;
import com.vallevel.rbtsdkui.http.retrofit_io.RetrofitProvider;

import java.io.IOException;
import java.util.HashMap;

import javax.net.ssl.SSLException;

public class BaseAPIStoreRequestAction extends BaseAPIRequestAction implements ErrorHandler {
    /**
     * With discovery enabled and a non-empty discovery endpoint, the store extension is appended
     * to the server name. Otherwise a slash and the version are appended, so server name S and
     * version V give S/V.
     */
    public static String getStoreBaseUrl() {
        String url = Configuration.getServerNameStore();
        if (AppConfigurationValues.isDiscoveryEnabled() && Configuration.getDiscoveryEndPoint() != null && !TextUtils.isEmpty(Configuration.getDiscoveryEndPoint())) {
            url += Configuration.getStoreExtension();
        } else {
            url += "/" + Configuration.getVersion();
        }
        return url;
    }

    /**
     * Returns a raw map with exactly two entries, the store id and the cached auth token under
     * cred.token, built fresh on each call.
     */
    public static HashMap buildStoreParams() {
        HashMap parms = new HashMap();
        parms.put("store_id", Configuration.getStoreId());
        parms.put("cred.token", UserSettingsCacheManager.getAuthToken());
        return parms;
    }



    public final ErrorResponse createGeneralErrorResponse(Exception e) {
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setCode(ErrorCode.GENERAL_ERROR);
        errorResponse.setSubCode(ErrorSubCode.GENERAL_ERROR);
        // The description is the exception's own message, which can be null.
        errorResponse.setDescription(e.getMessage());
        return errorResponse;
    }


    public final ErrorResponse createErrorResponse(Throwable t) {
        ErrorResponse errorResponse = new ErrorResponse();

        // SSLException is tested first because it is itself an IOException; in the other order,
        // SSL failures would be reported as connection errors. This branch sets no subcode.
        if( t instanceof SSLException) {
            // the bypass setting is queried but the reported error is the same either way
            CertificateProviderClass.getInstance();
            CertificateProviderClass.byPassSSL();
            errorResponse.setCode(ErrorCode.SSL_ERROR);
            if (t.getMessage() != null) {
                errorResponse.setDescription(ErrorSubCode.SSL_ERROR_DESC + t.getMessage());
            } else {
                errorResponse.setDescription(ErrorSubCode.SSL_ERROR_DESC);
            }
        }
        else if(t instanceof IOException){
            errorResponse.setCode(ErrorCode.NO_CONNECTION_ERROR);
            errorResponse.setSubCode(ErrorSubCode.CONNECTION_ERROR);
            errorResponse.setDescription(ErrorSubCode.CONNECTION_ERROR_DESC);
        }
        else {
            errorResponse.setCode(ErrorCode.GENERAL_ERROR);
            errorResponse.setSubCode(ErrorSubCode.GENERAL_ERROR);
            errorResponse.setDescription(ErrorSubCode.GENERAL_ERROR_DESC);
        }

        return errorResponse;
    }

    public final IHttpBaseAPIService createApiService() {
        return RetrofitProvider.createRetrofit(RetrofitProvider.ServerType.STORE).create(IHttpBaseAPIService.class);
    }
}
