package net.solroza.airtelsc.model

import net.solroza.airtelsc.utils.ApiError

/**
 * The repositories build it under several spellings of the same values (isSuccessful/isSuccess/
 * status for success, error/errorType for the error kind, data/body/result for the body, code/
 * statusCode for the HTTP code, message/errorMsg for the message); each lands on its property.
 */
@Suppress("UNCHECKED_CAST")
open class ApiResponse<T>(
    success: Boolean = false,
    apiError: ApiError? = ApiError.OTHERS,
    errorMessage: String? = null,
    response: T? = null,
    responseCode: Int? = null,
    errorAttribute: String? = null,
    isSuccessful: Boolean? = null,
    isSuccess: Boolean? = null,
    isOK: Boolean? = null,
    status: Any? = null,
    error: Any? = null,
    errorType: Any? = null,
    applicationError: Any? = null,
    data: T? = null,
    body: T? = null,
    result: Any? = null,
    code: Int? = null,
    statusCode: Int? = null,
    resultCode: Int? = null,
    httpCode: Int? = null,
    message: String? = null,
    errorMsg: String? = null,
    errorReason: String? = null,
    reason: String? = null
) {
    var success: Boolean = listOf(isSuccessful, isSuccess, isOK, status).firstOrNull { it is Boolean } as Boolean? ?: success
    var apiError: ApiError = listOf(error, errorType, applicationError, result).firstOrNull { it is ApiError } as ApiError?
        ?: apiError ?: ApiError.OTHERS
    var errorMessage: String? = errorMessage ?: message ?: errorMsg ?: errorReason ?: error as? String
    var response: T? = response ?: data ?: body ?: result?.takeIf { it !is ApiError } as T?
    var responseCode: Int? = responseCode ?: code ?: statusCode ?: resultCode ?: httpCode ?: status as? Int
    var errorAttribute: String? = errorAttribute ?: reason

    /**
     * Copy API response with a different body type
     *
     * */
    fun <O> copy(otherArgs: O): ApiResponse<O> {
        // Keeps every field except the body, which otherArgs replaces, allowing a different body
        // type.
        return ApiResponse(
            success,
            apiError,
            errorMessage,
            otherArgs,
            responseCode,
            errorAttribute
        )
    }

    companion object {

        /**
         * Only success and response are set; apiError stays OTHERS and the codes stay null.
         */
        fun <T> success(response: T): ApiResponse<T> {
            return ApiResponse(
                success = true,
                response = response
            )
        }

    }

}
