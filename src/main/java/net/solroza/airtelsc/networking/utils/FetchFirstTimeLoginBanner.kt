/*
 * Loads the pack data through loadInternetPack, caches it in generalDataPack and reports the
 * result through packageCallback. It stays in the caller's coroutine context. ErrorMapper builds
 * the failure details, from the error body for HTTP errors and from the throwable for exceptions.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel

internal suspend fun ApiManager.getFirstTimeLoginBanner() {
    try {
        val service = ApiClient.apiService
        val response = service.loadInternetPack()
        if (response.isSuccessful) {
            generalDataPack = response.body()

            packageCallback?.invoke(
                LiveDataModel(
                    status = true,
                    data = generalDataPack
                )
            )
        } else {
            packageCallback?.invoke(
                LiveDataModel(
                    status = false,
                    message = ErrorMapper.fromErrorBody(response.errorBody()),
                    statusCode = response.code()
                )
            )
        }
    } catch (e: Exception) {
        packageCallback?.invoke(
            LiveDataModel(
                status = false,
                errorModel = ErrorMapper.fromThrowable(e)
            )
        )
    } finally {
        // Only simLoading is reset. packageCallback is kept, so the same listener also receives
        // results from later calls.
        simLoading = false
    }
}
