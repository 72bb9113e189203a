/*
 * Pairs a possibly null value with a SUCCESS, ERROR or LOADING status and an optional message,
 * built through the companion factories.
 */
package net.solroza.airtelsc.model.network_response

data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?
) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(
                Status.SUCCESS,
                data,
                null
            )
        }

        /**
         * Only this factory sets a message; it also keeps any data passed alongside it.
         */
        fun <T> error(data: T?, msg: String?): Resource<T> {
            return Resource(
                Status.ERROR,
                data,
                msg
            )
        }

        /**
         * Data defaults to null, so loading() can be called without arguments.
         */
        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(
                Status.LOADING,
                data,
                null
            )
        }
    }
}
