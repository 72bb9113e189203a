/*
 * Exposes account screen data to the UI. Most requests start when Unit is posted to a private
 * trigger, and a switchMap turns that into a fresh repository call through getApiResponseLiveData,
 * so the matching public LiveData fetches again on each trigger. fetchSectionData fires the bill
 * request for the account type together with the loyalty, plan and roaming requests. Plan
 * suspension, auto-renew cancel and the postpaid bill summary return a new LiveData on each call
 * instead of using triggers. The active rate cutter is fetched straight from the API service on
 * the IO dispatcher, and its success or failure result is posted into activeRateCutterLiveData.
 */
package net.solroza.airtelsc.ui.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.extension.toApiError
import net.solroza.airtelsc.model.ActiveRateCutterResponse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.repo.AccountRepository
import net.solroza.airtelsc.networking.repo.UserDetailsRepository
import net.solroza.airtelsc.utils.ApiError
import net.solroza.airtelsc.utils.GlobalVariable

class AccountViewModel(
    private val userDetailsRepository: UserDetailsRepository,
    private val accountRepository: AccountRepository
) : BaseViewModel() {

    /**
     * Each trigger carries no data, because only the arrival of a value matters. switchMap starts
     * the call only while the public LiveData has an active observer, and it drops the previous
     * call's LiveData when a new trigger arrives.
     */
    private val _callSectionSettingsApi = MutableLiveData<Unit>()
    val sectionSettingsLiveData = _callSectionSettingsApi.switchMap {
        getApiResponseLiveData { userDetailsRepository.loadSectionSettings() }
    }

    private val _callPrepaidBill = MutableLiveData<Unit>()
    val prePaidBalanceLiveData = _callPrepaidBill.switchMap {
        getApiResponseLiveData { userDetailsRepository.loadPrepaidBill() }
    }

    private val _callPostpaidBill = MutableLiveData<Unit>()
    val postPaidBillLiveData = _callPostpaidBill.switchMap {
        getApiResponseLiveData { userDetailsRepository.loadPostpaidBill() }
    }

    private val _callLoyaltyPointApi = MutableLiveData<Unit>()
    val loyaltyPointLiveData = _callLoyaltyPointApi.switchMap {
        getApiResponseLiveData { userDetailsRepository.getLoyaltyPointBalance() }
    }

    private val _loadSubscribedPlans = MutableLiveData<Unit>()
    val subScribedPlanLiveData = _loadSubscribedPlans.switchMap {
        getApiResponseLiveData { userDetailsRepository.loadSubscribedPlans() }
    }

    private val _callRoamingStatusApi = MutableLiveData<Unit>()
    val roamingStatusLiveData = _callRoamingStatusApi.switchMap {
        getApiResponseLiveData { accountRepository.getRoamingStatus() }
    }

    val activeRateCutterLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }

    fun fetchSectionData() {
        // Only the exact token value "prepaid" selects the prepaid balance, and any other value
        // takes the postpaid path.
        if (GlobalVariable.token == "prepaid") {
            fetchPrepaidBillData()
        } else {
            fetchPostPaidBillData()
        }
        // These three run for every account type. Because each uses postValue, calling this again
        // before the main thread handles the posts still triggers each request only once.
        fetchLoyaltyPointData()
        fetchSubscribedPlan()
        getRoamingStatus()
    }

    /**
     * Maps state to the flag the repository takes, so true sends "1" and false sends "0". Each
     * call builds its own LiveData, so the caller must observe the returned value.
     */
    fun editPlanSuspensionState(
        planId: String,
        state: Boolean
    ) = getApiResponseLiveData {
        accountRepository.toggleDataPackageSuspension(
            planId,
            if (state) "1" else "0"
        )
    }

    fun fetchLoyaltyPointData() {
        _callLoyaltyPointApi.postValue(Unit)
    }

    fun fetchPostPaidBillData() {
        _callPostpaidBill.postValue(Unit)
    }

    fun fetchPrepaidBillData() {
        _callPrepaidBill.postValue(Unit)
    }

    fun fetchSubscribedPlan() {
        _loadSubscribedPlans.postValue(Unit)
    }


    /**
     * Bypasses the repositories and getApiResponseLiveData. Posting from the IO dispatcher works
     * because postValue hands the value to the main thread.
     */
    fun getActiveRateCutter() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                with(ApiClient.getApiService().getActiveRateCutter()) {
                    if (isSuccessful) {
                        activeRateCutterLiveData.postValue(
                            LiveDataModel(
                                isSuccess = true, data = body() as ActiveRateCutterResponse
                            )
                        )
                    } else {
                        // An error is posted even when the error body is missing or unreadable
                        val failedResponse =
                            errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel
                        // A readable reason marks the error as OTHERS and carries that text, and
                        // otherwise the error is COMMON with an empty message. For example, a 500
                        // with no error body posts COMMON, an empty message and code 500.
                        val error = if (failedResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS
                        activeRateCutterLiveData.postValue(
                            LiveDataModel(
                                false,
                                error = error,
                                errorMessage = failedResponse?.reason ?: "",
                                errorCode = code()
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown by the request or by handling its response ends up here, so
                // observers get a failure model rather than no update.
                e.printStackTrace()
                activeRateCutterLiveData.postValue(
                    LiveDataModel(false, error = e.toApiError())
                )
            }
        }
    }

    fun getRoamingStatus() {
        _callRoamingStatusApi.postValue(Unit)
    }

    /**
     * Section settings are not part of fetchSectionData, so they load only when this is called.
     */
    fun loadHomeSectionSettings() {
        _callSectionSettingsApi.postValue(Unit)
    }

    fun loadPostPaidUserBillSummary() = getApiResponseLiveData {
        userDetailsRepository.loadPostPaidUserBillSummary()
    }

    /**
     * Like the other per-call helpers, nothing is shared between calls, and each call returns a
     * separate LiveData wrapping its own request.
     */
    fun turnOffAutoRenew(
        planName: String,
        planId: String
    ) = getApiResponseLiveData {
        accountRepository.cancelAutoRenew(planName, planId)
    }
}
