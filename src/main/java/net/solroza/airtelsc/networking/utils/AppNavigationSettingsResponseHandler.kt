/*
 * Stores the app navigation settings from a successful Retrofit response in ApiManager and reports
 * the outcome once to the navigation callback registered there, if any; a failed response reports
 * only its status code.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.model.AppNavigationSettingsResponseModel
import net.solroza.airtelsc.model.LiveDataModel
import retrofit2.Response

/**
 * Class to handle the app navigation settings model coming
 * from the API
 */
internal class AppNavigationSettingsResponseHandler(private val response: Response<AppNavigationSettingsResponseModel>) {

    fun handle() {
        // Status codes 200 to 299 count as success; a 401, for example, goes to the else branch.
        if (response.isSuccessful) {
            ApiManager.setAppNavigationSettings(response.body())

            ApiManager.getAppNavigationCallback()?.invoke(
                LiveDataModel(
                    isSuccess = true,
                    data = ApiManager.getAppNavigationSettings()
                )
            )
        } else {
            ApiManager.getAppNavigationCallback()?.invoke(
                LiveDataModel(
                    isSuccess = false,
                    errorCode = response.code()
                )
            )
        }

    }

}
