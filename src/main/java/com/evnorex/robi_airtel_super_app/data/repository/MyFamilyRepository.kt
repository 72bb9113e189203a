package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.api.dto.request.my_family.SharePackRequest

/**
 * Member ids are String in some calls and Int in others, so callers must pass the type each
 * signature declares. Results are Any? and need a cast.
 */
interface MyFamilyRepository {
    suspend fun getFamilyMembers(): Any?
    suspend fun fetchFamilyBalances(msisdns: List<String?>?): Any?
    suspend fun sharePack(req: SharePackRequest?): Any?
    suspend fun getFamilySummary(): Any?
    suspend fun getFamilyPacks(): Any?
    suspend fun getFamilyMember(id: Int): Any?
    suspend fun setSharedAmount(id: Int?, amount: Float?): Any?
    suspend fun setMemberLimit(id: String, limit: Int): Any?
    suspend fun addFamilyMember(msisdn: String?): Any?
    suspend fun removeFamilyMember(id: String): Any?
    suspend fun removeFamilyMembers(ids: List<Int>): Any?
    suspend fun updateFamilyMember(id: String, msisdn: String?): Any?
    suspend fun getPendingInvites(): Any?
    suspend fun acceptInvite(id: String, msisdn: String): Any?
    suspend fun rejectInvite(id: String, msisdn: String): Any?
    suspend fun getFamilyHistory(): Any?
    suspend fun deleteFamilyMembers(ids: List<Int>): Any?
}
