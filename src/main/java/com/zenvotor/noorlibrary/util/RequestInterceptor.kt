/*
 * Sets the Accept header on outgoing requests.
 */
package com.zenvotor.noorlibrary.util

import okhttp3.Interceptor
import okhttp3.Response

/** Asks every server for JSON. */
class RequestInterceptor : Interceptor {
    /**
     * header() replaces any Accept value the request already had.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "application/json").build())
}
