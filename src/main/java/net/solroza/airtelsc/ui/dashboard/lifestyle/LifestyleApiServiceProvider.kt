/*
 * Supplies an ApiService by calling ApiClient.create() on every invocation, acting as a () ->
 * ApiService factory.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.networking.ApiService

internal object LifestyleApiServiceProvider : () -> ApiService {
    override fun invoke(): ApiService {
        return ApiClient.create()
    }
}
