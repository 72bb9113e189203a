/*
 * Watches every response for the X-Settings-hash header and publishes it through a StateFlow.
 * Hashes from the settings endpoint and from all other endpoints are kept in separate SettingsHash
 * fields, which are updated independently.
 */
package com.evnorex.robi_airtel_super_app.data.api.interceptor

import com.evnorex.robi_airtel_super_app.domain.internet.peekResponseBody
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import okhttp3.Interceptor
import okhttp3.Response

@Singleton
class SettingsHashInterceptor @Inject constructor() : Interceptor {

    private val mutableSettingsHash = MutableStateFlow<SettingsHash?>(null)
    /**
     * Stays null until the first qualifying header arrives; once set, a field is only ever
     * replaced by another non-blank hash.
     */
    val settingsHash = mutableSettingsHash.asStateFlow()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response: Response = chain.proceed(request)

        val latestSettingsHash: String? = response.header("X-Settings-hash")
        // Matched as a substring of the full URL, so longer paths or query strings containing this
        // text also count.
        val isSettingsApi = request.url.toString().contains("/general/api/v1/settings")
        // Copying from the current value keeps the other source's hash when one field is updated.
        // Settings API hashes count only on success; hashes from other APIs are stored whatever
        // the status.
        if (isSettingsApi && response.isSuccessful) {
            if (!latestSettingsHash.isNullOrBlank()) {
                // update applies the copy atomically and retries on conflict, so concurrent
                // responses cannot overwrite each other's field.
                mutableSettingsHash.update {
                    (it ?: SettingsHash(null, null)).copy(settingsHashFromSettingsApi = latestSettingsHash)
                }
            } else {
                response = response.peekResponseBody { body ->

                }
            }
        } else if (!latestSettingsHash.isNullOrBlank()) {
            // Also reached by a failed call to the settings URL that carries a hash, which is then
            // stored as settingsHashFromOtherApi; a blank or missing header changes nothing.
            mutableSettingsHash.update {
                (it ?: SettingsHash(null, null)).copy(settingsHashFromOtherApi = latestSettingsHash)
            }
        }
        return response
    }
}
