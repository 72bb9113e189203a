/*
 * OkHttp interceptor that puts one fixed header, set in the constructor, on every request it
 * forwards.
 */
package com.vallevel.rbtsdkui.http.retrofit_io;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor {
    public final String headerName, headerValue;
    public final int mtdType;

    public AuthHeaderInterceptor(int type, String name, String value) {
        mtdType = type;
        headerName = name;
        headerValue = value;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        // Either case copies the request, appends the header with addHeader, which keeps any
        // existing header of that name, and proceeds down the chain with the copy.
        switch (mtdType) {
            case 0:
                return chain.proceed(chain.request().newBuilder().addHeader(headerName, headerValue).build());
            default:
                return chain.proceed(chain.request().newBuilder().addHeader(headerName, headerValue).build());
        }
    }
}
