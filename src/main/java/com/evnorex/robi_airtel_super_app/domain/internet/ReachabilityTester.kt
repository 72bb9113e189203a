/*
 * Offers two checks on the IO dispatcher: a fast TCP connect to a fixed host, and an HTTP request
 * to a given URL where only a 2xx reply counts. Both return false on any exception.
 */
package com.evnorex.robi_airtel_super_app.domain.internet

import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ReachabilityTester {
    suspend fun isServerReachableQuick(): Boolean = withContext(Dispatchers.IO) {
        try {
            val urlConnection = URL("https://www.google.com")
            // Port -1 means the URL gave none, so the scheme picks it: https ends in s and gets
            // 443, http gets 80.
            val port = if (urlConnection.port == -1) {
                if (urlConnection.protocol.endsWith("s")) 443 else 80
            } else {
                urlConnection.port
            }

            // A connect within 3000 ms counts as reachable; no data is exchanged and use closes
            // the socket.
            Socket().use { socket ->
                socket.connect(InetSocketAddress(urlConnection.host, port), 3000)
                return@withContext true
            }
        } catch (ex: Exception) {
            return@withContext false
        }
    }

    suspend fun isServerReachableSlow(serverUrl: String, timeoutInMillis: Int): Boolean =
        withContext(Dispatchers.IO) {
            var isReachable = false
            var urlConnection: HttpURLConnection? = null
            try {
                urlConnection = URL(serverUrl).openConnection() as HttpURLConnection
                urlConnection.connectTimeout = timeoutInMillis
                urlConnection.readTimeout = timeoutInMillis
                urlConnection.connect()

                val responseCode = urlConnection.responseCode
                // A 404 or 500 reply leaves the result false.
                if (responseCode in 200..299) {
                    isReachable = true
                }
            } catch (ex: Exception) {
                // Any connection failure means the server is treated as unreachable
            } finally {
                urlConnection?.disconnect()
            }
            isReachable
        }
}
