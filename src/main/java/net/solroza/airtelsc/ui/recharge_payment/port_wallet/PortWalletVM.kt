/*
 * Runs the invoice verification call off the main thread and publishes the outcome as LiveData,
 * which PortWalletActivity observes. Each call to verifyPortWalletInvoice posts one LiveDataModel:
 * a success carrying the response body, a failure carrying the parsed error reason and HTTP code,
 * or a failure mapped from a thrown exception.
 */
package net.solroza.airtelsc.ui.recharge_payment.port_wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.getApiError
import net.solroza.airtelsc.extension.parseTo
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError

class PortWalletVM : BaseViewModel() {


    private val _verifyInvoiceLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData()
    }
    val verifyInvoiceLiveData: MutableLiveData<LiveDataModel> get() = _verifyInvoiceLiveData

    fun verifyPortWalletInvoice(invoiceId: String) {

        // The work runs on the IO dispatcher, so results must go through postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {

            try {

                val verifyResponse = ApiClient.getApiService().verifyPortWalletInvoice(invoiceId)
                if (verifyResponse.isSuccessful) {
                    _verifyInvoiceLiveData.postValue(LiveDataModel(true,
                        response = verifyResponse.body()))
                } else {
                    val parsedData =
                        verifyResponse.errorBody()
                            ?.parseTo(FailedResponseModel::class.java) as? FailedResponseModel
                    // A parsed reason selects ApiError.OTHERS. A missing error body, a failed cast
                    // or a null reason falls back to ApiError.COMMON.
                    val apiError = if (parsedData?.reason == null) ApiError.COMMON else ApiError.OTHERS
                    _verifyInvoiceLiveData.postValue(LiveDataModel(false,
                        apiError,
                        parsedData?.reason.orEmpty(),
                        null,
                        verifyResponse.code()))
                }

            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, including one thrown while parsing the error body, ends up here
                // and is mapped by getApiError.
                val apiError = e.getApiError()
                _verifyInvoiceLiveData.postValue(LiveDataModel(false,
                    apiError))
            }

        }


    }

}
