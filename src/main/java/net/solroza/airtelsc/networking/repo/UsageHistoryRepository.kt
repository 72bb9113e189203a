/*
 * Wraps one Retrofit service so each remote read (loan history, call/data/SMS usage details,
 * recharge history, loyalty points, charging summary and a usage-summary PDF) comes back as an
 * ApiResponse rather than a raw Response. Every public suspend method takes the same path: it
 * calls the service, wraps the body on an HTTP success, otherwise parses the error body into
 * FailedResponseModel to choose an ApiError, and turns any thrown Exception into an error through
 * mapError. All methods share one lazily created service proxy.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.extension.mapError
import net.solroza.airtelsc.extension.parseFrom
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.CommonRepoParams
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.RobiElitePointResponse
import net.solroza.airtelsc.model.charging_summary.ChargingSummary
import net.solroza.airtelsc.model.loan_history.LoanHistoryResponse
import net.solroza.airtelsc.model.recharge_history.RechargeHistory
import net.solroza.airtelsc.model.usagehistorydetails.UsageHistoryDetails
import net.solroza.airtelsc.networking.services.UsageHistoryService
import net.solroza.airtelsc.utils.ApiError
import okhttp3.ResponseBody

class UsageHistoryRepository(commonRepoParams: CommonRepoParams) : BaseRepository(commonRepoParams) {

    /**
     * Built on first use from the authenticated Retrofit in repoParams and then reused, so each
     * call goes through that instance's client configuration.
     */
    private val apiService by lazy {
        repoParams.authRetrofit.create(UsageHistoryService::class.java)
    }

    /**
     * Returns success only for a 2xx status; data is whatever body() gives, which can be null even
     * when isSuccess is true.
     */
    suspend fun loadLoanHistory(): ApiResponse<LoanHistoryResponse> {
        return try {
            val response = apiService.loadLoanHistory()
            if (response.isSuccessful) {
                ApiResponse(isSuccess = true, data = response.body())
            } else {
                // The as? cast yields null when there is no error body or parseFrom returns
                // something other than FailedResponseModel, so the branch below must handle a null
                // model.
                val errorModel: FailedResponseModel? =
                    response.errorBody()?.parseFrom(FailedResponseModel::class.java) as? FailedResponseModel
                // A parsed reason selects OTHERS and becomes the message; a missing model or null
                // reason selects COMMON with an empty message. For example, a 404 whose body has
                // no reason gives COMMON, message "" and responseCode 404.
                ApiResponse(
                    isSuccess = false,
                    apiError = if (errorModel?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                    message = errorModel?.reason.orEmpty(),
                    responseCode = response.code()
                )
            }
        } catch (exception: Exception) {
            // Reached when the call throws rather than returning a response, for example on a
            // network or parsing failure; only apiError is set here, so no responseCode or message
            // is available.
            ApiResponse(isSuccess = false, apiError = exception.mapError())
        }
    }

    /**
     * Same success and error handling as loadLoanHistory, applied to the call, data and SMS
     * history endpoint.
     */
    suspend fun getUsageHistoryResponse(): ApiResponse<UsageHistoryDetails> {
        return try {
            val response = apiService.getCallDataSmsHistory()
            if (response.isSuccessful) {
                ApiResponse(isSuccess = true, data = response.body())
            } else {
                val errorModel: FailedResponseModel? =
                    response.errorBody()?.parseFrom(FailedResponseModel::class.java) as? FailedResponseModel
                ApiResponse(
                    isSuccess = false,
                    apiError = if (errorModel?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                    message = errorModel?.reason.orEmpty(),
                    responseCode = response.code()
                )
            }
        } catch (exception: Exception) {
            ApiResponse(isSuccess = false, apiError = exception.mapError())
        }
    }

    /**
     * Identical flow to the methods above; only the service call and the body type differ.
     */
    suspend fun getRechargeHistory(): ApiResponse<RechargeHistory> {
        return try {
            val response = apiService.getRechargeHistory()
            if (response.isSuccessful) {
                ApiResponse(isSuccess = true, data = response.body())
            } else {
                val errorModel: FailedResponseModel? =
                    response.errorBody()?.parseFrom(FailedResponseModel::class.java) as? FailedResponseModel
                ApiResponse(
                    isSuccess = false,
                    apiError = if (errorModel?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                    message = errorModel?.reason.orEmpty(),
                    responseCode = response.code()
                )
            }
        } catch (exception: Exception) {
            ApiResponse(isSuccess = false, apiError = exception.mapError())
        }
    }

    /**
     * Identical flow again, returning the loyalty points model on success.
     */
    suspend fun getLoyaltyPoints(): ApiResponse<RobiElitePointResponse> {
        return try {
            val response = apiService.getLoyaltyPoints()
            if (response.isSuccessful) {
                ApiResponse(isSuccess = true, data = response.body())
            } else {
                val errorModel: FailedResponseModel? =
                    response.errorBody()?.parseFrom(FailedResponseModel::class.java) as? FailedResponseModel
                ApiResponse(
                    isSuccess = false,
                    apiError = if (errorModel?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                    message = errorModel?.reason.orEmpty(),
                    responseCode = response.code()
                )
            }
        } catch (exception: Exception) {
            ApiResponse(isSuccess = false, apiError = exception.mapError())
        }
    }

    /**
     * type is passed unchanged to the service, so its accepted values are whatever that endpoint
     * defines; it is not checked here.
     */
    suspend fun getChargingSummary(type: Int): ApiResponse<ChargingSummary> {
        return try {
            val response = apiService.getChargingSummary(type)
            if (response.isSuccessful) {
                ApiResponse(isSuccess = true, data = response.body())
            } else {
                val errorModel: FailedResponseModel? =
                    response.errorBody()?.parseFrom(FailedResponseModel::class.java) as? FailedResponseModel
                ApiResponse(
                    isSuccess = false,
                    apiError = if (errorModel?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                    message = errorModel?.reason.orEmpty(),
                    responseCode = response.code()
                )
            }
        } catch (exception: Exception) {
            ApiResponse(isSuccess = false, apiError = exception.mapError())
        }
    }

    /**
     * On success, data is the raw OkHttp ResponseBody rather than a parsed model, so the caller
     * reads the PDF bytes itself and should close the body when done.
     */
    suspend fun downloadUsageSummaryPdf(type: Int): ApiResponse<ResponseBody> {
        return try {
            // The same type value as getChargingSummary is forwarded unchanged to the download
            // endpoint.
            val response = apiService.downloadUsageSummaryPdf(type)
            if (response.isSuccessful) {
                ApiResponse(isSuccess = true, data = response.body())
            } else {
                val errorModel: FailedResponseModel? =
                    response.errorBody()?.parseFrom(FailedResponseModel::class.java) as? FailedResponseModel
                ApiResponse(
                    isSuccess = false,
                    apiError = if (errorModel?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                    message = errorModel?.reason.orEmpty(),
                    responseCode = response.code()
                )
            }
        } catch (exception: Exception) {
            ApiResponse(isSuccess = false, apiError = exception.mapError())
        }
    }
}
