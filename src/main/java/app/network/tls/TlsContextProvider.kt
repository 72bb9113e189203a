/*
 * Supplies TLS objects for UrlConnectionHttpClient as a no-argument function whose output depends
 * on kind. Kind 0 returns the socket factory of the SSLContext held in client.e's value. Any other
 * kind builds a new SSLContext whose trust store contains just one certificate loaded from a
 * class-loader resource. Both paths return null when an exception is caught, and kind 0 also
 * returns null when no context is held, so callers must handle null.
 */
package app.network.tls

import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.Logger
import com.clevertap.android.sdk.network.http.UrlConnectionHttpClient

import java.io.BufferedInputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class TlsContextProvider(
    val client: UrlConnectionHttpClient,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        var result: Any? = null
        val client = client
        when (kind) {
            0 -> {
                UrlConnectionHttpClient.f
                try {
                    Logger.h()
                    // A null context, or an exception while reading it, leaves result null.
                    val sslContext = client.e.value as SSLContext?
                    if (sslContext != null) {
                        result = sslContext.socketFactory
                    }
                } catch (ex: Exception) {
                    CleverTapAPI.c
                    CleverTapAPI.LogLevel.INFO.intValue()
                }
                return result
            }
            else -> {
                UrlConnectionHttpClient.f
                // Builds a TLS context that trusts the bundled Amazon root certificate.
                try {
                    val sslContext = SSLContext.getInstance("TLS")
                    val certificateFactory = CertificateFactory.getInstance("X.509")
                    val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                    // Loading with null creates an empty key store, so the single certificate
                    // added below is the only trusted entry.
                    keyStore.load(null, null)
                    // If the class loader is null or the resource is missing, parsing the
                    // certificate throws, and the catch below leaves result null.
                    val caInput = BufferedInputStream(
                        UrlConnectionHttpClient::class.java.classLoader
                            ?.getResourceAsStream("com/clevertap/android/sdk/certificates/AmazonRootCA1.cer")
                    )
                    val amazonRootCa = caInput.use { certificateFactory.generateCertificate(it) } as X509Certificate
                    keyStore.setCertificateEntry("AmazonRootCA1", amazonRootCa)
                    tmf.init(keyStore)
                    // Only trust managers are supplied; the null SecureRandom makes the context
                    // use its default source.
                    sslContext.init(null, tmf.trustManagers, null)
                    Logger.h()
                    result = sslContext
                } catch (ex: Exception) {
                    CleverTapAPI.c
                    CleverTapAPI.LogLevel.INFO.intValue()
                }
                return result
            }
        }
    }
}
