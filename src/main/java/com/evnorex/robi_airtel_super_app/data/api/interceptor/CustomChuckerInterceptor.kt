package com.evnorex.robi_airtel_super_app.data.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

class CustomChuckerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        chain.request()
        // Every call ends here with a NullPointerException
        throw NullPointerException()
    }
}
