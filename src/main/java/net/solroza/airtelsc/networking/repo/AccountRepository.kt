/*
 * Sends account requests through an ApiService built lazily from the authenticated Retrofit
 * instance, and turns each outcome into an ApiResponse. Every method takes the same path: call the
 * service, then wrap the body when the HTTP response succeeds. Otherwise it parses the error body
 * into a FailedResponseModel to choose the error kind and message. Any thrown exception is mapped
 * through ErrorMapper. The lazily created service is the only shared state, so the first call of
 * any method builds it and later calls reuse it.
 */
package net.solroza.airtelsc.networking.repo

import com.google.gson.JsonObject
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.CommonRepoParams
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.roaming.RoamingStatusResponse
import net.solroza.airtelsc.model.vasdetails.VasDetails
import net.solroza.airtelsc.networking.ApiService
import net.solroza.airtelsc.utils.ApiError

class AccountRepository(commonRepoParams: CommonRepoParams) : BaseRepository(commonRepoParams) {

    // Created on first use from the authenticated Retrofit instance
    private val serviceLazy = lazy {
        // Kotlin's lazy uses synchronized initialization by default, so concurrent first calls
        // still build a single service.
        getRepoParams().authRetrofit.create(ApiService::class.java)
    }

    private fun getService(): ApiService {
        return serviceLazy.value
    }

    /**
     * Forwards planName and planId unchanged, nulls included, and types the success body as a
     * JsonObject.
     */
    suspend fun cancelAutoRenew(
        planName: String?,
        planId: String?
    ): ApiResponse<JsonObject> = try {

        val response = getService().cancelAutoRenew(
            planName,
            planId
        )

        // isSuccessful is true only for HTTP codes 200 to 299; every other code goes to the
        // failure branch.
        when (response.isSuccessful) {

            // body() can be null even on success, for example for an empty response, so a true
            // status does not guarantee data.
            true -> ApiResponse(
                status = true,
                data = response.body()
            )

            false -> {

                // A missing error body skips parsing, and the safe cast turns any result that is
                // not a FailedResponseModel into null.
                val errorMessage = response.errorBody()?.let {
                    ResponseBodyParser.parse(
                        it,
                        FailedResponseModel::class.java
                    )
                } as? FailedResponseModel

                ApiResponse(
                    status = false,
                    error = when (errorMessage?.reason) {
                        null -> ApiError.COMMON
                        else -> ApiError.OTHERS
                    },
                    errorMessage = errorMessage?.reason ?: "",
                    statusCode = response.code()
                )
            }
        }

    } catch (e: Exception) {
        // Exceptions from the request or from parsing the error body end here; ErrorMapper picks
        // the error kind, and no status code or message is set.
        ApiResponse(
            status = false,
            error = ErrorMapper.map(e)
        )
    }

    /**
     * Takes no arguments and types the success body as RoamingStatusResponse; failures map exactly
     * as in cancelAutoRenew.
     */
    suspend fun getRoamingStatus(): ApiResponse<RoamingStatusResponse> = try {

        val response = getService().getRoamingStatus()

        when (response.isSuccessful) {

            true -> ApiResponse(
                status = true,
                data = response.body()
            )

            false -> {

                val errorMessage = response.errorBody()?.let {
                    ResponseBodyParser.parse(
                        it,
                        FailedResponseModel::class.java
                    )
                } as? FailedResponseModel

                ApiResponse(
                    status = false,
                    error = when (errorMessage?.reason) {
                        null -> ApiError.COMMON
                        else -> ApiError.OTHERS
                    },
                    errorMessage = errorMessage?.reason ?: "",
                    statusCode = response.code()
                )
            }
        }

    } catch (e: Exception) {
        ApiResponse(
            status = false,
            error = ErrorMapper.map(e)
        )
    }

    /**
     * Same flow with no arguments; the success body is typed as VasDetails.
     */
    suspend fun getVasDetailsQuery(): ApiResponse<VasDetails> = try {

        val response = getService().getVasDetailsQuery()

        when (response.isSuccessful) {

            true -> ApiResponse(
                status = true,
                data = response.body()
            )

            false -> {

                val errorMessage = response.errorBody()?.let {
                    ResponseBodyParser.parse(
                        it,
                        FailedResponseModel::class.java
                    )
                } as? FailedResponseModel

                ApiResponse(
                    status = false,
                    error = when (errorMessage?.reason) {
                        null -> ApiError.COMMON
                        else -> ApiError.OTHERS
                    },
                    errorMessage = errorMessage?.reason ?: "",
                    statusCode = response.code()
                )
            }
        }

    } catch (e: Exception) {
        ApiResponse(
            status = false,
            error = ErrorMapper.map(e)
        )
    }

    /**
     * Passes planId and status straight to the service and types the success body as a plain
     * String.
     */
    suspend fun toggleDataPackageSuspension(
        planId: String?,
        status : String?
    ): ApiResponse<String> = try {

        val response = getService().toggleDataPackageSuspension(planId, status)

        when (response.isSuccessful) {

            true -> ApiResponse(
                status = true,
                data = response.body()
            )

            false -> {

                val errorMessage = response.errorBody()?.let {
                    ResponseBodyParser.parse(
                        it,
                        FailedResponseModel::class.java
                    )
                } as? FailedResponseModel

                ApiResponse(
                    status = false,
                    error = when (errorMessage?.reason) {
                        null -> ApiError.COMMON
                        else -> ApiError.OTHERS
                    },
                    errorMessage = errorMessage?.reason ?: "",
                    statusCode = response.code()
                )
            }
        }

    } catch (e: Exception) {
        // As in the other methods, a caught exception yields a response with only status and error
        // set.
        ApiResponse(
            status = false,
            error = ErrorMapper.map(e)
        )
    }

}
