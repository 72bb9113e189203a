/*
 * Runs the user-info request, converts the HTTP outcome or any thrown exception into an
 * ApiResponse, and writes that result's response to ApiManager through updateUserInfo before
 * returning it. The request goes through UserInfoApiCall, and the write happens under the
 * caller-supplied Mutex, so blocks sharing it don't update the user info at the same time.
 */
package net.solroza.airtelsc.networking.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.user_info.UserInfo
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError
import retrofit2.Response

internal class UserInfoCacheBlock(
        private val repository: BaseRepository,
        private val apiResponse : suspend () -> Response<UserInfo>,
        private val mutex : Mutex
) : suspend (CoroutineScope) -> ApiResponse<UserInfo>{
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<UserInfo> {
            val apiCall =
                    UserInfoApiCall(apiResponse = apiResponse)

            // From here on apiResponse names this local result, not the constructor's request
            // lambda, which apiCall already holds.
            val apiResponse = try {

                val response = apiCall.invoke()

                if (response.isSuccessful) {

                    ApiResponse(
                            isSuccessful = true,
                            response = response.body()
                    )

                } else {

                    val errorModel =
                            response.errorBody()?.let { ResponseBodyParser.parse(it, FailedResponseModel::class.java) } as? FailedResponseModel

                    // A reason in the parsed error body gives ApiError.OTHERS with that reason as
                    // the message; without one the result is ApiError.COMMON.
                    ApiResponse(
                            isSuccessful = false,
                            result = if (errorModel?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                            message = errorModel?.reason ?: "",
                            resultCode = response.code()
                    )
                }

            } catch (exception : Exception) {
                ApiResponse(isSuccessful = false, result = ErrorMapper.mapException(exception))
            }

            // Reached for successes, error responses and caught exceptions alike.
            mutex.withLock {
                ApiManager.updateUserInfo(apiResponse.response as UserInfo?)
            }

        return apiResponse
    }
}
