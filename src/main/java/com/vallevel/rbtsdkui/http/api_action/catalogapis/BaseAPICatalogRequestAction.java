/*
 * Base for catalog requests. It builds the catalog base URL and gets the Retrofit service for the
 * catalog server. It also turns exceptions and transport failures into ErrorResponse objects that
 * carry a code, a subcode and a description. Subclasses set networkError on their error paths so
 * that createErrorResponse can attach it.
 */
package com.vallevel.rbtsdkui.http.api_action.catalogapis;

import android.text.TextUtils;

import com.vallevel.rbtsdkui.analytics.GeneralNetworkError;
import com.vallevel.rbtsdkui.configuration.AppConfigurationValues;
import com.vallevel.rbtsdkui.http.CertificateProviderClass;
import com.vallevel.rbtsdkui.http.Configuration;
import com.vallevel.rbtsdkui.http.api_action.BaseAPIRequestAction;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorResponse;
import com.vallevel.rbtsdkui.http.api_action.errormodule.ErrorSubCode;
import com.vallevel.rbtsdkui.http.api_action.errormodule.errormanagers.ErrorHandler;
import com.vallevel.rbtsdkui.http.retrofit_io.IHttpBaseAPIService;
import com.vallevel.rbtsdkui.http.retrofit_io.RetrofitProvider;

import java.io.IOException;

import javax.net.ssl.SSLException;

public class BaseAPICatalogRequestAction extends BaseAPIRequestAction implements ErrorHandler {

    /**
     * Set by subclasses from the HTTP status and error body; createErrorResponse attaches it,
     * createErrorResponseFromThrowable does not.
     */
    public GeneralNetworkError networkError;

    public static String buildCatalogUrl() {
        String url_catalog;
        // With discovery enabled and a non-empty discovery endpoint, the catalog extension is
        // appended directly to the server name, giving "<server><extension>/<storeId>". Otherwise
        // the URL is "<server>/<version>/<responseType>/<storeId>".
        if(AppConfigurationValues.isDiscoveryEnabled() && Configuration.getDiscoveryEndPoint()!=null && !TextUtils.isEmpty(Configuration.getDiscoveryEndPoint())){
            url_catalog = Configuration.getServerNameCatalog() + Configuration.getCatalogExtension()+ "/" + Configuration.getStoreId();
        }else{
            url_catalog = Configuration.getServerNameCatalog() + "/" + Configuration.getVersion() + "/" + Configuration.getResponseType() + "/" + Configuration.getStoreId();
        }
        return url_catalog;
    }

    /**
     * Always uses GENERAL_ERROR for both code and subcode; the description is the exception
     * message, which may be null.
     */
    public final ErrorResponse createErrorResponse(Exception e) {
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setGeneralNetworkError(networkError);
        errorResponse.setCode(ErrorCode.GENERAL_ERROR);
        errorResponse.setSubCode(ErrorSubCode.GENERAL_ERROR);
        errorResponse.setDescription(e.getMessage());
        return errorResponse;
    }

    /**
     * SSLException is a subclass of IOException, so it must be tested first, or SSL failures would
     * be reported as connection errors. The SSL branch also notifies CertificateProviderClass and
     * sets no subcode.
     */
    public final ErrorResponse createErrorResponseFromThrowable(Throwable throwable) {
        ErrorResponse errorResponse = new ErrorResponse();
        if (throwable instanceof SSLException) {
            CertificateProviderClass certificateProviderClass = CertificateProviderClass.getInstance();
            certificateProviderClass.onSslError();
            errorResponse.setCode(ErrorCode.SSL_ERROR);
            if (throwable.getMessage() != null) {
                errorResponse.setDescription(ErrorSubCode.SSL_ERROR_DESC + throwable.getMessage());
            } else {
                errorResponse.setDescription(ErrorSubCode.SSL_ERROR_DESC);
            }
        } else if (throwable instanceof IOException) {
            errorResponse.setCode(ErrorCode.NO_CONNECTION_ERROR);
            errorResponse.setSubCode(ErrorSubCode.CONNECTION_ERROR);
            // A null or empty message falls back to the fixed connection-error description.
            if (!TextUtils.isEmpty(throwable.getMessage())) {
                errorResponse.setDescription(throwable.getMessage());
            } else {
                errorResponse.setDescription(ErrorSubCode.CONNECTION_ERROR_DESC);
            }

        }else{
            // Any other throwable becomes a general error, using its message or the default
            // description.
            errorResponse.setCode(ErrorCode.GENERAL_ERROR);
            errorResponse.setSubCode(ErrorSubCode.GENERAL_ERROR);
            if (!TextUtils.isEmpty(throwable.getMessage())) {
                errorResponse.setDescription(throwable.getMessage());
            } else {
                errorResponse.setDescription(ErrorSubCode.GENERAL_ERROR_DESC);
            }
        }
        return errorResponse;
    }

    public final IHttpBaseAPIService getCatalogService() {
        // Asks RetrofitProvider for the CATALOG server type on every call, so each request uses
        // the catalog server's configuration.
        return RetrofitProvider.createRetrofit(RetrofitProvider.ServerType.CATALOG).create(IHttpBaseAPIService.class);
    }
}
