package com.elvotec.bingemini.screen.movie_details

import java.util.WeakHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * What a content detail screen does around the customer's list, and a short way to send a call
 * with only the callbacks it needs.
 */
interface MovieDetailsView {

    fun setViewAfterInsertMovie() {}

    fun setViewAfterRemoveMovie() {}

    fun isMovieExistInMyListDB(isExist: Boolean) {}

    /** True once an error screen was opened, until a success resets it. */
    val isErrorDialogCalled: Boolean
        get() = errorDialogCalled[this] == true

    fun setIsErrorDialogCalled(called: Boolean) {
        errorDialogCalled[this] = called
    }

    companion object {
        private val errorDialogCalled = WeakHashMap<MovieDetailsView, Boolean>()
    }
}

/** onResponse gets the body of a 2xx answer; any other answer or a failure goes to onFailure. */
fun <T> enqueue(call: Call<T>, block: ApiCallback<T>.() -> Unit) {
    val callback = ApiCallback<T>()
    callback.block()
    call.enqueue(callback)
}

class ApiCallback<T> : Callback<T> {
    private var onResponse: ((T) -> Unit)? = null
    private var onFailure: ((Throwable) -> Unit)? = null

    fun setOnResponse(block: (T) -> Unit) {
        onResponse = block
    }

    fun setOnFailure(block: (Throwable) -> Unit) {
        onFailure = block
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        val body = response.body()
        if (response.isSuccessful && body != null) onResponse?.invoke(body)
        else onFailure?.invoke(HttpException(response))
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        onFailure?.invoke(t)
    }
}
