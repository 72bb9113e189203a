package com.zenvotor.noorlibrary.callbacks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A repository that calls the server: callApi and safeApiCall run the call off the main thread and
 * turn a thrown error, or no answer, into ApiResource.Error.
 */
interface ApiCall {
    suspend fun <T> safeApiCall(call: suspend () -> T): ApiResult<T> = callApi(call)

    suspend fun <T> callApi(call: suspend () -> T): ApiResult<T> = withContext(Dispatchers.IO) {
        try {
            val result = call()
            if (result == null) ApiResource.Error("No data") else ApiResource.Success(result)
        } catch (e: Exception) {
            ApiResource.Error(e.message ?: e.toString())
        }
    }
}
