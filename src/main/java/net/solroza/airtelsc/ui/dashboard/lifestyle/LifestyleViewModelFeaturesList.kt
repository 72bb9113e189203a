/*
 * Loads the features list in the same way: a successful body is kept in featuresListResponseModel
 * and passed on, while failures reach the callback without touching that field.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.lifestyle_features.FeaturesResponse

internal suspend fun LifestyleViewModel.getFeaturesList(featuresListApiCallback: ((LiveDataModel) -> Unit)?) {
    try {
        val response = apiService.fetchFeaturesList()

        if (response.isSuccessful) {
            // Only success overwrites the stored model, so an earlier list survives a failed
            // refresh.
            featuresListResponseModel = response.body()
            featuresListApiCallback?.invoke(
                LiveDataModel(
                    isSuccess = true,
                    data = featuresListResponseModel
                )
            )
        } else {
            featuresListApiCallback?.invoke(
                LiveDataModel(
                    isSuccess = false,
                    statusCode = response.code(),
                    message = ErrorMapper.parseErrorMessage(response.errorBody())
                )
            )
        }
    } catch (ex: Exception) {
        // Any exception from the request, or from a callback call above, ends here and reports
        // failure with no status code or message.
        featuresListApiCallback?.invoke(
            LiveDataModel(
                isSuccess = false
            )
        )
    } finally {
        isFeaturesListApiRunning = false
    }
}
