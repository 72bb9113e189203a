/*
 * Asks every server for gzip and, when a reply is gzip-encoded, inflates the whole body into a
 * UTF-8 string. It then rebuilds the response so later readers see plain text with the same
 * status, message and content type.
 */
package com.evnorex.robi_airtel_super_app.data.api.interceptor

import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.GzipSource
import okio.buffer

@Singleton
class ResponseGzipInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder: Request.Builder = request.newBuilder()
        // Because this header is set by the app, OkHttp does not decompress transparently, so the
        // decoding below is needed.
        requestBuilder.addHeader("Accept-Encoding", "gzip")
        var response = chain.proceed(requestBuilder.build())
        if ("gzip".equals(response.header("Content-Encoding"), ignoreCase = true)) {
            val decodedBody: String = GzipSource(response.body!!.source()).buffer().readUtf8()
            val gzipedResBody: ResponseBody =
                decodedBody.toResponseBody(response.body?.contentType())

            // Both headers describe the compressed bytes, so they are dropped to match the decoded
            // body.
            val newHeaders =
                response.headers.newBuilder().removeAll("Content-Encoding")
                    .removeAll("Content-Length").build()

            response = response.newBuilder().headers(newHeaders).body(gzipedResBody)
                .message(response.message).build()
        }
        return response
    }
}
