/*
 * Declares the suspending Room operations for consumed one-time packs: insert-or-replace, lookup
 * by msisdn or packID, and deletion of one id, several ids or all rows.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy

@Dao
interface OneTimeConsumedPackDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(pack: OneTimeConsumedPackEntity)

    suspend fun getConsumedPacks(msisdn: String): List<OneTimeConsumedPackEntity>

    suspend fun getConsumedPack(packId: Int): OneTimeConsumedPackEntity?

    suspend fun delete(packId: Int)

    suspend fun deleteByIds(packIds: List<Int>)

    suspend fun deleteAll()
}
