/*
 * Fetches the VAS list and requests deactivation of all VAS from the API, publishing each outcome
 * as a LiveDataModel in its own LiveData. Each request runs on the IO dispatcher, then switches to
 * Main to publish a success body or an HTTP error code. Exceptions are posted from the IO thread
 * instead. Callers observe the LiveData fields to get results.
 */
package net.solroza.airtelsc.ui.vas.revamp

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.toMessage
import net.solroza.airtelsc.model.LiveDataModel

class VASHomeViewmodel : BaseViewModel() {
    val vasItemsLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }

    private var vasItemList = ArrayList<TopSubscriptionState>()

    fun loadVasList() {

        // Each call creates a fresh scope, so repeated calls run concurrently and whichever
        // finishes last sets the value.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.instance.apiService().getVases()

                // Assigning LiveData.value must happen on the main thread, which is why this block
                // switches to Main.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        vasItemsLiveData.value = LiveDataModel(
                            isSuccessful = true,
                            response = response.body()
                        )
                    } else {
                        // Non-2xx responses carry only the status code, with no body or message.
                        vasItemsLiveData.value =
                            LiveDataModel(
                                isSuccessful = false, errorCode = response.code()
                            )
                    }
                }
            } catch (e: Exception) {
                // postValue is used because this catch runs on the IO thread, where .value cannot
                // be assigned.
                vasItemsLiveData.postValue(
                    LiveDataModel(
                        isSuccessful = false, errorMessage = e.toMessage()
                    )
                )
            }
        }
    }


    val deactivateAllVasLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData() }

    /**
     * Uses the same flow as loadVasList, calling deactivateAllVasV2 and reporting to
     * deactivateAllVasLiveData.
     */
    fun deactivateAllVas() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.instance.apiService().deactivateAllVasV2()
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        deactivateAllVasLiveData.value = LiveDataModel(
                            isSuccessful = true,
                            response = response.body()
                        )
                    } else deactivateAllVasLiveData.value = LiveDataModel(
                        isSuccessful = false,
                        errorCode = response.code()
                    )
                }
            } catch (e: Exception) {
                deactivateAllVasLiveData.postValue(
                    LiveDataModel(isSuccessful = false, errorMessage = e.toMessage())
                )
            }
        }
    }

}
