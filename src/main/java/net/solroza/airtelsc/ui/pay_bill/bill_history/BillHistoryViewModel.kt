/*
 * Fetches the bill history on Dispatchers.IO and publishes exactly one LiveDataModel per call
 * through billHistoryLiveData, using postValue because it runs off the main thread. A successful
 * HTTP response posts its body; an unsuccessful one posts an error built from the parsed error
 * body and the status code; an exception is mapped through toApiError.
 */
package net.solroza.airtelsc.ui.pay_bill.bill_history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.extension.toApiError
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError
import net.solroza.airtelsc.networking.ApiClient

class BillHistoryViewModel (

) : BaseViewModel() {
    /**
     * Created lazily, once per view model instance.
     */
    val billHistoryLiveData by lazy { MutableLiveData<LiveDataModel>() }
    fun loadBalance() {
        viewModelScope.launch(Dispatchers.IO){
            try {
                val response = ApiClient.getApiService().getBillHistory()
                if(response.isSuccessful){
                    billHistoryLiveData.postValue(
                        LiveDataModel(
                            success = true,
                            response = response.body(),
                        )
                    )
                    // Returning here keeps the error post below from also running.
                    return@launch
                }
                // The safe cast gives null when the error body is absent or does not parse to
                // FailedResponseModel.
                val errorMsg = response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel
                // With no reason the result is ApiError.COMMON with an empty title; otherwise it
                // is OTHERS, with the reason as the title.
                val failedError =if (errorMsg?.reason == null) ApiError.COMMON else ApiError.OTHERS
                billHistoryLiveData.postValue(
                    LiveDataModel(
                        success = false,
                        apiError = failedError,
                        errorTitle = errorMsg?.reason ?: "",
                        errorCode = response.code()
                    )
                )
            }catch (ex:Exception){
                // Exceptions from the call or the parsing carry no code or title, only the mapped
                // ApiError.
                val apiError= ex.toApiError()
                billHistoryLiveData.postValue(
                    LiveDataModel(
                        success = false,
                        apiError = apiError
                    )
                )
            }
        }
    }
}
