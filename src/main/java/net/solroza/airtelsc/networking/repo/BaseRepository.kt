/*
 * Turns Retrofit calls into ApiResponse values and passes each result to a cache callback. A
 * subclass calls getApiResponseWithCache with a request lambda. That method runs the lambda
 * through apiCall and maps a success, an error body or a thrown exception to an ApiResponse. It
 * then holds the given mutex only while saveCache runs. getMutex keeps one Mutex per key in
 * mutexMap, so callers that use the same key share a lock.
 */
package net.solroza.airtelsc.networking.repo

import kotlinx.coroutines.sync.Mutex
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.CommonRepoParams
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.utils.ApiError
import retrofit2.Response

abstract class BaseRepository(val commonRepoParams: CommonRepoParams) {

    /** The Retrofit instances, under the names the repositories read them by. */
    val repoParams: CommonRepoParams get() = commonRepoParams

    fun repoParams(): CommonRepoParams = commonRepoParams

    /**
     * The property getter already has the JVM name getRepoParams, so this function needs a
     * different JVM name to avoid a signature clash.
     */
    @JvmName("repoParamsOf")
    fun getRepoParams(): CommonRepoParams = commonRepoParams

    val mutexMap: HashMap<String, Mutex> by lazy {
        HashMap()
    }

    fun getMutex(key: String): Mutex {
        val map = mutexMap
        // The first request for a key creates and stores a Mutex, and later requests for that key
        // get the same instance.
        return map[key] ?: Mutex().also {
            map[key] = it
        }
    }

    protected suspend fun apiCall(apiResponse: suspend () -> Response<Any>): Response<Any> {
        return apiResponse.invoke()
    }

    protected suspend fun getApiResponseWithCache(
        apiResponse: suspend () -> Response<Any>,
        mutex: Mutex,
        saveCache: (Any?) -> Unit = {},
    ): ApiResponse<Any> {

        val apiResponseObj = try {

            val retrofitResponse = apiCall(apiResponse)

            if (retrofitResponse.isSuccessful) {
                ApiResponse(true, response = retrofitResponse.body())
            } else {

                retrofitResponse.errorBody()?.let {
                    ResponseBodyParser.parse(
                        it,
                        FailedResponseModel::class.java
                    ) as? FailedResponseModel
                }.run {
                    ApiResponse(
                        false,
                        apiError = when (this?.reason == null) {
                            true -> ApiError.COMMON
                            false -> ApiError.OTHERS
                        },
                        errorReason = this?.reason.orEmpty(),
                        statusCode = retrofitResponse.code()
                    )
                }
            }

        } catch (e: Exception) {

            // Any exception from the request or from reading the response ends up here, mapped by
            // ErrorMapper.
            ApiResponse(
                isSuccessful = false,
                apiError = ErrorMapper.map(e)
            )
        }

        // Cache writes are serialized through the shared mutex
        mutex.lock(null)
        // The lock is taken only after the request completes, so concurrent requests still
        // overlap. saveCache also runs for failed responses. If saveCache throws, finally still
        // unlocks and the exception reaches the caller.
        try {
            saveCache(apiResponseObj.response)
        } finally {
            mutex.unlock(null)
        }

        return apiResponseObj
    }

}
