/*
 * Fetches roaming bill history and the USD-to-BDT rate, and creates a roaming payment, each in its
 * own coroutine on the IO dispatcher within viewModelScope. All three methods follow one pattern
 * and write to their own LiveData field, so a screen observes only the field for the request it
 * made. A 2xx response posts status true with the body cast to the expected model. A non-2xx
 * response posts status false with an error chosen from the parsed error body, and a thrown
 * exception posts status false with the error from ErrorMapper.
 */
package net.solroza.airtelsc.ui.roaming.roaming_bill

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import net.solroza.airtelsc.networking.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.BillHistoryModel
import net.solroza.airtelsc.model.DollarRateResponse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.roaming.RoamingCreateResponse
import net.solroza.airtelsc.utils.ApiError

class RoamingBillViewModel : BaseViewModel() {

    /**
     * Created lazily on first access, so the observer and the background posts share the same
     * instance.
     */
    val roamingBillHistoryLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val usdToBdtRateLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val payBillLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }

    fun getRoamingBillHistory() {
        // postValue is used instead of setValue because this block runs off the main thread, where
        // setValue throws; if several values are posted before the main thread runs, observers may
        // see only the last one.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val client = ApiClient
                    .apiService()
                    .getRoamingBillHistory()

                // isSuccessful covers HTTP 2xx; a null or mistyped body makes the hard cast below
                // throw, which the catch block turns into an error result.
                if (client.isSuccessful) {
                    roamingBillHistoryLiveData.postValue(
                        LiveDataModel(
                            status = true,
                            response = client.body() as BillHistoryModel
                        )
                    )
                } else {
                    // Differentiate error type
                    val model = client.errorBody()?.let {
                        // The safe cast after this block leaves model null if the error body is
                        // absent or does not parse to FailedResponseModel.
                        ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                    } as? FailedResponseModel
                    // For example, a 400 whose body has reason "Limit exceeded" posts OTHERS with
                    // that message and code 400, while a 500 with an unparsable body posts COMMON,
                    // an empty message and code 500.
                    roamingBillHistoryLiveData.postValue(
                        LiveDataModel(
                            status = false,
                            error = if (model?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                            message = model?.reason ?: "",
                            responseCode = client.code()
                        )
                    )
                }
            } catch (exception: Exception) {
                // Exceptions from the request or from the cast above land here; no responseCode is
                // set, so observers must rely on the mapped error alone.
                exception.printStackTrace()
                roamingBillHistoryLiveData.postValue(
                    LiveDataModel(
                        status = false,
                        error = ErrorMapper.map(exception)
                    )
                )
            }
        }
    }

    fun getUsdToBdtRate() {
        // Same flow as the history request, but results go only to usdToBdtRateLiveData.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val client = ApiClient
                    .apiService()
                    .getUsdToBdtRate()

                if (client.isSuccessful) {
                    usdToBdtRateLiveData.postValue(
                        LiveDataModel(
                            status = true,
                            response = client.body() as DollarRateResponse
                        )
                    )
                } else {
                    // Differentiate error type
                    val model = client.errorBody()?.let {
                        ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                    } as? FailedResponseModel
                    usdToBdtRateLiveData.postValue(
                        LiveDataModel(
                            status = false,
                            error = if (model?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                            message = model?.reason ?: "",
                            responseCode = client.code()
                        )
                    )
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                usdToBdtRateLiveData.postValue(
                    LiveDataModel(
                        status = false,
                        error = ErrorMapper.map(exception)
                    )
                )
            }
        }
    }

    /**
     * amount and email are passed to the API unchanged, with no validation or formatting here.
     */
    fun createRoamingPayment(amount: String, email: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val client = ApiClient
                    .apiService()
                    .createRoamingPayment(amount, email)

                if (client.isSuccessful) {
                    payBillLiveData.postValue(
                        LiveDataModel(
                            status = true,
                            response = client.body() as RoamingCreateResponse
                        )
                    )
                } else {
                    // Differentiate error type
                    val model = client.errorBody()?.let {
                        ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                    } as? FailedResponseModel
                    payBillLiveData.postValue(
                        LiveDataModel(
                            status = false,
                            error = if (model?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                            message = model?.reason ?: "",
                            responseCode = client.code()
                        )
                    )
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                // Network or cast failures while creating the payment still post a status false
                // result, so observers receive a result in every case.
                payBillLiveData.postValue(
                    LiveDataModel(
                        status = false,
                        error = ErrorMapper.map(exception)
                    )
                )
            }
        }
    }
}
