/*
 * Declares Room access to stored search queries: insert, exact lookup by searchable key, deletion
 * by title or of all rows, a live Flow of the latest entries, and pruning of older ones. saveQuery
 * combines the insert and the pruning.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage.db.search

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchQueryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuery(query: SearchQueryEntity)

    suspend fun searchQueries(query: String): List<SearchQueryEntity>

    suspend fun deleteAllQueries()

    suspend fun deleteQuery(query: String)

    fun getAllQueriesFlow(): Flow<List<SearchQueryEntity>>

    suspend fun deleteOldQueries()

    @Transaction
    suspend fun saveQuery(
        query: String,
        isPackType: Boolean,
        searchable: String,
    ) {
        insertQuery(
            SearchQueryEntity(
                title = query,
                searchable = searchable,
                isPackType = isPackType,
            ),
        )
        // Pruning runs after the insert so the new row counts toward the rows that are kept.
        deleteOldQueries()
    }
}
