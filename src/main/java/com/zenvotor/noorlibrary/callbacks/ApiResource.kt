package com.zenvotor.noorlibrary.callbacks

/** The outcome of one call to the server. */
sealed class ApiResource<out T> {
    data class Success<out T>(val data: T & Any) : ApiResource<T>()
    data class Error(val message: String?) : ApiResource<Nothing>()
    object Loading : ApiResource<Nothing>()
}

typealias ApiResult<T> = ApiResource<T>
