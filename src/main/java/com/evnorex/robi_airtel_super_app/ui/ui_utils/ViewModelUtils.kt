package com.evnorex.robi_airtel_super_app.ui.ui_utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import retrofit2.HttpException

/**
 * Null for a null receiver, a non-HTTP exception, or a missing error body.
 */
fun Exception?.toCommonError(): CommonError? {
    return this?.let {
        if (this is HttpException) {
            // The error body can be read only once, so it is read here and reused.
            this.response()?.errorBody()?.string()?.let { str ->
                try {
                    val commonErr = try {
                        Gson().fromJson<CommonError>(str, object : TypeToken<CommonError>() {}.type)
                    } catch (e: Exception) {
                        e.logException()
                        null
                    }
                    // The raw body is kept in error.body, creating Error when absent; a failed
                    // parse gives null.
                    commonErr?.copy(error = commonErr.error?.copy(body = str) ?: CommonError.Error(body = str))
                } catch (e: Exception) {
                    e.stackTraceToString()
                    null
                }
            }
        } else {
            null
        }
    }
}

/**
 * A generic wrapper for API calls that handles exceptions and provides fallback usage.
 *
 * @param block The suspending API call to execute.
 * @param onError Lambda to run on any exception.
 * @param onIoException Lambda to run specifically on IOExceptions (like no internet).
 * @param onHttpException Lambda to run for HTTP errors, with access to the code and parsed error body.
 * @param onOtherException Lambda to run for exceptions that are neither IOExceptions nor HTTP errors.
 * @return The result of the API call, or null if an exception was thrown.
 */
suspend fun <T> handleApiCall(
    onIoException: suspend (java.io.IOException) -> Unit = {},
    onHttpException: suspend (retrofit2.HttpException, Int, CommonError?) -> Unit = { _, _, _ -> },
    onOtherException: suspend (Throwable) -> Unit = {},
    onError: suspend (Throwable) -> Unit = {},
    block: suspend () -> T
): T? {
    return try {
        block()
    } catch (e: kotlin.coroutines.cancellation.CancellationException) {
        throw e
    } catch (e: Throwable) {
        // onError runs for every throwable, then exactly one specific handler runs.
        onError(e)

        when (e) {
            is java.io.IOException -> onIoException(e)
            is retrofit2.HttpException -> {
                val code = e.code()
                val commonError = e.toCommonError()
                onHttpException(e, code, commonError)
            }
            else -> onOtherException(e)
        }
        // Because T is non-null, a null result always means the call failed.
        null
    }
}
