/*
 * Wraps a suspending Retrofit advertisements request as a function object; invoking it runs the
 * supplied lambda.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.advertisements.RobiAdvertisements
import retrofit2.Response

internal class RobiAdvertisementsApiCall(private val apiResponse : suspend () -> Response<RobiAdvertisements>) :
    suspend () -> Response<RobiAdvertisements> {

    override suspend fun invoke() = apiResponse.invoke()
}
