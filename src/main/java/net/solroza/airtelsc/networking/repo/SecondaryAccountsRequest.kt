/*
 * Open wrapper that makes a suspending secondary-account request callable; each invoke makes one
 * call and passes its Retrofit Response through.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.secondary_account.SecondaryAccount
import retrofit2.Response

open class SecondaryAccountsRequest(
    private val apiResponse: suspend () -> Response<SecondaryAccount>,

    ) : suspend () -> Response<SecondaryAccount> {
    override suspend fun invoke(): Response<SecondaryAccount> {
        return apiResponse()
    }
}
