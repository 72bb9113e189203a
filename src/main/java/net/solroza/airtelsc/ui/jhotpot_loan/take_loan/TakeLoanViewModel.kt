/*
 * Requests loan data and loan purchases through ApiClient and turns each outcome into a
 * LiveDataModel for observers. getLoanData feeds loanDataLiveData and requestTakeLoan feeds
 * takeLoanLiveData; the two share no state. Each call runs on the IO dispatcher in viewModelScope,
 * so it is cancelled when the view model is cleared, and posts its result with postValue from that
 * background thread.
 */
package net.solroza.airtelsc.ui.jhotpot_loan.take_loan

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import net.solroza.airtelsc.networking.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.LoanResponse
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.utils.ApiError

class TakeLoanViewModel : BaseViewModel() {

    val loanDataLiveData by lazy {
        MutableLiveData<LiveDataModel>()
    }

    val takeLoanLiveData by lazy {
        MutableLiveData<LiveDataModel>()
    }

    fun getLoanData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.service().getLoanData()
                if (response.isSuccessful)
                    // A null body, or one of another type, makes this cast throw, so the catch
                    // below reports it instead of a success.
                    loanDataLiveData.postValue(
                        LiveDataModel(
                            isSuccessful = true,
                            responseData = response.body() as LoanResponse
                        )
                    )
                else {
                    // A reason in the parsed error body selects ApiError.OTHERS and becomes the
                    // message; without one the error is COMMON with an empty message, and the HTTP
                    // status is kept as errorCode in both cases.
                    val errorResponse = response.errorBody()?.parse<FailedResponseModel>()
                    loanDataLiveData.postValue(
                        LiveDataModel(
                            isSuccessful = false,
                            errorType = if (errorResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                            otherErrorMessage = errorResponse?.reason ?: "",
                            errorCode = response.code()
                        )
                    )
                }
            } catch (error: Exception) {
                // Exceptions from the request, the cast or error parsing carry no HTTP code;
                // ErrorMapper.map picks the error type.
                loanDataLiveData.postValue(
                    LiveDataModel(
                        isSuccessful = false,
                        errorType = ErrorMapper.map(error)
                    )
                )
            }
        }
    }

    /**
     * Sends bandName unchanged to buyLoan and reports through takeLoanLiveData, using the same
     * success, error-body and exception rules as getLoanData.
     */
    fun requestTakeLoan(bandName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.service().buyLoan(bandName)

                if (response.isSuccessful)
                    takeLoanLiveData.postValue(
                        LiveDataModel(
                            isSuccessful = true,
                            responseData = response.body() as SuccessResponse
                        )
                    )
                else {
                    val errorResponse = response.errorBody()?.parse<FailedResponseModel>()
                    takeLoanLiveData.postValue(
                        LiveDataModel(
                            isSuccessful = false,
                            errorType = if (errorResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                            otherErrorMessage = errorResponse?.reason ?: "",
                            errorCode = response.code()
                        )
                    )
                }
            } catch (error: Exception) {
                takeLoanLiveData.postValue(
                    LiveDataModel(
                        isSuccessful = false,
                        errorType = ErrorMapper.map(error)
                    )
                )
            }
        }
    }

}
