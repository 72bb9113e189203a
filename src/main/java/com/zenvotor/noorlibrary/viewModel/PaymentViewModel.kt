/*
 * Runs two login-then-request flows against PaymentRepository and reports their outcomes through
 * two LiveData streams. sslPayment logs in, builds a "Bearer" token from the login data and hands
 * it to processSSLSub, which requests an SSL payment and posts a GatewayRedirect carrying the
 * gateway page URL. checkSubStatusSsl logs in the same way and passes the token to
 * processSubStatusSsl, which posts a ServerMessage with the response message and data. Most other
 * handled outcomes post LoadingState.Hidden, and result types not matched by a branch post
 * nothing. Each flow runs in viewModelScope, so its work is cancelled when the ViewModel is
 * cleared.
 */
package com.zenvotor.noorlibrary.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvotor.noorlibrary.callbacks.ApiResult
import com.zenvotor.noorlibrary.callbacks.LoadingState
import com.zenvotor.noorlibrary.callbacks.PaymentEvent
import com.zenvotor.noorlibrary.data.repository.PaymentRepository
import com.zenvotor.noorlibrary.model.ssl.SSLPaymentResponse
import com.zenvotor.noorlibrary.model.subs.bkash.CheckSubBkashRecurring
import com.zenvotor.noorlibrary.model.subs.bkash.CommonLoginResponse
import kotlinx.coroutines.launch

class PaymentViewModel(private val paymentRepository: PaymentRepository) : ViewModel() {

    /**
     * Holds the outcome of the subscription-status flow and is read through checkSubLiveData.
     */
    private val _checkSubLiveData = MutableLiveData<PaymentEvent>()

    /**
     * Holds the outcome of the payment flow and is read through paymentLiveData.
     */
    private val _paymentLiveData = MutableLiveData<PaymentEvent>()

    /**
     * An empty msisdn posts Hidden without calling the repository. Any other msisdn starts a new
     * coroutine, so this function returns before the payment request finishes.
     */
    private suspend fun processSSLSub(ServiceID:Int, msisdn: String, token: String) {
        when (msisdn.length) {
            0 -> {
                _paymentLiveData.value = LoadingState.Hidden
            }

            else -> {
                // viewModelScope dispatches on the main thread, which lets the LiveData values
                // below be set directly after the repository call resumes.
                viewModelScope.launch {
                    val checkSubRecurring = paymentRepository.sslPayment(
                        ServiceID,
                        msisdn,
                        token
                    )
                    when (checkSubRecurring) {
                        is ApiResult.Loading -> {
                            _paymentLiveData.value = LoadingState.Hidden
                        }

                        is ApiResult.Success2 -> {
                            // The nullable cast sends null data to the else branch. Only an
                            // errorCode of exactly "200" redirects; for example, "201" posts
                            // Hidden.
                            if ((checkSubRecurring.data as SSLPaymentResponse?)?.errorCode == "200") {
                                _paymentLiveData.value =
                                    PaymentEvent.GatewayRedirect((checkSubRecurring.data as SSLPaymentResponse).gatewayPageURL)
                            } else {
                                _paymentLiveData.value = LoadingState.Hidden
                            }
                        }

                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Posts its results to checkSubLiveData, never to paymentLiveData.
     */
    suspend fun checkSubStatusSsl(msisdn: String) {
        viewModelScope.launch {
            val loginResponse = paymentRepository.login()
            when (loginResponse) {
                is ApiResult.Loading -> {
                    _checkSubLiveData.value = LoadingState.Hidden
                }

                is ApiResult.Success2 -> {
                    if ((loginResponse.data as CommonLoginResponse?)?.success == true) {
                        if ((loginResponse.data as CommonLoginResponse).data.toString().isNotEmpty()) {
                            // If the login data is "abc", the token passed on is "Bearer abc".
                            processSubStatusSsl(msisdn, "Bearer ${(loginResponse.data as CommonLoginResponse).data}")
                        } else {
                            _checkSubLiveData.value = LoadingState.Hidden
                        }
                    } else {
                        // an unsuccessful login posts nothing
                        LoadingState.Hidden
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Because this function is public, a caller that already holds a token can run the status
     * check without logging in.
     */
    suspend fun processSubStatusSsl(msisdn: String, token: String) {
        viewModelScope.launch {

            val checkSubRecurring = paymentRepository.checkSubSsl(msisdn, token)
            when (checkSubRecurring) {
                is ApiResult.Loading -> {
                    _checkSubLiveData.value = LoadingState.Hidden
                }

                is ApiResult.Success2 -> {
                    // A ServerMessage is posted only when success is true and the message is
                    // neither null nor empty. Every other Success2 response posts Hidden.
                    if ((checkSubRecurring.data as CheckSubBkashRecurring?)?.success == true) {
                        if (!(checkSubRecurring.data as CheckSubBkashRecurring).message.isNullOrEmpty()) {
                            _checkSubLiveData.value =
                                PaymentEvent.ServerMessage((checkSubRecurring.data as CheckSubBkashRecurring).message,(checkSubRecurring.data as CheckSubBkashRecurring).data)
                        } else {
                            _checkSubLiveData.value = LoadingState.Hidden
                        }
                    } else {
                        _checkSubLiveData.value = LoadingState.Hidden
                    }
                }

                else -> Unit
            }
        }
    }



    /**
     * Takes msisdn first, but processSSLSub expects the service ID first, so the arguments are
     * reordered in the call below.
     */
    suspend fun sslPayment(msisdn: String, serviceID: Int){
        viewModelScope.launch {
            val loginResponse = paymentRepository.login()
            when (loginResponse) {
                is ApiResult.Loading -> {
                    _paymentLiveData.value = LoadingState.Hidden
                }

                is ApiResult.Success2 -> {
                    if ((loginResponse.data as CommonLoginResponse?)?.success == true) {
                        if ((loginResponse.data as CommonLoginResponse?)?.data.toString().isNotEmpty()) {
                            processSSLSub(
                                serviceID, msisdn,
                                "Bearer ${(loginResponse.data as CommonLoginResponse?)?.data}"
                            )
                        } else {
                            _paymentLiveData.value = LoadingState.Hidden
                        }
                    } else {
                        // an unsuccessful login posts nothing
                        LoadingState.Hidden
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * Returns the same instance as _checkSubLiveData, so observers see every value the status flow
     * sets.
     */
    val checkSubLiveData: MutableLiveData<PaymentEvent>
        get() = _checkSubLiveData

    /**
     * Returns the same instance as _paymentLiveData, including the GatewayRedirect posted by
     * processSSLSub.
     */
    val paymentLiveData: MutableLiveData<PaymentEvent>
        get() = _paymentLiveData
}
