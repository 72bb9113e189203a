/*
 * Holds the spend-limit screen's state and makes its four network calls, each launched in
 * viewModelScope on the IO dispatcher. getSpendControl fills spendControlLiveData with the current
 * limit or a failure model. deactivateSpendControl and modifySpend later read that stored limit to
 * get the duration code they send, so they depend on a successful fetch having run first. Every
 * call shows the loader before its request and hides it afterwards, and the three write calls
 * report their outcome only through showInfoDialog. All updates use postValue because they run off
 * the main thread.
 */
package net.solroza.airtelsc.ui.spend_control

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.spend_control.LimitSpendControl
import net.solroza.airtelsc.utils.ApiError

class SpendControlViewModel : BaseViewModel() {

    val showLoader: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Carries a string resource id plus a flag. The write calls always post true, and only the
     * exception path of getSpendControl posts false, so an observer that branches on the flag sees
     * false only there.
     */
    val showInfoDialog: MutableLiveData<Pair<Int, Boolean>> by lazy { MutableLiveData() }

    /**
     * Holds the last result of getSpendControl. On success its response is a LimitSpendControl,
     * which the deactivate and modify calls read back later.
     */
    val spendControlLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }

    /**
     * Maps a limit type to the duration code sent to the service, ignoring case; for example
     * "dailylimitALL" gives "0". A null or unrecognised type yields null, since equals on a null
     * receiver is false for each branch.
     */
    private fun limitTypeToDuration(limitType: String?) = when {
        limitType.equals("DailyLimitall", true) -> "0" //DailyLimit
        limitType.equals("WeeklyLimitall", true) -> "1" //WeeklyLimit
        limitType.equals("MonthlyLimitall", true) -> "2" //MonthlyLimit
        else -> null
    }

    fun deactivateSpendControl() {
        // Reads the stored limit before launching. If nothing was fetched yet or the last fetch
        // failed, the safe cast gives null, so the duration sent is null.
        val spendControl = spendControlLiveData.value?.response as? LimitSpendControl
        val duration = limitTypeToDuration(spendControl?.limitType)

        viewModelScope.launch(Dispatchers.IO) {
            showLoader.postValue(true)

            try {
                val response = ApiClient.service.deleteSpendControl(duration)

                // Any non-2xx status shows the generic message; the error body is not inspected
                // here.
                if (response.isSuccessful) {
                    showInfoDialog.postValue(
                        Pair(
                            R.string.text_deactivation_request_processed,
                            true
                        )
                    )
                } else {
                    showInfoDialog.postValue(Pair(R.string.something_went_wrong, true))
                }
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                showInfoDialog.postValue(Pair(R.string.something_went_wrong, true))
            }

            // Posted after the try/catch, so the loader is hidden whether the request succeeded,
            // returned an error status or threw.
            showLoader.postValue(false)
        }
    }

    fun modifySpend(amount: String) {
        val spendControl = spendControlLiveData.value?.response as? LimitSpendControl
        // As with deactivation, the period comes from the previously fetched limit, not from a
        // parameter.
        val duration = limitTypeToDuration(spendControl?.limitType)

        viewModelScope.launch(Dispatchers.IO) {
            showLoader.postValue(true)

            try {
                val response = ApiClient.service.spendControlModify(amount, duration)

                if (response.isSuccessful) {
                    showInfoDialog.postValue(Pair(R.string.text_request_processed, true))
                } else {
                    showInfoDialog.postValue(Pair(R.string.something_went_wrong, true))
                }
            } catch (throwable: Exception) {
                throwable.printStackTrace()
                showInfoDialog.postValue(Pair(R.string.something_went_wrong, true))
            }

            showLoader.postValue(false)
        }
    }

    /**
     * Unlike modify and deactivate, the caller supplies the duration directly, so this needs no
     * earlier fetch.
     */
    fun activateSpendControl(amount: String, duration: String) {
        viewModelScope.launch(Dispatchers.IO) {
            showLoader.postValue(true)

            try {

                val response = ApiClient.service.submitSpendControl(amount, duration)

                if (response.isSuccessful) {
                    showInfoDialog.postValue(Pair(R.string.text_request_processed, true))
                } else {
                    showInfoDialog.postValue(Pair(R.string.something_went_wrong, true))
                }

            } catch (throwable: Exception) {
                throwable.printStackTrace()
                showInfoDialog.postValue(Pair(R.string.something_went_wrong, true))
            }

            showLoader.postValue(false)
        }
    }

    fun getSpendControl() {
        viewModelScope.launch(Dispatchers.IO) {
            showLoader.postValue(true)

            try {
                val response = ApiClient.service.getSpendControlLimit()
                if (response.isSuccessful) {
                    // The cast throws when the body is null, which lands in the catch below and
                    // reports a failure instead.
                    spendControlLiveData.postValue(
                        LiveDataModel(
                            true,
                            response = response.body() as LimitSpendControl
                        )
                    )
                } else {
                    val responseBody = response.errorBody()
                        ?.let { ResponseBodyParser.parse(it, FailedResponseModel::class.java) }
                            as? FailedResponseModel

                    // A parsed reason selects OTHERS and becomes the message. For example, a 400
                    // with reason "X" posts (false, OTHERS, "X", 400), while an unparsable or
                    // reason-less body posts COMMON with an empty message.
                    val errorType =
                        if (responseBody?.reason == null) ApiError.COMMON else ApiError.OTHERS
                    val errorMessage = responseBody?.reason ?: ""

                    spendControlLiveData.postValue(
                        LiveDataModel(
                            false,
                            errorType,
                            errorMessage,
                            errorCode = response.code()
                        )
                    )
                }

            } catch (throwable: Exception) {
                throwable.printStackTrace()
                // Exceptions post both the dialog and a failed model whose error type comes from
                // ErrorMapper, so observers of either stream see the failure.
                showInfoDialog.postValue(Pair(R.string.something_went_wrong, false))
                spendControlLiveData.postValue(
                    LiveDataModel(
                        false,
                        ErrorMapper.toApiError(throwable)
                    )
                )
            }
            showLoader.postValue(false)
        }
    }
}
