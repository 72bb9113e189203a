/*
 * Sends utility-bill, bill-payment and balance requests through ApiClient.service() and reports
 * every outcome to the UI through one MutableLiveData per request kind. Each public method
 * launches a coroutine on Dispatchers.IO in viewModelScope and awaits one service call. It then
 * posts exactly one LiveDataModel to its own LiveData: a success with the response body, a failure
 * with the parsed server reason and HTTP code, or a failure built from a thrown exception. The
 * methods share no state besides these LiveData fields, so they may be called in any order or
 * repeatedly. A repeat call posts to the same LiveData as the earlier one.
 */
package net.solroza.airtelsc.ui.utility_bill

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.mapError
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError
import net.solroza.airtelsc.networking.ApiClient

/**
 * Coroutines launched here belong to viewModelScope, which is cancelled when this ViewModel is
 * cleared.
 */
class UtilityBillViewModel : BaseViewModel() {

    /**
     * Each LiveData is created lazily on first access. The default lazy delegate is synchronized,
     * so a first touch from an IO worker thread and one from the main thread yield the same
     * instance.
     */
    val robiCashRegistrationLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val robiCashStatusLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val robiCashBalanceLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    /**
     * Filled by showBills_bpdb, whose service call is showBills.
     */
    val bpdb_show_billLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val billDetailsLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val billDescoCWASADetailsLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val WZPDCLBillLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val payUtilityBillForDPDCWELiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val payUtilityBillForDESCOCWASALiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * Calls checkRobiCashStatus with no arguments. The outcome arrives only through
     * robiCashStatusLiveData, never as a return value, so callers must observe that field to see
     * it.
     */
    fun checkRobiCashStatus() {

        // postValue is used rather than setValue because this block runs on an IO thread. LiveData
        // then delivers on the main thread, and if several values are posted before that happens,
        // only the last is delivered.
        viewModelScope.launch(Dispatchers.IO) {

            try {

                // The call suspends until the HTTP exchange finishes. Network and conversion
                // failures surface as exceptions and go to the catch block below.
                val response = ApiClient.service().checkRobiCashStatus()

                // isSuccessful holds for HTTP codes 200 through 299, so a 204 also counts as
                // success and may post a null responseBody.
                if (response.isSuccessful) {

                    robiCashStatusLiveData.postValue(

                        LiveDataModel(

                            status = true,

                            responseBody = response.body()

                        )
                    )

                    // Ends the coroutine after the success post. Without it the failure post below
                    // would also run, and observers would get a success followed by a failure for
                    // the same call.
                    return@launch

                }

                // A missing error body leaves errorResponse null through the ?. chain. So does a
                // parse result of any other type, through the as? cast.
                val errorResponse = response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel

                // Example: a 400 whose body parses with reason "Invalid PIN" posts apiError
                // OTHERS, that reason and statusCode 400. A 500 with no parsable reason posts
                // COMMON, an empty reason and statusCode 500.
                robiCashStatusLiveData.postValue(

                    LiveDataModel(

                        status = false,

                        apiError = if (errorResponse?.reason != null) ApiError.OTHERS else ApiError.COMMON,

                        reason = errorResponse?.reason ?: "",

                        statusCode = response.code()

                    )
                )

            } catch (error: Exception) {

                // Only status and apiError are set here, so statusCode and reason keep
                // LiveDataModel's defaults. mapError turns the exception into an ApiError.
                robiCashStatusLiveData.postValue(LiveDataModel(status = false, apiError = error.mapError()))

            }
        }
    }

    /**
     * Follows the same flow as checkRobiCashStatus. The three strings go to the service unchanged,
     * and the outcome is posted to payUtilityBillForDESCOCWASALiveData.
     */
    fun payUtilityBillForDESCOCWASA(account_no: String, pin: String, type: String) {

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val response = ApiClient.service()
                    .payUtilityBillForDESCOCWASA(
                        account_no,
                        pin,
                        type
                    )

                if (response.isSuccessful) {

                    payUtilityBillForDESCOCWASALiveData.postValue(

                        LiveDataModel(

                            status = true,

                            responseBody = response.body()

                        )
                    )

                    return@launch

                }

                val errorResponse = response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel

                payUtilityBillForDESCOCWASALiveData.postValue(

                    LiveDataModel(

                        status = false,

                        apiError = if (errorResponse?.reason != null) ApiError.OTHERS else ApiError.COMMON,

                        reason = errorResponse?.reason ?: "",

                        statusCode = response.code()

                    )
                )

            } catch (error: Exception) {

                payUtilityBillForDESCOCWASALiveData.postValue(LiveDataModel(status = false, apiError = error.mapError()))

            }
        }
    }

    /**
     * Differs from payUtilityBillForDESCOCWASA only in the extra bill_no argument and in posting
     * to payUtilityBillForDPDCWELiveData. This keeps observers of the two payment kinds separate.
     */
    fun payUtilityBillForDPDCWE(account_no: String, pin: String, type: String, bill_no: String) {

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val response = ApiClient.service()
                    .payUtilityBillForDPDCWE(
                        account_no,
                        pin,
                        type,
                        bill_no
                    )

                if (response.isSuccessful) {

                    payUtilityBillForDPDCWELiveData.postValue(

                        LiveDataModel(

                            status = true,

                            responseBody = response.body()

                        )
                    )

                    return@launch

                }

                val errorResponse = response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel

                payUtilityBillForDPDCWELiveData.postValue(

                    LiveDataModel(

                        status = false,

                        apiError = if (errorResponse?.reason != null) ApiError.OTHERS else ApiError.COMMON,

                        reason = errorResponse?.reason ?: "",

                        statusCode = response.code()

                    )
                )

            } catch (error: Exception) {

                payUtilityBillForDPDCWELiveData.postValue(LiveDataModel(status = false, apiError = error.mapError()))

            }
        }
    }

    /**
     * Sends a fixed "robi" argument, so callers supply nothing. The outcome goes to
     * robiCashRegistrationLiveData.
     */
    fun robiCashRegistration() {

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val response = ApiClient.service().robiCashRegistration("robi")

                if (response.isSuccessful) {

                    robiCashRegistrationLiveData.postValue(

                        LiveDataModel(

                            status = true,

                            responseBody = response.body()

                        )
                    )

                    return@launch

                }

                val errorResponse = response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel

                robiCashRegistrationLiveData.postValue(

                    LiveDataModel(

                        status = false,

                        apiError = if (errorResponse?.reason != null) ApiError.OTHERS else ApiError.COMMON,

                        reason = errorResponse?.reason ?: "",

                        statusCode = response.code()

                    )
                )

            } catch (error: Exception) {

                robiCashRegistrationLiveData.postValue(LiveDataModel(status = false, apiError = error.mapError()))

            }
        }
    }

    /**
     * Parameters are nullable and passed to the service as they are. Nothing here rejects a null
     * account_no, pin or type, so how nulls are sent depends on the service declaration.
     */
    fun showBillDescoCWASADetails(
        account_no: String?,
        pin: String?,
        type: String?
    ) {

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val response = ApiClient.service()
                    .showBillDescoCWASADetails(
                        account_no,
                        pin,
                        type
                    )

                if (response.isSuccessful) {

                    billDescoCWASADetailsLiveData.postValue(

                        LiveDataModel(

                            status = true,

                            responseBody = response.body()

                        )
                    )

                    return@launch

                }

                val errorResponse = response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel

                billDescoCWASADetailsLiveData.postValue(

                    LiveDataModel(

                        status = false,

                        apiError = if (errorResponse?.reason != null) ApiError.OTHERS else ApiError.COMMON,

                        reason = errorResponse?.reason ?: "",

                        statusCode = response.code()

                    )
                )

            } catch (error: Exception) {

                billDescoCWASADetailsLiveData.postValue(LiveDataModel(status = false, apiError = error.mapError()))

            }
        }
    }

    /**
     * Works like showBillDescoCWASADetails but adds bill_num and posts to billDetailsLiveData. The
     * two detail lookups never share a LiveData.
     */
    fun showBillDetails(account_no: String?, bill_num: String?, pin: String?, type: String?) {

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val response = ApiClient.service()
                    .showBillDetails(
                        account_no,
                        bill_num,
                        pin,
                        type
                    )

                if (response.isSuccessful) {

                    billDetailsLiveData.postValue(

                        LiveDataModel(

                            status = true,

                            responseBody = response.body()

                        )
                    )

                    return@launch

                }

                // Uses the same failure mapping as checkRobiCashStatus: a non-null reason selects
                // OTHERS, otherwise COMMON.
                val errorResponse = response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel

                billDetailsLiveData.postValue(

                    LiveDataModel(

                        status = false,

                        apiError = if (errorResponse?.reason != null) ApiError.OTHERS else ApiError.COMMON,

                        reason = errorResponse?.reason ?: "",

                        statusCode = response.code()

                    )
                )

            } catch (error: Exception) {

                billDetailsLiveData.postValue(LiveDataModel(status = false, apiError = error.mapError()))

            }
        }
    }

    /**
     * Calls the service's showBills with account_no and pin and posts the outcome to
     * bpdb_show_billLiveData.
     */
    fun showBills_bpdb(account_no: String?, pin: String?) {

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val response = ApiClient.service()
                    .showBills(
                        account_no,
                        pin
                    )

                if (response.isSuccessful) {

                    bpdb_show_billLiveData.postValue(

                        LiveDataModel(

                            status = true,

                            responseBody = response.body()

                        )
                    )

                    return@launch

                }

                val errorResponse = response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel

                bpdb_show_billLiveData.postValue(

                    LiveDataModel(

                        status = false,

                        apiError = if (errorResponse?.reason != null) ApiError.OTHERS else ApiError.COMMON,

                        reason = errorResponse?.reason ?: "",

                        statusCode = response.code()

                    )
                )

            } catch (error: Exception) {

                bpdb_show_billLiveData.postValue(LiveDataModel(status = false, apiError = error.mapError()))

            }
        }
    }

    /**
     * pin is the only argument to showBalance, and the result lands in robiCashBalanceLiveData.
     */
    fun showRobiCashBalance(pin: String) {

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val response = ApiClient.service().showBalance(pin)

                if (response.isSuccessful) {

                    robiCashBalanceLiveData.postValue(

                        LiveDataModel(

                            status = true,

                            responseBody = response.body()

                        )
                    )

                    return@launch

                }

                val errorResponse = response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel

                robiCashBalanceLiveData.postValue(

                    LiveDataModel(

                        status = false,

                        apiError = if (errorResponse?.reason != null) ApiError.OTHERS else ApiError.COMMON,

                        reason = errorResponse?.reason ?: "",

                        statusCode = response.code()

                    )
                )

            } catch (error: Exception) {

                robiCashBalanceLiveData.postValue(LiveDataModel(status = false, apiError = error.mapError()))

            }
        }
    }

    /**
     * account_no may be null while pin may not. Both go straight to showWZPDCLBill, and the
     * outcome is posted to WZPDCLBillLiveData.
     */
    fun showWZPDCLBill(account_no: String?, pin: String) {

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val response = ApiClient.service().showWZPDCLBill(account_no, pin)

                if (response.isSuccessful) {

                    WZPDCLBillLiveData.postValue(

                        LiveDataModel(

                            status = true,

                            responseBody = response.body()

                        )
                    )

                    return@launch

                }

                val errorResponse = response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel

                WZPDCLBillLiveData.postValue(

                    LiveDataModel(

                        status = false,

                        apiError = if (errorResponse?.reason != null) ApiError.OTHERS else ApiError.COMMON,

                        reason = errorResponse?.reason ?: "",

                        statusCode = response.code()

                    )
                )

            } catch (error: Exception) {

                // Follows the same exception path as the other methods. Any Exception from the
                // call, including one thrown while parsing the error body, ends here.
                WZPDCLBillLiveData.postValue(LiveDataModel(status = false, apiError = error.mapError()))

            }
        }
    }
}
