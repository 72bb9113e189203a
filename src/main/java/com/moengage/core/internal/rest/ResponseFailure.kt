package com.moengage.core.internal.rest

import kotlinx.serialization.Serializable

/**
 * Contains information for an unsuccessful network call.
 */
@Serializable
internal class ResponseFailure(
    /**
     * Api error code present in the network response.
     */
    val errorCode: Int,
    /**
     * String value present in the network response.
     */
    val errorMessage: String
) : NetworkResponse
