package com.elvotec.bingemini

import com.elvotec.bingemini.network.Result
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineExceptionHandler
import retrofit2.Response

/**
 * Turns a call's response into a Result: a 2xx with a body is SUCCESS, anything else is ERROR
 * with the HTTP code (null when the call itself failed).
 */
open class BaseDataSource(val gson: Gson) {
    val TAG: String = this::class.java.simpleName

    /** Keeps one failed request from cancelling its siblings. */
    val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }

    suspend fun <T> getResult(call: suspend () -> Response<T>): Result<T> {
        return try {
            val response = call()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                Result.success(body)
            } else {
                Result.error("${response.code()} ${response.message()}", errorCode = response.code())
            }
        } catch (e: Exception) {
            Result.error(e.message ?: e.toString())
        }
    }
}
