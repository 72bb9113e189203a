/*
 * ViewModel for an OTP login screen that publishes every result through one of four LiveData
 * holders, each carrying a LiveDataModel. OTP creation and OTP-to-token exchange call ApiClient
 * directly. Each runs the request on the IO dispatcher in its own CoroutineScope, then switches to
 * Main to post success or a parsed failure. User info and balance are delegated to ApiManager
 * callbacks, which forward whatever model they receive. Balance selection depends on
 * GlobalVariable.token holding an account type string.
 */
package net.solroza.airtelsc.ui.revamp2024.verif_otp

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.core.setOrPostValue
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.networking.utils.setUserInfo
import net.solroza.airtelsc.utils.ApiError
import net.solroza.airtelsc.utils.GlobalVariable

class ActivityVerifyOtpVM : BaseViewModel() {
    /**
     * Each holder is created lazily on first access, so an observer and a fetch touching it share
     * the same instance.
     */
    val createOtpLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val otpLoginLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val userInfoLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }
    val balanceInfoLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }

    fun fetUserBalance() {
        var accountType = GlobalVariable.token

        // The balance endpoint depends on whether the account is prepaid or postpaid
        if (accountType == "prepaid") {
            ApiManager.loadPrepaidBill { pBillData -> balanceInfoLiveData.setOrPostValue(pBillData) }
        } else if (accountType == "postpaid") {
            ApiManager.loadPostpaidBill { pBillData ->
                balanceInfoLiveData.setOrPostValue(pBillData)
            }
        }

    }

    fun fetchUserInfo() {
        // Runs before loadUserInfo is started, so the null is applied before the callback can
        // publish fresh data.
        ApiManager.setUserInfo(null)
        ApiManager.loadUserInfo { userInfoData ->
            userInfoLiveData.setOrPostValue(userInfoData)
        }
    }

    fun createOTPForLogin(mobileNumber: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.apiService.createOTPForLogin(mobileNumber)
                withContext(Dispatchers.Main) {
                    // The body is posted as an untyped value in any, so observers must cast it
                    // themselves.
                    if (response.isSuccessful) {
                        createOtpLiveData.setOrPostValue(
                            LiveDataModel(
                                success = true,
                                any = response.body()
                            )
                        )
                    } else {
                        (response.errorBody()?.let {
                            // A missing error body, or a parse result that is not a
                            // FailedResponseModel, leaves the value null for the block below.
                            ResponseBodyParser.parse(
                                it,
                                FailedResponseModel::class.java
                            )
                        } as? FailedResponseModel).let {
                            // A null model or null reason gives ApiError.COMMON with an empty
                            // message, and a present reason gives ApiError.OTHERS carrying that
                            // text. For example, a 400 with a reason yields success false, OTHERS,
                            // that reason and errorCode 400.
                            createOtpLiveData.setOrPostValue(
                                LiveDataModel(
                                    success = false,
                                    error = if (it?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                                    message = it?.reason ?: "",
                                    errorCode = response.code()
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Also catches failures thrown inside the Main-context block. Only the mapped
                // error is set here, with no message or HTTP code.
                createOtpLiveData.setOrPostValue(
                    LiveDataModel(
                        success = false,
                        error = ErrorMapper.map(e)
                    )
                )
            }
        }
    }

    /**
     * Mirrors createOTPForLogin with the same success and failure mapping, but sends both mobile
     * number and OTP and reports to otpLoginLiveData.
     */
    fun getTokenFromOTP(mobileNumber: String, otp: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response =
                    ApiClient.apiService.loginTokenFromOTP(mobileNumber, otp)
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        otpLoginLiveData.setOrPostValue(
                            LiveDataModel(
                                success = true,
                                any = response.body()
                            )
                        )
                    } else {
                        (response.errorBody()?.let {
                            ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                        } as? FailedResponseModel).let {
                            otpLoginLiveData.setOrPostValue(
                                LiveDataModel(
                                    success = false,
                                    error = if (it?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                                    message = it?.reason ?: "",
                                    errorCode = response.code()
                                )
                            )
                        }

                    }
                }
            } catch (e: Exception) {

                // Network or parsing exceptions land here, so observers see success false without
                // an errorCode to distinguish HTTP failures.
                otpLoginLiveData.setOrPostValue(
                    LiveDataModel(
                        success = false,
                        error = ErrorMapper.map(e)
                    )
                )

            }
        }
    }
}
