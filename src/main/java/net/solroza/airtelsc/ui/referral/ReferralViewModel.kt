/*
 * Fetches the server messages for the referral screen on a background coroutine. Each outcome is
 * reported as one LiveDataModel on referralMessageLiveData, which ReferralActivity observes. A
 * success carries the response body. A failure carries an ApiError category, plus any server
 * reason and the HTTP code when a response arrived.
 */
package net.solroza.airtelsc.ui.referral

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError

class ReferralViewModel : BaseViewModel() {

    val referralMessageLiveData: MutableLiveData<LiveDataModel> by lazy {
        MutableLiveData<LiveDataModel>()
    }

    fun fetchReferralMessage() {
        // The call runs on the IO dispatcher, so results are published with postValue rather than
        // setValue, and the job is cancelled together with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                ApiClient.getApiService().fetchServerMessagesResponse().let {
                    if (it.isSuccessful) {
                        referralMessageLiveData.postValue(
                            LiveDataModel(
                                success = true,
                                response = it.body()
                            )
                        )

                    } else {

                        var parsedBody: Any? =
                            it.errorBody()?.parse(FailedResponseModel::class.java)
                        // The safe cast turns an unparsed or differently typed body into null,
                        // which then selects the COMMON branch and an empty message.
                        parsedBody = parsedBody as? FailedResponseModel

                        referralMessageLiveData.postValue(
                            LiveDataModel(
                                success = false,
                                errorMessageBody = parsedBody?.reason ?: "",
                                responseCode = it.code(),
                                apiError = if (parsedBody?.reason != null) {
                                    ApiError.OTHERS
                                } else {
                                    ApiError.COMMON
                                }
                            )
                        )
                    }
                }
            } catch (t: Exception) {
                // Any exception thrown by the request or its handling becomes a failed result with
                // no response code, and ErrorMapper chooses its category.
                referralMessageLiveData.postValue(
                    LiveDataModel(
                        success = false,
                        apiError = ErrorMapper.map(t)
                    )
                )
            }
        }
    }

}
