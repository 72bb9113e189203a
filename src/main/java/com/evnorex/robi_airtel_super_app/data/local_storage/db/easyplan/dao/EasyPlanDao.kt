/*
 * Declares the suspend queries on easy_plan_db: reading the whole table, looking a plan up by id
 * or by its attributes, running a raw query, inserting a batch that replaces existing rows, and
 * deleting every row. Each lookup returns at most one row, or null when nothing matches.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SimpleSQLiteQuery
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.entity.EasyPlanEntity

@Dao
interface EasyPlanDao {

    @Query("SELECT * FROM easy_plan_db")
    suspend fun getAll(): List<EasyPlanEntity>

    /**
     * A null id never matches, because SQL treats id = NULL as unknown, so the lookup returns
     * null.
     */
    @Query("SELECT * FROM easy_plan_db WHERE id = :id")
    suspend fun getById(id: Double?): EasyPlanEntity?

    @RawQuery
    suspend fun rawQuery(query: SimpleSQLiteQuery): List<EasyPlanEntity>

    /**
     * A row whose id already exists is replaced, so inserting a fetched list again overwrites rows
     * instead of duplicating them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(plans: List<EasyPlanEntity>)

    @Query("SELECT * FROM easy_plan_db WHERE id = :id AND internet = :internet AND voice = :voice AND sms = :sms AND validity = :validity")
    suspend fun findMatching(
        id: Double,
        internet: Int,
        voice: Int,
        sms: Int,
        validity: Int
    ): EasyPlanEntity?

    @Query("SELECT * FROM easy_plan_db WHERE internet = :internet AND voice = :voice AND sms = :sms AND validity = :validity AND unlimited = :unlimited")
    suspend fun findByAttributes(
        internet: Int,
        voice: Int,
        sms: Int,
        validity: Int,
        unlimited: Int
    ): EasyPlanEntity?

    @Query("DELETE FROM easy_plan_db")
    suspend fun deleteAll()
}
