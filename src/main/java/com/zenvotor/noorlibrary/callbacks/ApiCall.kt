package com.zenvotor.noorlibrary.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A repository that calls the server: callApi runs the call off the main thread. */
interface ApiCall {
    suspend fun <T> callApi(call: suspend () -> T): ApiResult<T> = withContext(Dispatchers.IO) {
        try {
            ApiResource.Success(call())
        } catch (e: Exception) {
            ApiResource.Error(e.message ?: e.toString())
        }
    }
}
