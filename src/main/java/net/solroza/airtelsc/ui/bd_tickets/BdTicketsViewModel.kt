/*
 * Fetches the ticket token off the main thread and publishes the outcome through
 * initBdTicketLiveData, which the activity observes. A success carries the parsed body, and every
 * failure path posts status false with no response.
 */
package net.solroza.airtelsc.ui.bd_tickets

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.bd_tickets.BdTicketInitResponseModel

class BdTicketsViewModel : ViewModel() {

    companion object {
        private const val BD_TICKET_APPLICATION_VALUE = "BUS"
        private const val BD_TICKET_SERVICE_NAME = "MY_AIRTEL"
    }

    val initBdTicketLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }

    fun initBdTickets() {
        // The work runs on the IO dispatcher, so results go out with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.apiService.getBdticketsToken()
                if (response.isSuccessful) {
                    // A null body fails this cast and lands in the catch below, which posts status
                    // false.
                    val responseModel = response.body() as BdTicketInitResponseModel
                    initBdTicketLiveData.postValue(
                        LiveDataModel(
                            status = true,
                            response = responseModel
                        )
                    )
                } else {
                    initBdTicketLiveData.postValue(LiveDataModel(status = false))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                initBdTicketLiveData.postValue(LiveDataModel(status = false))
            }
        }

    }
}
