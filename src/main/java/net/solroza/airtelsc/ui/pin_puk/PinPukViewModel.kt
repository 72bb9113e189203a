/*
 * Fetches PIN/PUK data from the API on a background coroutine and publishes the outcome as a
 * LiveDataModel on pinPukLiveData for the activity to observe. Each loadPinPuk call emits one
 * value. That value is success with the response body, failure with the server's reason and HTTP
 * code, or failure with the exception's message.
 */
package net.solroza.airtelsc.ui.pin_puk

import androidx.lifecycle.MutableLiveData
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.extension.toMessage
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SuccessResponse

class PinPukViewModel : BaseViewModel() {

    val pinPukLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData<LiveDataModel>()
    }

    fun loadPinPuk() {
        // The request runs on a new scope on the IO dispatcher, not on one bound to this
        // ViewModel.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = ApiClient.apiService.getPinPuk()

                // LiveData.value may only be set on the main thread, hence the switch before
                // either branch assigns it.
                withContext(Dispatchers.Main) {
                    if (response.isSuccessful) {
                        pinPukLiveData.value = LiveDataModel(
                            success = true,
                            response = response.body()
                        )
                    } else {
                        // The error body is parsed as SuccessResponse only to read its reason. If
                        // parsing gives nothing usable, message is null but statusCode is still
                        // set.
                        val body = (response.errorBody()
                            ?.parse(SuccessResponse::class.java) as? SuccessResponse)

                        pinPukLiveData.value = LiveDataModel(
                            success = false,
                            message = body?.reason,
                            statusCode = response.code()
                        )
                    }
                }

            } catch (e: Exception) {
                // The catch can run off the main thread, so postValue is used here. This failure
                // carries no statusCode.
                pinPukLiveData.postValue(LiveDataModel(
                    success = false,
                    message = e.toMessage()
                ))
            }
        }
    }
}
