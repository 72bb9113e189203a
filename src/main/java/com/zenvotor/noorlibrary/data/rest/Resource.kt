package com.zenvotor.noorlibrary.data.rest

/** A load's state with its data (on success) or message (on error). */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(Status.Success, data, null)

        fun <T> error(data: T?, message: String?): Resource<T> = Resource(Status.Error, data, message)

        fun <T> loading(data: T?): Resource<T> = Resource(Status.Loading, data, null)
    }
}
