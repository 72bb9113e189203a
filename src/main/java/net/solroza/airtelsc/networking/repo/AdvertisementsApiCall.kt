/*
 * Wraps a suspend lambda for the advertisements request; invoking the instance runs it and returns
 * its Retrofit response unchanged.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.advertisements.RobiAdvertisements
import retrofit2.Response

class AdvertisementsApiCall(
    private val apiResponse: suspend () -> Response<RobiAdvertisements>
) {
    suspend operator fun invoke(): Response<RobiAdvertisements> = apiResponse.invoke()
}
