package com.elvotec.bingemini.screen.subscription.base

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.elvotec.bingemini.AppDataSourceRepository
import com.elvotec.bingemini.model.customer.CustomerInformationModel
import com.elvotec.bingemini.network.Result

/** After a payment page: whether the customer's subscription is active now. */
class BasePaymentViewModel(
    private val repository: AppDataSourceRepository,
    private val prefManager: SharedPreferences
) : ViewModel() {

    /** Each read asks the server again, so a retry sees the newest state. */
    val customerInfo: LiveData<Result<CustomerInformationModel>>
        get() = repository.getCustomerInfo()
}
