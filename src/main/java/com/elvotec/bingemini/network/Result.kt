package com.elvotec.bingemini.network

/**
 * A load's state: LOADING, SUCCESS with data, or ERROR with a message and the HTTP code if any.
 */
data class Result<out T>(val status: Status, val data: T?, val message: String?, val errorCode: Int? = null) {

    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T): Result<T> = Result(Status.SUCCESS, data, null)

        fun <T> error(message: String, data: T? = null, errorCode: Int? = null): Result<T> =
            Result(Status.ERROR, data, message, errorCode)

        fun <T> loading(data: T? = null): Result<T> = Result(Status.LOADING, data, null)
    }
}
