/*
 * Fetches the loan history on the IO dispatcher and reports every outcome through one LiveData. A
 * success, an HTTP error and a thrown failure each become a LiveDataModel with a status flag. The
 * activity shows its loader, calls getLoanHistory and observes loanHistoryLiveData to dismiss the
 * loader.
 */
package net.solroza.airtelsc.ui.jhotpot_loan

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.core.setOrPostValue
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.parseResponseModel
import net.solroza.airtelsc.extension.toApiError
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.loan_history.LoanHistoryResponse
import net.solroza.airtelsc.utils.ApiError

class EmergencyLoanViewModel : BaseViewModel() {

    /**
     * The LiveData is created on first access.
     */
    val loanHistoryLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }

    fun getLoanHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getApiService().loadLoanHistory()
                if (response.isSuccessful) {
                    // A null body, or one of another type, makes this cast throw, and the failure
                    // is then reported by the catch branch.
                    val loanHistoryResponse = response.body() as LoanHistoryResponse

                    loanHistoryLiveData.setOrPostValue(
                        LiveDataModel(
                            status = true,
                            response = loanHistoryResponse
                        )
                    )
                } else {
                    // This is null when there is no error body or when the parsed result is not a
                    // FailedResponseModel.
                    val errorResponse = response.errorBody()
                        ?.parseResponseModel(FailedResponseModel::class.java) as? FailedResponseModel

                    loanHistoryLiveData.setOrPostValue(
                        LiveDataModel(
                            status = false,
                            errorCode = errorResponse?.reason?.let {
                                // Any reason, even an empty one, gives OTHERS with that reason as
                                // the message. No reason gives COMMON with an empty message. For
                                // example, a 400 carrying reason text gives OTHERS, that text and
                                // httpCode 400.
                                ApiError.OTHERS
                            } ?: ApiError.COMMON,
                            message = errorResponse?.reason ?: "",
                            httpCode = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                // Network and cast failures land here, with the error code taken from the
                // exception and no HTTP code or message set.
                loanHistoryLiveData.setOrPostValue(
                    LiveDataModel(
                        status = false,
                        errorCode = e.toApiError()
                    )
                )
            }
        }
    }

}
