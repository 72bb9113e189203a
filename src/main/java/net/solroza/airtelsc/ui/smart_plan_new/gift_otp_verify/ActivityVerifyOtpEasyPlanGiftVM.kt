/*
 * Requests a gift OTP from the API and then verifies the code the user enters. Each outcome is
 * exposed through its own read-only LiveData. Each call runs in viewModelScope on the IO
 * dispatcher and posts one LiveDataModel per call. That model is one of three things: a success
 * carrying the body, an HTTP failure with the parsed reason and status code, or a caught exception
 * mapped by ErrorMapper. The two flows share no state, so they can be called in any order.
 */
package net.solroza.airtelsc.ui.smart_plan_new.gift_otp_verify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.utils.ApiError

class ActivityVerifyOtpEasyPlanGiftVM : BaseViewModel() {

    /**
     * Created lazily on first access. Observers read it through giftSendOtpLiveData, which exposes
     * only the non-mutable LiveData type.
     */
    private val _giftSendOtpLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    val giftSendOtpLiveData: LiveData<LiveDataModel> get() = _giftSendOtpLiveData

    private val _verifyOtpLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }
    val verifyOtpLiveData: LiveData<LiveDataModel> get() = _verifyOtpLiveData

    /**
     * The argument order differs from the service call, which receives giftMsisdn first, then
     * planPurchaseKey, then totalPrice.
     */
    fun giftSendOtp(planPurchaseKey: String, totalPrice: String, giftMsisdn: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.service().giftSendOtp(
                    giftMsisdn,
                    planPurchaseKey,
                    totalPrice
                )

                if (response.isSuccessful) {
                    // This cast throws if the body is null or of another type. That exception is
                    // caught below and reported through ErrorMapper rather than as a success.
                    val success = response.body() as SuccessResponse
                    _giftSendOtpLiveData.postValue(LiveDataModel(isSuccess = true, data = success))
                } else {
                    // A missing or unparsable error body leaves error null. That case falls
                    // through to ApiError.COMMON with an empty message.
                    val error = response.errorBody()
                        ?.let { ResponseBodyParser.parse(it, FailedResponseModel::class.java) as? FailedResponseModel }

                    // A parsed reason selects OTHERS so the text can be shown. For example, a 400
                    // response with a reason posts OTHERS, that reason and statusCode 400.
                    val apiError = if (error?.reason == null) {
                        ApiError.COMMON
                    } else {
                        ApiError.OTHERS
                    }

                    _giftSendOtpLiveData.postValue(
                        LiveDataModel(
                            isSuccess = false,
                            apiError = apiError,
                            message = error?.reason ?: "",
                            statusCode = response.code()
                        )
                    )
                }

            } catch (e: Exception) {
                // Exceptions carry no status code or message, so only the mapped ApiError is set.
                _giftSendOtpLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        apiError = ErrorMapper.map(e),
                    )
                )
            }
        }
    }

    fun verifyOtpEasyPlanGift(giftMsisdn: String, packId: String, otp: String) {
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val response = ApiClient.service().giftVerifyOtp(giftMsisdn, packId, otp)

                // The response is handled on the main dispatcher, and postValue delivers the value
                // to observers on the main thread.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        // Unlike giftSendOtp, the body is passed without a cast and may be null
                        // even on a successful response.
                        _verifyOtpLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true,
                                data = response.body()
                            )
                        )
                    } else {
                        val error = response.errorBody()
                            ?.let { ResponseBodyParser.parse(it, FailedResponseModel::class.java) as? FailedResponseModel }

                        // This follows the same rule as the send path: COMMON when no reason was
                        // parsed, OTHERS otherwise.
                        val apiError = if (error?.reason == null) {
                            ApiError.COMMON
                        } else {
                            ApiError.OTHERS
                        }

                        _verifyOtpLiveData.postValue(
                            LiveDataModel(
                                isSuccess = false,
                                apiError = apiError,
                                message = error?.reason ?: "",
                                statusCode = response.code()
                            )
                        )
                    }

                }

            } catch (e: Exception) {
                _verifyOtpLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        apiError = ErrorMapper.map(e),
                    )
                )
            }
        }
    }
}
