/*
 * Declares suspend operations for storing, querying and deleting OneTimeConsumedPackEntity rows by
 * msisdn or pack id, in single or bulk form.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
interface OneTimeConsumedPackRepository {
    suspend fun insertPack(pack: OneTimeConsumedPackEntity)
    suspend fun insertAllPacks(packs: List<OneTimeConsumedPackEntity>)
    suspend fun getPacksByMsisdn(msisdn: String): List<OneTimeConsumedPackEntity>
    /**
     * The result is nullable, unlike the list returned by getPacksByMsisdn, so callers must handle
     * an id with no pack.
     */
    suspend fun getPackById(packId: Int): OneTimeConsumedPackEntity?
    suspend fun deletePackById(packId: Int)
    suspend fun deleteAllPacks()
}
