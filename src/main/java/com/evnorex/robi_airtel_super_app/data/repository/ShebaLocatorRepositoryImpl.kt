/*
 * Fetches Sheba locator results by printing the request as JSON to standard output, then passing
 * it, possibly null, unchanged to the API service.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.sheba_locator.ShebaLocatorSearchRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.ShebaLocatorResponse
import com.evnorex.robi_airtel_super_app.data.api.services.ShebaLocatorApiService
import com.evnorex.robi_airtel_super_app.gen_utils.toJsonString
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher

@Singleton
class ShebaLocatorRepositoryImpl
constructor(
   private val shebaLocatorApiService: ShebaLocatorApiService,
    ioDispatcher: CoroutineDispatcher
): ShebaLocatorRepository {
    override suspend fun getShebaLocatorList(request: ShebaLocatorSearchRequest?): ShebaLocatorResponse? {
        println(request?.toJsonString())

        val response = shebaLocatorApiService.getShebaLocatorList(request = request)
        // A null response gives null; otherwise the wrapper's data payload is returned.
        return response?.data
    }
}
