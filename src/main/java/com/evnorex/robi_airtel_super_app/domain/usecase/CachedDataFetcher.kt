/*
 * Caches the result of a single suspend fetch. The fetch runs on the IO dispatcher under a mutex,
 * so concurrent callers wait and then share one fetch.
 */
package com.evnorex.robi_airtel_super_app.domain.usecase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class CachedDataFetcher<T>(private val fetchBlock: suspend () -> T) {

    companion object {
        // Factory method to create CachedDataFetcher
        fun <T> create(callback: suspend () -> T) : CachedDataFetcher<T> {
            return CachedDataFetcher(callback)
        }
    }

    private val mutex = Mutex()
    @Volatile
    var cachedData: T? = null   // T? mean T or null

    @Suppress("UNCHECKED_CAST")
    suspend fun fetchData(forceRefresh : Boolean) : T = withContext(Dispatchers.IO) {
        mutex.withLock {
            // Refetches when nothing is cached or on forceRefresh. A null result stays uncached,
            // and a thrown error leaves the old value in place.
            if (cachedData == null || forceRefresh) {
                cachedData = fetchBlock()
            }

            return@withLock cachedData as T
        }
    }
}
