/*
 * Passes a response body as UTF-8 text to a callback, gunzipping it when Content-Encoding is gzip,
 * then returns a copy of the response with a fresh body holding the same bytes.
 */
package com.evnorex.robi_airtel_super_app.domain.internet

import java.nio.charset.StandardCharsets
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.GzipSource
import okio.buffer
import okio.source

fun Response.peekResponseBody(statement: (String) -> Unit): Response {
    // Throws if the response has no body.
    val responseBody = body!!
    val bufferedSource = responseBody.source()
    bufferedSource.request(Long.MAX_VALUE)
    val copyBuffer = bufferedSource.buffer.clone()
    // Second clone backs the returned body, since reading copyBuffer consumes it.
    val responseBuffer = bufferedSource.buffer.clone()
    val body = if ("gzip".equals(header("Content-Encoding"), ignoreCase = true)) {
        val gzippedResponseBody = GzipSource(copyBuffer.clone().inputStream().source())
        gzippedResponseBody.buffer().readString(StandardCharsets.UTF_8).also {
            gzippedResponseBody.close()
        }
    } else {
        copyBuffer.readString(StandardCharsets.UTF_8)
    }
    statement(body)
    val wrappedBody = responseBuffer.asResponseBody(responseBody.contentType(), responseBuffer.size)
    return newBuilder().body(wrappedBody).build()
}
