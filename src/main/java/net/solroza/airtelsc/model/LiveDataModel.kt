package net.solroza.airtelsc.model

import net.solroza.airtelsc.utils.ApiError

/**
 * The defaults describe a failed response with ApiError.OTHERS.
 */
class LiveDataModel(
    success: Boolean = false,
    apiError: ApiError = ApiError.OTHERS,
    message: String? = null,
    data: Any? = null,
    code: Int? = null,
    reason: String? = null
) : ApiResponse<Any>(success, apiError, message, data, code, reason)
