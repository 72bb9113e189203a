/*
 * Fetches the navigation settings through a supplied suspend call, turns the result or any
 * exception into an ApiResponse, and then writes the carried model into the ApiManager cache under
 * the caller's Mutex. The request runs without the lock, and the cache is written on every path.
 */
package net.solroza.airtelsc.networking.repo

import kotlinx.coroutines.sync.Mutex
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.AppNavigationSettingsResponseModel
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError
import retrofit2.Response

class AppNavigationSettingsCacheFetch(
    private val repository: BaseRepository?,
    private val apiResponse: suspend () -> Response<AppNavigationSettingsResponseModel>,
    private val mutex: Mutex
) {
    suspend operator fun invoke(): ApiResponse<AppNavigationSettingsResponseModel> {
        // No error escapes here. A non-2xx reply becomes a failed ApiResponse with its status
        // code, and any Exception goes through ErrorMapper with no code attached.
        val responseModel = try {
            val response = AppNavigationSettingsRequest(apiResponse).invoke()
            if (response.isSuccessful) {
                ApiResponse(true, response = response.body())
            } else {
                val parsedErrorBody = response.errorBody()?.let {
                    ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                }
                val err = parsedErrorBody as? FailedResponseModel
                // A parsed body with reason "x" gives OTHERS and the message "x". A missing body,
                // or one that is not a FailedResponseModel, gives COMMON and an empty message.
                val error = if (err?.reason == null) {
                    ApiError.COMMON
                } else {
                    ApiError.OTHERS
                }
                val errorMsg = err?.reason
                ApiResponse<AppNavigationSettingsResponseModel>(false, error, errorMsg ?: "", null, response.code())
            }
        } catch (exception: Exception) {
            ApiResponse<AppNavigationSettingsResponseModel>(false, error = ErrorMapper.map(exception))
        }
        // Store the fetched model in the cache while holding the lock
        mutex.lock(null)
        try {
            ApiManager.setAppNavigationSettings(responseModel.response)
        } finally {
            mutex.unlock(null)
        }
        return responseModel
    }
}
