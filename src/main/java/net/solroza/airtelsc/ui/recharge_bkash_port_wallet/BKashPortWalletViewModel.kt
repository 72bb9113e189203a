/*
 * Verifies a Port Wallet invoice on the IO dispatcher and reports the outcome through one
 * LiveData. The activity first sees a loading state, then either a success carrying the response
 * body or an error with a message. An HTTP error response and a thrown exception both become error
 * states, with a mapped message or an empty one.
 */
package net.solroza.airtelsc.ui.recharge_bkash_port_wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.core.setOrPostValue
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.PortWalletInvoiceVerificationResponse
import net.solroza.airtelsc.model.network_response.Resource

class BKashPortWalletViewModel : ViewModel() {

    /**
     * Created lazily on first access and shared by every verification call, so later requests
     * overwrite earlier states.
     */
    val portWalletInvoiceVerificationLiveData: MutableLiveData<Resource<PortWalletInvoiceVerificationResponse>> by lazy {
        MutableLiveData<Resource<PortWalletInvoiceVerificationResponse>>()
    }

    fun verifyPortWalletInvoiceId(invoiceId: String) {
        // Loading is published before the coroutine starts, so the observer shows the loader at
        // once.
        portWalletInvoiceVerificationLiveData.setOrPostValue(Resource.loading(null))

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.instance.apiService().verifyPortWalletInvoice(invoiceId)

                if (response.isSuccessful) {
                    // body() can be null. The activity then finds no status and closes.
                    portWalletInvoiceVerificationLiveData.setOrPostValue(Resource.success(response.body()))
                } else {
                    portWalletInvoiceVerificationLiveData.setOrPostValue(
                        Resource.error(null, ErrorMapper.map(response.errorBody()))
                    )
                }
            } catch (exception: Exception) {
                // The empty message makes the activity close without a popup.
                portWalletInvoiceVerificationLiveData.setOrPostValue(
                    Resource.error(null, "")
                )
                exception.printStackTrace()
            }
        }
    }

}
