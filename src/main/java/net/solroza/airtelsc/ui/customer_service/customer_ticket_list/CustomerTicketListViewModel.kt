/*
 * Loads the active support tickets and publishes each outcome to ticketListLiveData as a
 * LiveDataModel. fetchActiveTickets starts a coroutine that calls getCustomerTickets. That method
 * answers from the cached response when one exists, and otherwise starts one network request that
 * wraps success or failure. The cache and the in-flight flag are shared across calls, and the
 * cache is dropped in onCleared.
 */
package net.solroza.airtelsc.ui.customer_service.customer_ticket_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.model.support.ActiveTicketResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.parseError
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager

class CustomerTicketListViewModel : BaseViewModel() {

    private val apiManager = ApiManager

    private var customerTicketsResponseModel: ActiveTicketResponse? = null
    private var ticketListApiCallback: ((LiveDataModel) -> Unit)? = null

    /**
     * While this is true, any further call to getCustomerTickets returns without invoking its
     * callback, so an overlapping fetch posts nothing of its own.
     */
    private var isTicketListApiRunning = false

    val ticketListLiveData by lazy { MutableLiveData<LiveDataModel>() }

    override fun onCleared() {
        super.onCleared()
        clearCustomerTickets()
    }

    private fun clearCustomerTickets() {
        customerTicketsResponseModel = null
    }

    fun fetchActiveTickets() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // postValue is used because the callback runs on an IO thread, not the main
                // thread.
                getCustomerTickets { ticketListLiveData.postValue(it) }
            } catch (e: Exception) {
                ticketListLiveData.postValue(LiveDataModel(isSuccess = false, errorDescription = ""))
                e.printStackTrace()
            }
        }
    }

    private fun getCustomerTickets(callback: ((LiveDataModel) -> Unit)? = null) {

        ticketListApiCallback = callback

        if (isTicketListApiRunning) {
            return
        }

        // A cached response is delivered at once as a success, with no network call.
        customerTicketsResponseModel?.let {
            callback?.invoke(
                LiveDataModel(
                    isSuccess = true,
                    response = it
                )
            )
            return
        }

        isTicketListApiRunning = true

        // The request runs in its own scope, so fetchActiveTickets' coroutine returns before the
        // response arrives.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.apiService().getActiveTicket()

                withContext(Dispatchers.IO) {
                    if (response.isSuccessful) {
                        // If body() is null, null is cached, so the next fetch requests again.
                        customerTicketsResponseModel = response.body()
                        callback?.invoke(
                            LiveDataModel(
                                isSuccess = true,
                                response = customerTicketsResponseModel
                            )
                        )
                    } else {
                        callback?.invoke(
                            LiveDataModel(
                                isSuccess = false,
                                errorDescription = response.errorBody().parseError(),
                                responseCode = response.code()
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Thrown errors carry no description or response code.
                callback?.invoke(LiveDataModel(isSuccess = false))
            } finally {
                // This runs on every outcome, so later fetches are never blocked by a finished
                // request.
                isTicketListApiRunning = false
            }
        }
    }
}
