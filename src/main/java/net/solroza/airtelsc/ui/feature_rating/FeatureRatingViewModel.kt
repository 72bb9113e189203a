/*
 * Submits a user's rating of a feature to the API and fetches per-feature feedback, publishing the
 * results as LiveData for the UI to observe. featureRating moves featureRatingLiveData through
 * loading and then success or error. getFeatureWiseFeedback fills featureWiseFeedbackLiveData only
 * on success. Both network calls run on the IO dispatcher inside viewModelScope, so they are
 * cancelled when the ViewModel is cleared. featureRatingLiveData is shared: failures from either
 * call land there, so its observer cannot tell which request failed.
 */
package net.solroza.airtelsc.ui.feature_rating

import net.solroza.airtelsc.core.setOrPostValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import net.solroza.airtelsc.networking.ApiClient

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import net.solroza.airtelsc.R
import net.solroza.airtelsc.application.AppManager
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SubmitRatingRequestModel
import net.solroza.airtelsc.model.SuccessResponse
import net.solroza.airtelsc.model.network_response.Resource

class FeatureRatingViewModel : BaseViewModel() {

    /**
     * Created on first access; a successful response may still carry a null body, which the
     * nullable SuccessResponse type allows.
     */
    val featureRatingLiveData by lazy { MutableLiveData<Resource<SuccessResponse?>>() }

    fun featureRating(
        feature: String,
        rating: Int,
        comment: String,
        metaInfo: String
    ) {
        // Loading is set before the coroutine is launched, so observers see it before any network
        // work begins.
        featureRatingLiveData.setOrPostValue(Resource.loading(null))
        viewModelScope.launch(Dispatchers.IO) {
            // A five-star rating is submitted without meta info
            val newMetaInfo = if (rating == 5) {
                null
            } else {
                metaInfo
            }

            try {
                val submitRatingRequestModel = SubmitRatingRequestModel(
                    feature,
                    rating,
                    comment,
                    newMetaInfo
                )
                // Any exception thrown while building or sending the request is caught below and
                // reported with the generic message instead of a server reason.
                val response = ApiClient.init().submitRating(submitRatingRequestModel)
                if (response.isSuccessful) {
                    featureRatingLiveData.setOrPostValue(Resource.success(response.body()))
                } else {
                    // If there is no error body, or the parsed value is not a FailedResponseModel,
                    // errorResponse is null and the reported message is an empty string.
                    val errorResponse =
                        response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel
                    featureRatingLiveData.setOrPostValue(
                        Resource.error(
                            null,
                            errorResponse?.reason ?: ""
                        )
                    )
                }
            } catch (ex: Exception) {
                // The error carries no data, only the localized something_went_wrong text from the
                // application context.
                featureRatingLiveData.setOrPostValue(
                    Resource.error(
                        null,
                        AppManager.applicationContext()
                            .getString(R.string.something_went_wrong)
                    )
                )
            }
        }
    }

    val featureWiseFeedbackLiveData by lazy { MutableLiveData<LiveDataModel>() }

    /**
     * No loading state is published, and errors never reach featureWiseFeedbackLiveData, so its
     * observers only ever receive a success model.
     */
    fun getFeatureWiseFeedback() {

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = ApiClient.init().getFeatureWiseFeedback()
                if (response.isSuccessful) {
                    featureWiseFeedbackLiveData.setOrPostValue(
                        LiveDataModel(true, data = response.body())
                    )
                } else {
                    val errorResponse =
                        response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel
                    // Errors are reported through featureRatingLiveData
                    withContext(Dispatchers.Main) {
                        featureRatingLiveData.setOrPostValue(
                            Resource.error(
                                null,
                                errorResponse?.reason ?: ""
                            )
                        )
                    }
                }
            } catch (ex: Exception) {
                // This error path posts from the Main dispatcher, while featureRating posts its
                // errors directly from IO.
                withContext(Dispatchers.Main) {
                    featureRatingLiveData.setOrPostValue(
                        Resource.error(
                            null,
                            AppManager.applicationContext()
                                .getString(R.string.something_went_wrong)
                        )
                    )
                }
            }
        }
    }
}
