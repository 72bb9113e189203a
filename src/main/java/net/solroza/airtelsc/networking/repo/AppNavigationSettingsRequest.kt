/*
 * Calls the supplied suspend function and returns its Retrofit response unchanged. It adds no
 * error mapping, caching or locking.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.AppNavigationSettingsResponseModel
import retrofit2.Response

class AppNavigationSettingsRequest(
    private val apiResponse: suspend () -> Response<AppNavigationSettingsResponseModel>
) {
    suspend operator fun invoke(): Response<AppNavigationSettingsResponseModel> {
        return apiResponse.invoke()
    }
}
