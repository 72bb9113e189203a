package com.zenvotor.noorlibrary.data.rest.api

import okhttp3.Interceptor
import okhttp3.Response

/** Adds "Authorization: <scheme> <token>" to each request, when there is a token. */
class AuthInterceptor(private val scheme: String, private val token: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (token.isEmpty()) return chain.proceed(request)
        return chain.proceed(request.newBuilder().header("Authorization", "$scheme $token").build())
    }
}
