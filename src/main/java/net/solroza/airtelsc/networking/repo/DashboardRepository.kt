/*
 * Wraps four dashboard endpoints so that every call returns an ApiResponse instead of throwing.
 * Each method follows the same path: it awaits the suspend service call and wraps a 2xx body, or
 * parses the error body into a FailedResponseModel, or maps a thrown exception through
 * ErrorMapper. The only state is the lazily built service proxy. It comes from the authRetrofit
 * held in commonRepoParams. No method depends on another having been called first.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.CommonRepoParams
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.daily_offer.DailyOfferResponseModel
import net.solroza.airtelsc.model.ussd_resume.USSDResumeStatusResponse
import net.solroza.airtelsc.networking.services.DashboardApiService
import net.solroza.airtelsc.utils.ApiError

class DashboardRepository(commonRepoParams: CommonRepoParams) :
    BaseRepository(commonRepoParams) {

    /**
     * The proxy is created on the first call through Retrofit's create, so constructing the
     * repository does no Retrofit work.
     */
    private val apiService by lazy { this.commonRepoParams.authRetrofit.create(DashboardApiService::class.java) }

    /**
     * Asks the server for the user's USSD session status and reports the outcome in the shared
     * ApiResponse shape.
     */
    suspend fun checkUserUSSDSessionStatus(): ApiResponse<USSDResumeStatusResponse> {

        return try {
            val response = apiService.checkUserUSSDSessionStatus()
            if (response.isSuccessful) {
                // The body is passed on unchecked, so a successful result can still hold a null
                // body.
                ApiResponse(isSuccessful = true, body = response.body())
            } else {
                // The as? cast gives null when there is no error body or the parser returns
                // another type, and the reason lookups below then fall back.
                val errorBody = response.errorBody()?.let {
                    ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                } as? FailedResponseModel
                // For example, a reason of "expired" gives OTHERS with message "expired", while a
                // missing body or a null reason gives COMMON with an empty message.
                val errorType = errorBody?.reason?.let {
                    ApiError.OTHERS
                } ?: ApiError.COMMON

                ApiResponse(
                    isSuccessful = false,
                    errorType = errorType,
                    errorMessage = errorBody?.reason ?: "",
                    responseCode = response.code()
                )
            }

        } catch (e: Exception) {
            // Thrown failures carry only the mapped error type, with no message or response code.
            ApiResponse(
                isSuccessful = false,
                errorType = ErrorMapper.map(e)
            )
        }
    }

    /**
     * Fetches the daily offer and builds its errors with the same reason-based rule as the session
     * status check.
     */
    suspend fun getDailyOffer(): ApiResponse<DailyOfferResponseModel> {
        return try {
            val response = apiService.getDailyOffer()
            if (response.isSuccessful) {
                ApiResponse(isSuccessful = true, body = response.body())
            } else {
                val errorBody = response.errorBody()?.let {
                    ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                } as? FailedResponseModel
                ApiResponse(
                    isSuccessful = false,
                    errorType = errorBody?.reason?.let {
                        ApiError.OTHERS
                    } ?: ApiError.COMMON,
                    errorMessage = errorBody?.reason ?: "",
                    responseCode = response.code()
                )
            }

        } catch (e: Exception) {
            ApiResponse(
                isSuccessful = false,
                errorType = ErrorMapper.map(e)
            )
        }
    }

    /**
     * Sends isResumed to the server and returns the same success or error shape as the other
     * calls.
     */
    suspend fun sendOmniChannelResponse(isResumed: Boolean): ApiResponse<SuccessResponse> {
        return try {
            val response = apiService.sendOmniChannelResponse(isResumed)
            if (response.isSuccessful) {
                ApiResponse(isSuccessful = true, body = response.body())
            } else {
                val errorBody = response.errorBody()?.let {
                    ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                } as? FailedResponseModel
                ApiResponse(
                    isSuccessful = false,
                    errorType = errorBody?.reason?.let {
                        ApiError.OTHERS
                    } ?: ApiError.COMMON,
                    errorMessage = errorBody?.reason ?: "",
                    responseCode = response.code()
                )
            }

        } catch (e: Exception) {
            ApiResponse(
                isSuccessful = false,
                errorType = ErrorMapper.map(e)
            )
        }
    }

    /**
     * Forwards the event string unchanged to the service.
     */
    suspend fun sendUserSessionToUSSD(event: String): ApiResponse<SuccessResponse> {
        return try {
            val response = apiService.sendUserSessionToUSSD(event)
            if (response.isSuccessful) {
                ApiResponse(isSuccessful = true, body = response.body())
            } else {
                val errorBody = response.errorBody()?.let {
                    ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                } as? FailedResponseModel
                ApiResponse(
                    isSuccessful = false,
                    errorType = errorBody?.reason?.let {
                        ApiError.OTHERS
                    } ?: ApiError.COMMON,
                    errorMessage = errorBody?.reason ?: "",
                    responseCode = response.code()
                )
            }

        } catch (e: Exception) {
            // As in the other methods, the exception is turned into a failed response rather than
            // rethrown.
            ApiResponse(
                isSuccessful = false,
                errorType = ErrorMapper.map(e)
            )
        }
    }
}
