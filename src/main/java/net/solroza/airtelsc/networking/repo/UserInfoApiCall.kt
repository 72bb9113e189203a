/*
 * Wraps a suspending Retrofit user-info request as a function object that just runs the lambda.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.user_info.UserInfo
import retrofit2.Response

internal class UserInfoApiCall(private val apiResponse : suspend () -> Response<UserInfo>) :
    suspend () -> Response<UserInfo> {

    override suspend fun invoke() = apiResponse()
}
