/*
 * Fetches the user's active VAS subscriptions in the background and publishes each outcome as a
 * LiveDataModel for the manage fragment to observe. A success carries the response body; an error
 * response or thrown exception becomes a failure with a message. Every call launches a new
 * coroutine and posts its own result, so with overlapping calls the value posted last is the one
 * that remains.
 */
package net.solroza.airtelsc.ui.vas.revamp.manage

import net.solroza.airtelsc.core.setOrPostValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.ApiClient

class VasManageViewModel : BaseViewModel() {
    /**
     * This backing field can be written only inside this class; observers see it read-only through
     * activeVasLiveData.
     */
    private var _activeVasLiveData = MutableLiveData<LiveDataModel>()
    val activeVasLiveData: LiveData<LiveDataModel> get() = _activeVasLiveData


    fun fetchSubscribedVas() {
        // The request runs on the IO dispatcher within viewModelScope, so it is cancelled when the
        // view model is cleared. The value is published through setOrPostValue because this code
        // runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getApiService().fetchActiveVases()
                if (response.isSuccessful) {
                    // The body is passed on as is and may be null, in which case the fragment
                    // shows no sections.
                    _activeVasLiveData.setOrPostValue(
                        LiveDataModel(
                            true,
                            response = response.body()
                        )
                    )
                } else {
                    // The failure message is parsed from the error body by ErrorMapper.
                    _activeVasLiveData.setOrPostValue(
                        LiveDataModel(
                            false,
                            errorMessage = ErrorMapper.parseErrorMessage(response.errorBody())
                        )
                    )
                }
            } catch (e: Exception) {
                // Any exception from the call or parsing becomes a failure whose message is the
                // exception's localized message, which can be null.
                _activeVasLiveData.setOrPostValue(
                    LiveDataModel(
                        false,
                        errorMessage = e.localizedMessage
                    )
                )
            }
        }
    }
}
