/*
 * Declares one suspending lookup of Sheba locator results for an optional search request, with a
 * nullable result.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.sheba_locator.ShebaLocatorSearchRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.ShebaLocatorResponse

interface ShebaLocatorRepository {
    suspend fun getShebaLocatorList(request: ShebaLocatorSearchRequest?): ShebaLocatorResponse?
}
