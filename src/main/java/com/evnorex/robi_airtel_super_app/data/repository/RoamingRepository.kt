package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming.LatchPartnerRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming.PassportSubmissionRequestBody
import com.evnorex.robi_airtel_super_app.data.api.dto.request.roaming.PassportSubmissionRequestBodyBParty
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.PassportStatusResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Most results are typed Any? or Flow<*>, so callers must cast them and the compiler checks no
 * result type.
 */
interface RoamingRepository {
    fun observePlans(): Flow<*>
    fun observeLatest(): Flow<*>
    suspend fun fetchPlanDetail(id: String): Any?
    suspend fun saveList(plans: List<*>)

    suspend fun fetchRoamingDetail(eventId: String): Any?

    val passportStatusFlow: StateFlow<*>
    suspend fun fetchPassport(eventId: String): Any?
    suspend fun fetchStatus(): Any?

    suspend fun updateAutoRenewal(enabled: Boolean): Any?
    suspend fun setNotificationsEnabled(enabled: Boolean)
    suspend fun setLatchEnabled(enabled: Boolean)
    suspend fun updatePlanAmount(offerId: String, amount: Float?)
    suspend fun setPassportVisible(visible: Boolean)

    /**
     * Held as an Int, the same type togglePropagation takes. A new collector gets the current
     * value immediately.
     */
    val propagationBsAllowed: StateFlow<Int>
    suspend fun fetchPropagation(): Any?
    suspend fun togglePropagation(bsAllowed: Int)

    suspend fun fetchPartnerOffers(forceRefresh: Boolean): Any?
    suspend fun fetchPartnerStatus(): Any?
    suspend fun saveSelectedOffers(offerIds: Set<*>): Any?
    suspend fun submitPayment(offerId: String, rrn: String, dateTime: String): Any?
    suspend fun latchPartner(body: LatchPartnerRequest)

    suspend fun loadConfig()
    suspend fun fetchLatchStatus(): Any?

    // Default body delegates to fetchStatus()
    suspend fun applyStatusUpdates(): Any? {
        emptyList<Any>()
        return fetchStatus()
    }

    fun reset()

    suspend fun refreshData(countryId: Int, amount: Float?, selections: List<*>)
    suspend fun submitSelections(actions: List<*>): Any?

    fun getPassportStatus(): PassportStatusResponse
    suspend fun submitPassport(body: PassportSubmissionRequestBody): Any?
    suspend fun submitPassportBParty(body: PassportSubmissionRequestBodyBParty): Any?

    suspend fun purchaseBs(amount: Double, offerId: String, reference: String, dryRun: Int): Any?
    suspend fun confirmBsTransaction(offerId: String): Any?

    suspend fun verifyPrhPassport(passportNumber: String, dob: String): Any?
}
