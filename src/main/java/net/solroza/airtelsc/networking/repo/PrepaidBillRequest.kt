/*
 * Offers a prepaid-balance request both as a plain function and as a class that is itself a
 * suspend function value, each returning the raw Response.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.CurrentPrepaidBalance
import retrofit2.Response

suspend fun prepaidBillRequest(
    apiResponse: suspend () -> Response<CurrentPrepaidBalance>
): Response<CurrentPrepaidBalance> = apiResponse()

class PrepaidBillRequest(
    private val apiResponse: suspend () -> Response<CurrentPrepaidBalance>,
) : suspend () -> Response<CurrentPrepaidBalance> {
    // Delegates to the wrapped lambda on every invocation.
    override suspend fun invoke(): Response<CurrentPrepaidBalance> {
        return apiResponse()
    }
}
