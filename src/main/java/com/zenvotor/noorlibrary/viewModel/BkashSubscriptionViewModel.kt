/*
 * Runs the bKash recurring-subscription calls (subscribe, login, cancel, check) through the
 * repository and reports each outcome as a Resource on its own LiveData. Each public method
 * launches a coroutine in viewModelScope, posts a loading state, awaits the repository call, then
 * replaces it with either success holding the response or error holding a message. The four flows
 * share only the repository, so calls can run in any order and even overlap.
 */
package com.zenvotor.noorlibrary.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zenvotor.noorlibrary.data.rest.Resource
import com.zenvotor.noorlibrary.data.rest.api.BkashRepository
import com.zenvotor.noorlibrary.model.subs.bkash.BkashSubscriptionResponse
import com.zenvotor.noorlibrary.model.subs.bkash.CancelSubscriptionBkash
import com.zenvotor.noorlibrary.model.subs.bkash.CheckSubBkashRecurring
import com.zenvotor.noorlibrary.model.subs.bkash.CommonLoginResponse
import com.zenvotor.noorlibrary.util.singleArgViewModelFactory
import kotlinx.coroutines.launch
import retrofit2.HttpException

class BkashSubscriptionViewModel(private val repository: BkashRepository) : ViewModel() {
    /**
     * Each field keeps the latest state of one request; because they are var, reassigning one
     * would leave existing observers attached to the old instance.
     */
    var loginUser = MutableLiveData<Resource<CommonLoginResponse>>()
    var checkSubscriptionBkashRecurring = MutableLiveData<Resource<CheckSubBkashRecurring>>()
    var subBkash = MutableLiveData<Resource<BkashSubscriptionResponse>>()
    var cancelSub = MutableLiveData<Resource<CancelSubscriptionBkash>>()


    fun bkashSubscriptionRecurring(
        serviceID: Int,
        msisdn: String,
        authorization: String
    ) {
        // viewModelScope runs on the main dispatcher, so the direct value assignments below are
        // allowed, and the call is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            // Loading is set before the suspending call so observers can show progress while the
            // request is pending.
            subBkash.value = Resource.loading(null)
            // HttpException is caught before the general Exception, so a failed HTTP response such
            // as a 401 is reported as the message "401" rather than as the exception text.
            try {
                subBkash.value = Resource.success(
                    repository.bkashSubscriptionRecurring(
                        serviceID,
                        msisdn,
                        authorization
                    )
                )
            } catch (e: HttpException) {
                // The HTTP status code is reported as the error message
                subBkash.value = Resource.error(null, e.code().toString())
            } catch (e: Exception) {
                // A fallback message is used when the exception carries no message.
                subBkash.value = Resource.error(null, e.message ?: "Error Occurred!")
            }
        }
    }

    //Bkash login
    fun bkashUserLogin(
        username: String,
        password: String
    ) {
        viewModelScope.launch {
            loginUser.value = Resource.loading(null)
            try {
                loginUser.value = Resource.success(
                    repository.userLoginBkash(
                        username,
                        password
                    )
                )
            } catch (e: Exception) {
                // Unlike the subscription call, login failures of any kind report only the
                // exception message, never a bare status code.
                loginUser.value = Resource.error(null, e.message ?: "Error Occurred!")
            }
        }
    }

    //Cancel subscription
    fun cancelSubBkashRecurring(
        msisdn: String?,
        serviceID: Int,
        authorization: String
    ) {
        viewModelScope.launch {
            cancelSub.value = Resource.loading(null)
            try {
                cancelSub.value = Resource.success(
                    repository.cancelSubBkashRecurring(
                        msisdn.orEmpty(), serviceID, authorization
                    )
                )
            } catch (e: Exception) {
                cancelSub.value = Resource.error(null, e.message ?: "Error Occurred!")
            }
        }
    }

    fun checkSubBkashRecurring(
        msisdn: String?,
        authorization: String
    ) {
        viewModelScope.launch {
            checkSubscriptionBkashRecurring.value = Resource.loading(null)
            try {
                // The check call follows the same loading, success or error sequence, with a
                // nullable msisdn replaced by an empty string.
                checkSubscriptionBkashRecurring.value = Resource.success(
                    repository.checkSubBkashRecurring(
                        msisdn.orEmpty(), authorization
                    )
                )
            } catch (e: Exception) {
                checkSubscriptionBkashRecurring.value =
                    Resource.error(null, e.message ?: "Error Occurred!")
            }
        }
    }

    companion object {
        /**
         * The constructor reference is passed to singleArgViewModelFactory, making the repository
         * the single argument used to create this ViewModel.
         */
        val FACTORY = singleArgViewModelFactory(::BkashSubscriptionViewModel)
    }
}
