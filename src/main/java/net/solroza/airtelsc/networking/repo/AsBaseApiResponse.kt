package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.ApiResponse
import retrofit2.Response

/**
 * A Retrofit response as an ApiResponse: a success carries the body passed through transform (null
 * when there is no body), a failure the server's message from the error body; both carry the code.
 */
fun <T, R> Response<T>.asBaseApiResponse(transform: (T) -> R): ApiResponse<R> =
    if (isSuccessful) {
        ApiResponse(success = true, response = body()?.let(transform), responseCode = code())
    } else {
        ApiResponse(success = false, errorMessage = ErrorMapper.message(errorBody()), responseCode = code())
    }
