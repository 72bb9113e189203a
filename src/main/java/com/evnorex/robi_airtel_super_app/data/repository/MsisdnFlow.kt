package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

/**
 * Maps profile emissions to the MSISDN, skipping profiles without one.
 */
private fun profileMsisdnFlow(profile: Flow<ProfileResponse?>): Flow<String> =
    profile.mapNotNull { it?.msisdn }
