/*
 * Passes every call through unchanged while saving the URL, method, bodies and headers of each
 * exchange into a ResponseCache. Failed responses are kept in a shared list of at most five
 * entries, one per URL on API 24 and up, with the oldest dropped first. Any error while saving is
 * logged and the response is still returned.
 */
package com.evnorex.robi_airtel_super_app.data.api.interceptor

import android.os.Build
import com.evnorex.robi_airtel_super_app.data.api.commons.ResponseCache
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import java.util.LinkedList
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

@Singleton
class ErrorResponseCacheInterceptor @Inject constructor() : BaseInterceptor() {
    private val recentErrorResponses = LinkedList<ResponseCache>()

    companion object {}

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)

        try {
            val url = request.url.toString()
            val method = request.method
            val responseBody = try {
                // peekBody copies at most 102400 bytes without consuming the body, so the caller
                // can still read it.
                response.peekBody(102400L).string()
            } catch (_: Throwable) {
                null
            }
            val requestBody = try {
                val buffer = Buffer().apply {
                    request.body?.writeTo(this)
                }

                // Very large request bodies are cut down to their first 8192 characters
                buffer.readUtf8().let {
                    // For example, a 150000-character body is cut to 8192 characters, while one of
                    // 102399 is kept whole.
                    if (it.length >= 102400) it.subSequence(0, 8192) else it
                }.toString()
            } catch (t: Throwable) {
                logException(t)
                null
            }
            // A header name that repeats keeps only its last value here.
            val requestHeaders = request.headers.names().map { it to request.header(it).orEmpty() }
            val responseHeaders = response.headers.names().map { it to response.header(it).orEmpty() }
            val responseCache = ResponseCache(
                url = url,
                statusCode = response.code,
                method = method,
                requestBody = requestBody,
                responseBody = responseBody,
                requestHeaders = requestHeaders,
                responseHeaders = responseHeaders,
            )

            if (!response.isSuccessful) synchronized(recentErrorResponses) {
                // removeIf needs API 24, so older devices may keep several entries for one URL.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    recentErrorResponses.removeIf {
                        it.url == url
                    }
                }
                // Removing the head drops the oldest entry, so the list never grows past five.
                if (recentErrorResponses.size == 5) {
                    recentErrorResponses.remove()
                }
                recentErrorResponses.add(responseCache)
            }
        } catch (t: Throwable) {
            logException(t)
        }

        return response
    }
}
