/*
 * Evicts entries from the injected OkHttp client's response cache on the IO dispatcher, either all
 * at once or by URL pattern. The string overload turns its argument into a Pattern and hands off
 * to the Pattern overload.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase

import java.util.regex.Pattern
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

@Singleton
class OkHttpCacheManager @Inject constructor(
    private val okHttpClient: OkHttpClient
) {
    // Yields null when the client has no cache configured.
    suspend fun clearApiCache() = withContext(Dispatchers.IO) {
        okHttpClient.cache?.evictAll()
    }

    suspend fun removeCachedUrlIfContains(input: Pattern, removeOnlyFirstItem: Boolean = false) {
        withContext(Dispatchers.IO) {
            // Removing a URL through the cache's urls() iterator also evicts that cached response.
            val urlIterator: MutableIterator<String>? = okHttpClient.cache?.urls()

            urlIterator?.let {
                while (it.hasNext()) {
                    val urlString = it.next()

                    if (input.matcher(urlString).find()) {
                        // Removing the matched URL from client cache.
                        it.remove()

                        // With the flag set, the scan stops after the first eviction; otherwise
                        // every matching URL is removed.
                        if (removeOnlyFirstItem)
                            return@withContext
                    }
                }
            }
        }
    }

    suspend fun removedCachedUrlIfContainsSuspended(
        input: String,
        removeOnlyFirstItem: Boolean = false
    ) {
        withContext(Dispatchers.IO) {
            // toPattern reads the string as a regex, so characters such as "." or "?" need
            // escaping to match literally.
            removeCachedUrlIfContains(
                input = input.toPattern(),
                removeOnlyFirstItem = removeOnlyFirstItem
            )
        }
    }
}
