/*
 * Fetches one page of the referral list on the IO dispatcher and publishes the outcome on a single
 * LiveData as a LiveDataModel. A success carries the response body, an HTTP failure carries an
 * error category, a reason and a status code, and a thrown exception carries only the error mapped
 * by toApiError.
 */
package net.solroza.airtelsc.ui.referral.my_earing

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.parseBody
import net.solroza.airtelsc.extension.toApiError
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError

class ReferralEarningFragmentViewModel : BaseViewModel() {

    /**
     * Updates use postValue because the request coroutine runs off the main thread.
     */
    val referralListLiveData by lazy { MutableLiveData<LiveDataModel>() }

    fun fetchReferralList(page: Int) {

        viewModelScope.launch(Dispatchers.IO) {

            try {

                val apiService = ApiClient.apiService

                val response = apiService.getReferralList(page)

                if (response.isSuccessful) {

                    val model = response.body()

                    referralListLiveData.postValue(LiveDataModel(success = true, response = model))

                } else {

                    val errorBody =
                        response.errorBody()?.parseBody(FailedResponseModel::class.java) as? FailedResponseModel

                    // The category depends only on whether the parsed error body has a reason: no
                    // body, an unparseable body or a null reason gives COMMON with reason "". Any
                    // present reason gives OTHERS.
                    val apiError =
                        if (errorBody?.reason == null) ApiError.COMMON
                        else ApiError.OTHERS

                    val reason = errorBody?.reason ?: ""

                    val statusCode = response.code()

                    referralListLiveData.postValue(
                        LiveDataModel(
                            success = false,
                            error = apiError,
                            reason = reason,
                            statusCode = statusCode
                        )
                    )

                }

            } catch (e: Exception) {

                // This covers network failures and any exception from parsing, and the failure
                // model then has no status code or reason.
                val error = e.toApiError()

                referralListLiveData.postValue(LiveDataModel(success = false, error = error))

            }

        }

    }

}
