/*
 * Requests a payment URL for a recharge offer pack and publishes the result as a LiveDataModel in
 * portWalletInvoiceUrlLiveData. Each call to generateRechargeOffersPaymentUrl starts one coroutine
 * on the IO dispatcher in viewModelScope, so it is cancelled when the ViewModel is cleared. Each
 * outcome (success, HTTP error response or thrown exception) posts exactly one model, and its
 * status field tells observers which branch ran.
 */
package net.solroza.airtelsc.ui.dashboard.offer.recharge_offers.purchase

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.PortWalletInvoiceUrlModel
import net.solroza.airtelsc.utils.ApiError

class RechargeOfferPurchaseViewModel(
    private val mApplication: Application
) : AndroidViewModel(mApplication) {

    /**
     * This is the only output for every call. postValue is used below because the writes happen on
     * an IO thread, and when calls come quickly observers may only see the latest model.
     */
    val portWalletInvoiceUrlLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun generateRechargeOffersPaymentUrl(
        packId: String,
        email: String = "",
        defaultNetwork: String = ""
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getApiService().generateRechargeOffersPaymentUrl(
                    packId, email, defaultNetwork
                )
                if (response.isSuccessful) {
                    // A null body fails this cast, and the catch block below reports it as a
                    // mapped error.
                    val body = response.body() as PortWalletInvoiceUrlModel
                    val model = LiveDataModel(
                        status = true,
                        redirectUrl = body.paymentUrl
                    )
                    portWalletInvoiceUrlLiveData.postValue(model)
                } else {
                    val errorBody = response.errorBody()?.let {
                        ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                    } as? FailedResponseModel
                    val model = LiveDataModel(
                        status = false,
                        error = if (errorBody?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                        message = errorBody?.reason ?: "",
                        code = response.code()
                    )
                    portWalletInvoiceUrlLiveData.postValue(model)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val error = ErrorMapper.map(e)
                val model = LiveDataModel(status = false, error = error)
                portWalletInvoiceUrlLiveData.postValue(model)
            }
        }
    }

}
