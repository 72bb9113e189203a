package com.moengage.core.internal.rest

import kotlinx.serialization.Serializable

/**
 * Contains information for a successful network call.
 */
@Serializable
internal class ResponseSuccess(
    /**
     * Response body received from the API as a string.
     */
    val data: String
) : NetworkResponse
