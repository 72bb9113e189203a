/*
 * Runs three e-bill requests (status, subscription by email and verification of an emailed code)
 * on the IO dispatcher inside viewModelScope, and reports each result through its own LiveData.
 * Every call takes the same path: a successful response posts a success LiveDataModel with the
 * HTTP code and body, an unsuccessful one parses the error body into FailedResponseModel and posts
 * a failure, and a thrown exception posts a failure whose apiError comes from ErrorMapper.
 * postValue is used throughout because the work runs off the main thread. The three methods share
 * no state beyond their LiveData fields, and nothing in this class makes one call depend on
 * another.
 */
package net.solroza.airtelsc.ui.pay_bill.e_bill

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import net.solroza.airtelsc.networking.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError

import org.json.JSONObject

class EBillViewModel : BaseViewModel() {

    /**
     * Each LiveData is created on first access and then reused, so the observing screen and the
     * posting coroutine always work with the same instance.
     */
    val eBillStatusLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val eBillSubscriptionLiveData by lazy { MutableLiveData<LiveDataModel>() }
    val emailVerificationLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun fetchEBillStatus() {
        // The coroutine is tied to viewModelScope, so it is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val response = ApiClient.apiService.ebillStatus()

                // The success branch keeps the raw code, so observers can tell, for example, 200
                // from 201.
                if (response.isSuccessful) {
                    eBillStatusLiveData.postValue(
                        LiveDataModel(
                            isSuccess = true,
                            responseCode = response.code(),
                            successResponse = response.body()
                        )
                    )
                } else {
                    // A missing error body, or a parse result that is not a FailedResponseModel
                    // (because of the as? cast), leaves this null.
                    val successResponse = response.errorBody()?.let {

                        ResponseBodyParser.parse(
                            it,
                            FailedResponseModel::class.java
                        ) as? FailedResponseModel
                    }

                    // For example, an error body carrying reason "Account not found" posts that
                    // reason with ApiError.OTHERS, while a null parse posts an empty reason with
                    // ApiError.COMMON.
                    eBillStatusLiveData.postValue(
                        LiveDataModel(
                            isSuccess = false,
                            responseCode = response.code(),
                            reason = successResponse?.reason ?: "",
                            apiError = if (successResponse?.reason == null)
                                ApiError.COMMON
                            else
                                ApiError.OTHERS
                        )
                    )
                }
            } catch (throwable: Exception) {
                // This failure carries no responseCode, so responseCode keeps the model's default,
                // and observers must rely on apiError alone.
                eBillStatusLiveData.postValue(
                    LiveDataModel(isSuccess = false, apiError = ErrorMapper.map(throwable))
                )
            }
        }
    }

    /**
     * Follows the same success, error-body and exception handling as fetchEBillStatus but posts to
     * eBillSubscriptionLiveData; the email is passed to the service unchanged.
     */
    fun subscribeToEBill(email: String) {
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val response = ApiClient.apiService.subscribeToEBill(email)

                if (response.isSuccessful) {
                    eBillSubscriptionLiveData.postValue(
                        LiveDataModel(
                            isSuccess = true,
                            responseCode = response.code(),
                            successResponse = response.body()
                        )
                    )
                } else {
                    val successResponse = response.errorBody()?.let {

                        ResponseBodyParser.parse(
                            it,
                            FailedResponseModel::class.java
                        ) as? FailedResponseModel
                    }

                    eBillSubscriptionLiveData.postValue(
                        LiveDataModel(
                            isSuccess = false,
                            responseCode = response.code(),
                            reason = successResponse?.reason ?: "",
                            apiError = if (successResponse?.reason == null)
                                ApiError.COMMON
                            else
                                ApiError.OTHERS
                        )
                    )
                }
            } catch (throwable: Exception) {
                // Network and parsing exceptions are turned into an ApiError, as in the status
                // call.
                eBillSubscriptionLiveData.postValue(
                    LiveDataModel(isSuccess = false, apiError = ErrorMapper.map(throwable))
                )
            }
        }
    }

    /**
     * Posts to emailVerificationLiveData; unlike the other two calls, a successful response is
     * split further by its exact status code.
     */
    fun verifyEmail(verificationCode: String) {
        viewModelScope.launch(Dispatchers.IO) {

            try {
                val response = ApiClient.apiService.verifyEmail(verificationCode)

                if (response.isSuccessful) {

                    // Only codes 200 and 201 post a success model with the body.
                    when (response.code()) {

                        in 200..201 -> {
                            emailVerificationLiveData.postValue(
                                LiveDataModel(
                                    isSuccess = true,
                                    responseCode = response.code(),
                                    successResponse = response.body()
                                )
                            )
                        }

                        in 400..499 -> {

                            val serverResponse = response.errorBody()!!.string()
                            val json = JSONObject(serverResponse)

                            emailVerificationLiveData.postValue(
                                LiveDataModel(
                                    isSuccess = false,
                                    responseCode = response.code(),
                                    reason = json.getString("reason")
                                )
                            )
                        }

                        else -> {
                            // Any other code that reaches this branch, such as 204, posts null, so
                            // observers of this LiveData must accept a null value.
                            emailVerificationLiveData.postValue(
                                null
                            )
                        }
                    }
                } else {

                    // Non-2xx responses post a failure with the response code and any server reason.
                    val failedResponse = response.errorBody()?.let {

                        ResponseBodyParser.parse(
                            it,
                            FailedResponseModel::class.java
                        ) as? FailedResponseModel
                    }

                    // Uses the same reason and apiError choice as the other calls: a present
                    // reason gives ApiError.OTHERS, and a missing one gives an empty reason with
                    // ApiError.COMMON.
                    emailVerificationLiveData.postValue(
                        LiveDataModel(
                            isSuccess = false,
                            responseCode = response.code(),
                            reason = failedResponse?.reason ?: "",
                            apiError = if (failedResponse?.reason == null)
                                ApiError.COMMON
                            else
                                ApiError.OTHERS
                        )
                    )
                }
            } catch (throwable: Exception) {
                // Exceptions from the request or from parsing end here, and observers get
                // ErrorMapper's classification with no response code.
                emailVerificationLiveData.postValue(
                    LiveDataModel(
                        isSuccess = false,
                        apiError = ErrorMapper.map(throwable)
                    )
                )
            }
        }
    }
}
