/*
 * Forwards the supplied suspend call and hands back its raw Retrofit response. Any exception it
 * throws reaches the caller.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.AppNavigationSettingsResponseModel
import retrofit2.Response

class AppNavigationSettingsRequestWrapper(
    private val apiResponse: suspend () -> Response<AppNavigationSettingsResponseModel>
) {
    suspend operator fun invoke(): Response<AppNavigationSettingsResponseModel> {
        return apiResponse.invoke()
    }
}
