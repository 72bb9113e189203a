package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.CurrentPrepaidBalance
import retrofit2.Response

/**
 * Each call goes straight to apiResponse, with no error handling or caching.
 */
class PrepaidBillRequest(
    private val apiResponse: suspend () -> Response<CurrentPrepaidBalance>,
) : suspend () -> Response<CurrentPrepaidBalance> {
    override suspend fun invoke(): Response<CurrentPrepaidBalance> {
        return apiResponse()
    }
}
