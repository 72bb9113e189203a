/*
 * Fetches the FAQ list on the IO dispatcher and publishes exactly one LiveDataModel per call
 * through faqLiveData. A successful response passes its body through as-is, and that body may be
 * null. An HTTP error becomes ApiError.COMMON or ApiError.OTHERS, depending on whether the error
 * body yields a reason. A thrown exception is mapped by mapToErrorRobust. postValue is used
 * because the work runs off the main thread.
 */
package net.solroza.airtelsc.ui.referral.faq

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import net.solroza.airtelsc.networking.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.mapToErrorRobust
import net.solroza.airtelsc.extension.parseTo
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError

class FaqFragmentViewModel : BaseViewModel() {

    val faqLiveData: MutableLiveData<LiveDataModel> by lazy { MutableLiveData<LiveDataModel>() }

    fun fetchFaqs() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.getRetrofit().getFaqs()

                if (response.isSuccessful) {
                    faqLiveData.postValue(
                        LiveDataModel(
                            success = true,
                            response = response.body()
                        )
                    )
                } else {
                    // The error body is parsed leniently; anything else than a FailedResponseModel counts as missing
                    val parseFaileResponse = response.errorBody()?.let {
                        it.parseTo(clazz = FailedResponseModel::class.java)
                    } as? FailedResponseModel

                    faqLiveData.postValue(
                        LiveDataModel(
                            success = false,
                            apiError = if (parseFaileResponse?.reason == null) {
                                ApiError.COMMON
                            } else {
                                ApiError.OTHERS
                            },
                            failureReason = parseFaileResponse?.reason ?: "",
                            responseCode = response.code()
                        )
                    )
                }
            } catch (e: Exception) {
                // Exceptions carry only the mapped apiError, with no responseCode or
                // failureReason, because there is no HTTP response to read them from.
                val apiError = e.mapToErrorRobust()

                faqLiveData.postValue(
                    LiveDataModel(
                        success = false,
                        apiError = apiError
                    )
                )
            }
        }
    }
}
