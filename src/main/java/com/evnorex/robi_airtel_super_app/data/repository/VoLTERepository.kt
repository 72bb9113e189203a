package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.volte.EnableDisableSimVoLTERequest

/**
 * All four calls suspend and declare no return value.
 */
interface VoLTERepository {
	suspend fun getVoLTEConfig()
	suspend fun getVoLTEDetails()
	suspend fun getVoLTEStatus()
	suspend fun setSimVoLTEStatus(body: EnableDisableSimVoLTERequest)
}
