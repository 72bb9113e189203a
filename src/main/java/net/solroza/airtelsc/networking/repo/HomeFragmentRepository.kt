/*
 * Wraps each home-screen network call in a uniform ApiResponse, so callers never get a raw
 * Retrofit response or a thrown exception. Every suspend method calls one HomeApiService endpoint
 * and returns the body on a 2xx status. On any other status it tries to read a FailedResponseModel
 * from the error body to choose between ApiError.COMMON and ApiError.OTHERS. Exceptions raised
 * while calling or parsing are turned into an error by ErrorMapper. The service is built once, on
 * first use, from the authRetrofit in the base class's commonRepoParams, and all methods share
 * that instance.
 */
package net.solroza.airtelsc.networking.repo

import kotlinx.coroutines.delay
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.CommonRepoParams
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.contextual_data.NoticeContextualDataResponse
import net.solroza.airtelsc.model.daily_offer.DailyOfferResponseModel
import net.solroza.airtelsc.model.partner_offers.PartnerOfferEligibilityResponse
import net.solroza.airtelsc.model.partner_offers.PartnerOffersResponse
import net.solroza.airtelsc.model.shake_offer.ShakeOfferResponse
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewBundleResModel
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewValueResModel
import net.solroza.airtelsc.networking.services.HomeApiService
import net.solroza.airtelsc.utils.ApiError

/**
 * The parameters go straight to BaseRepository; this class reads them back through
 * commonRepoParams only when the service is first needed.
 */
class HomeFragmentRepository(commonRepoParams: CommonRepoParams) :
    BaseRepository(commonRepoParams) {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls from several coroutines
     * still create the service only once, and creation waits until first access rather than
     * running in the constructor.
     */
    private val _homeApiService : HomeApiService by lazy {
        this.commonRepoParams.authRetrofit.create(HomeApiService::class.java)
    }

    /**
     * Read-only public view of the same lazily built instance; reading it triggers creation if no
     * method has run yet.
     */
    val homeApiService : HomeApiService
        get() = _homeApiService

    /**
     * Unlike the other methods, this one suspends for one second before sending the request, so
     * each call takes at least that long.
     */
    suspend fun getContextualCardData(): ApiResponse<NoticeContextualDataResponse> {
        return try {

            // delay is cancellable; a CancellationException raised during the wait is an
            // Exception, so the catch below also receives it and returns it as an error response.
            delay(1000)

            val response = homeApiService.getContextualCardData()

            // A 2xx status counts as success even when body() is null, for example on an empty 204
            // reply, so callers can receive success = true with data = null.
            if (response.isSuccessful) {
                ApiResponse(success = true, data = response.body())
            } else {
                // The safe call and the as? cast leave failedResponseDto null if there is no error
                // body, if the parser returns null, or if it returns something other than a
                // FailedResponseModel.
                val failedResponseDto = response.errorBody()?.let {
                    ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                } as? FailedResponseModel
                ApiResponse(
                    success = false,
                    error = if (failedResponseDto?.reason == null) {
                        ApiError.COMMON
                    } else {
                        ApiError.OTHERS
                    },
                    reason = failedResponseDto?.reason ?: "",
                    code = response.code()
                )
            }
        } catch (e: Exception) {
            // Any exception from the wait, the call or the error-body parsing ends here, so this
            // method never throws to its caller; reason and code keep whatever defaults
            // ApiResponse gives them.
            ApiResponse(success = false, error = ErrorMapper.map(e))
        }
    }

    /**
     * Uses the same success and failure mapping as getContextualCardData, but sends the request at
     * once, with no initial delay.
     */
    suspend fun getDailyOffer(): ApiResponse<DailyOfferResponseModel> {
        return try {
            val response = homeApiService.getDailyOffer()

            if (response.isSuccessful) {
                ApiResponse(success = true, data = response.body())
            } else {
                val failedResponseDto = response.errorBody()?.let {
                    ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                } as? FailedResponseModel
                ApiResponse(
                    success = false,
                    error = if (failedResponseDto?.reason == null) {
                        ApiError.COMMON
                    } else {
                        ApiError.OTHERS
                    },
                    reason = failedResponseDto?.reason ?: "",
                    code = response.code()
                )
            }
        } catch (e: Exception) {
            ApiResponse(success = false, error = ErrorMapper.map(e))
        }
    }

    suspend fun getPartnerOffersV3(): ApiResponse<PartnerOffersResponse> {
        return try {
            val response = homeApiService.getPartnerOffersV3()

            if (response.isSuccessful) {
                ApiResponse(success = true, data = response.body())
            } else {
                val failedResponseDto = response.errorBody()?.let {
                    ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                } as? FailedResponseModel
                // The type argument is written out here and matches the declared return type; the
                // other methods leave it to inference.
                ApiResponse<PartnerOffersResponse>(
                    success = false,
                    error = if (failedResponseDto?.reason == null) {
                        ApiError.COMMON
                    } else {
                        ApiError.OTHERS
                    },
                    reason = failedResponseDto?.reason ?: "",
                    code = response.code()
                )
            }
        } catch (e: Exception) {
            ApiResponse(success = false, error = ErrorMapper.map(e))
        }
    }

    /**
     * Applies the same status-to-ApiResponse mapping to a request that takes no arguments.
     */
    suspend fun getShakeOfferResponse(): ApiResponse<ShakeOfferResponse> {

        return try {

            val response = homeApiService.getShakeOfferResponse()

            if (response.isSuccessful) {
                ApiResponse(success = true, data = response.body())
            } else {
                val failedResponseDto = response.errorBody()?.let {
                    ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                } as? FailedResponseModel
                ApiResponse<ShakeOfferResponse>(
                    success = false,
                    error = if (failedResponseDto?.reason == null) {
                        ApiError.COMMON
                    } else {
                        ApiError.OTHERS
                    },
                    reason = failedResponseDto?.reason ?: "",
                    code = response.code()
                )
            }

        } catch (e: Exception) {
            ApiResponse(success = false, error = ErrorMapper.map(e))
        }

    }

    /**
     * partnerCode is passed to the service exactly as given; this method does no blank or format
     * check, so an empty code is still sent as a request.
     */
    suspend fun checkPartnerOfferEligibility(partnerCode: String): ApiResponse<PartnerOfferEligibilityResponse> {

        return try {

            val response = homeApiService.checkPartnerOfferEligibility(partnerCode)

            if (response.isSuccessful) {
                ApiResponse(success = true, data = response.body())
            } else {
                val failedResponseDto = response.errorBody()?.let {
                    ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                } as? FailedResponseModel
                ApiResponse(
                    success = false,
                    error = if (failedResponseDto?.reason == null) {
                        ApiError.COMMON
                    } else {
                        ApiError.OTHERS
                    },
                    reason = failedResponseDto?.reason ?: "",
                    code = response.code()
                )
            }

        } catch (e: Exception) {
            ApiResponse(success = false, error = ErrorMapper.map(e))
        }

    }

    /**
     * isDashBoard is forwarded unchanged to the service; the reply is mapped the same way as in
     * the other methods.
     */
    suspend fun getSmartPlanMatrixV3(isDashBoard: Boolean): ApiResponse<SmartPlanNewBundleResModel> {
        return try {
            val response = homeApiService.getSmartPlanMatrixV3(isDashBoard)

            if (response.isSuccessful) {
                ApiResponse(success = true, data = response.body())
            } else {
                val failedResponseDto = response.errorBody()?.let {
                    ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                } as? FailedResponseModel
                ApiResponse(
                    success = false,
                    error = if (failedResponseDto?.reason == null) {
                        ApiError.COMMON
                    } else {
                        ApiError.OTHERS
                    },
                    reason = failedResponseDto?.reason ?: "",
                    code = response.code()
                )
            }
        } catch (e: Exception) {
            ApiResponse(success = false, error = ErrorMapper.map(e))
        }
    }


    /**
     * key is forwarded unchanged; a server-supplied failure reason reaches the caller only through
     * the reason field, paired with ApiError.OTHERS.
     */
    suspend fun getSmartPlanValueV3(key: String): ApiResponse<SmartPlanNewValueResModel> {
        return try {
            val response = homeApiService.getSmartPlanValueV3(key)
            if (response.isSuccessful) {
                ApiResponse(success = true, data = response.body())
            } else {
                val failedResponseDto = response.errorBody()?.let {
                    ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                } as? FailedResponseModel
                ApiResponse(
                    success = false,
                    error = if (failedResponseDto?.reason == null) {
                        ApiError.COMMON
                    } else {
                        ApiError.OTHERS
                    },
                    reason = failedResponseDto?.reason ?: "",
                    code = response.code()
                )
            }
        } catch (e: Exception) {
            ApiResponse(success = false, error = ErrorMapper.map(e))
        }
    }



}
