/*
 * Persists and reads one-time consumed pack records by forwarding each call to the DAO inside
 * withContext on the injected dispatcher. It keeps no state beyond the DAO and dispatcher.
 */
package com.evnorex.robi_airtel_super_app.data.repository

import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackDao
import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class OneTimeConsumedPackRepositoryImpl(
    private val dao: OneTimeConsumedPackDao,
    private val ioDispatcher: CoroutineDispatcher
) : OneTimeConsumedPackRepository {
    override suspend fun insertPack(pack: OneTimeConsumedPackEntity) {
        withContext(ioDispatcher){
            dao.insert(pack)
        }
    }
    override suspend fun insertAllPacks(packs: List<OneTimeConsumedPackEntity>) = withContext(ioDispatcher){
            // Packs are inserted one dao.insert call at a time in list order, and an empty list
            // makes no DAO call.
            packs.forEach { dao.insert(it) }
        }
    /**
     * The return type is inferred from what the DAO returns, so changing the DAO signature changes
     * this method's type too.
     */
    override suspend fun getPacksByMsisdn(msisdn: String) = withContext(ioDispatcher){
            dao.getConsumedPacks(msisdn)
        }
    override suspend fun getPackById(packId: Int) = withContext(ioDispatcher){
            dao.getConsumedPack(packId)
        }
    override suspend fun deletePackById(packId: Int) = withContext(ioDispatcher){
            dao.delete(packId)
        }
    override suspend fun deleteAllPacks() = withContext(ioDispatcher){
            dao.deleteAll()
        }
}
