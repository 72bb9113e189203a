package net.solroza.airtelsc.networking.repo

import accounts.SecondaryAccount
import retrofit2.Response

open class SecondaryAccountsRequest(
    private val apiResponse: suspend () -> Response<SecondaryAccount>
) {
    /**
     * Open for overriding; every invoke calls apiResponse anew and keeps nothing.
     */
    open suspend operator fun invoke() = apiResponse()
}
