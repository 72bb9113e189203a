package com.zenvotor.noorlibrary.util

import com.zenvotor.noorlibrary.data.rest.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the call and wraps its result, or the exception's message, in a Resource.
suspend inline fun <T : Any> safeApiCall(crossinline responseFunction: suspend () -> T?): Resource<T?> {
    // Runs on the IO dispatcher, so the wrapped call never blocks the caller's thread.
    return withContext(Dispatchers.IO) {
        Resource.loading(null)

        try {
            Resource.success(responseFunction.invoke())

        } catch (e: Exception) {
            e.printStackTrace()
            // A null exception message still becomes a string, since toString() on null gives
            // "null".
            Resource.error(null, e.message.toString())
        }
    }

}
