package com.evnorex.robi_airtel_super_app.data.repository

/**
 * Every call wraps its outcome in Result. The calls that change state carry no payload, only
 * success or failure.
 */
interface AutoPayRepository {
    suspend fun getAutoPayList(): Result<com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayListResponse>
    suspend fun getAutoPayHistory(): Result<com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayHistoryResponse>
    suspend fun setAutoPayEnabled(enabled: Boolean): Result<Unit>
    suspend fun deleteAutoPay(id: Int): Result<Unit>
    suspend fun getSaveAndSubscribeStatus(key: String): Result<com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPaySaveAndSubscribeStatusResponse>
    suspend fun saveAndSubscribeAutoPay(
        request: com.evnorex.robi_airtel_super_app.data.api.dto.request.autopay.AutoPaySaveAndSubscribeRequest
    ): Result<com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPaySaveAndSubscribeResponse>
    /**
     * Takes the same body as saveAndSubscribeAutoPay, but with a nullable id, unlike
     * deleteAutoPay.
     */
    suspend fun updateAutoPay(
        id: Int?,
        request: com.evnorex.robi_airtel_super_app.data.api.dto.request.autopay.AutoPaySaveAndSubscribeRequest
    ): Result<Unit>
}
