/*
 * Holds the subscription screen's sources: a customerInfo getter that asks the repository anew on
 * each read, and a cold flow of the package list.
 */
package com.elvotec.bingemini.screen.subscription

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.elvotec.bingemini.AppDataSourceRepository
import com.elvotec.bingemini.model.customer.CustomerInformationModel
import com.elvotec.bingemini.model.subscription.PackageRelevant
import com.elvotec.bingemini.network.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.awaitResponse

/** The subscription page: the packs on offer and the customer's active pack. */
class PackageSubscriptionViewModel(
    private val repository: AppDataSourceRepository,
    private val prefManager: SharedPreferences
) : ViewModel() {

    /** Each read loads the customer again. */
    val customerInfo: LiveData<Result<CustomerInformationModel>>
        get() = repository.getCustomerInfo()

    /**
     * Cold: each collect emits loading, then runs the call again and emits its Result, success or
     * error, as the second and last value.
     */
    val packageSubscriptionData: Flow<Result<PackageRelevant>> = flow {
        emit(Result.loading())
        emit(repository.getResult {
            repository.dataSource.apiInterface.getPackageRelevant(repository.token()).awaitResponse()
        })
    }
}
