/*
 * Exposes a suspending quick-link call as a callable; invoking it performs one request and hands
 * back the Retrofit Response as is.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.quick_link_model.QuickLinkModel
import retrofit2.Response

class QuickLinkResponseRequest(
    private val apiResponse: suspend () -> Response<QuickLinkModel>,
) : suspend () -> Response<QuickLinkModel> {
    override suspend fun invoke(): Response<QuickLinkModel> {
        return apiResponse()
    }
}
