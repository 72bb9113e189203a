package net.solroza.airtelsc.model

import net.solroza.airtelsc.utils.ApiError

open class ApiResponse<T>(
    var success: Boolean = false,
    var apiError: ApiError = ApiError.OTHERS,
    var errorMessage: String? = null,
    var response: T? = null,
    var responseCode: Int? = null,
    var errorAttribute: String? = null
) {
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
