/*
 * Reads and sets the SSO status through a single service call, SSOService.getSSO, which takes the
 * request headers and an optional status value and returns a wrapper whose data field is unwrapped
 * here.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.sso.SsoResponse
import com.evnorex.robi_airtel_super_app.data.api.services.SSOService

class SSORepositoryImpl(
    private val ssoService: SSOService,
) : SSORepository {

    /**
     * Sends null as the status argument; a null response yields null rather than throwing.
     */
    suspend fun getSSoStatus(headers: Map<String, String>): SsoResponse? {
        return ssoService.getSSO(headers, null)?.data
    }

    // The service expects the status as 1 (on) or 0 (off)
    suspend fun setSSoStatus(
        headers: Map<String, String>,
        status: Boolean
    ): SsoResponse? {
        // Uses the same getSSO call as getSSoStatus, differing only in the non-null status
        // argument.
        return ssoService.getSSO(headers, if (status) 1 else 0)?.data
    }
}
