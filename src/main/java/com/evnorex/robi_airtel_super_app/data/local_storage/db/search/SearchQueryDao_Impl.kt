package com.evnorex.robi_airtel_super_app.data.local_storage.db.search

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.callbacks.LambdaDispatcher
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.CtaLambdaDispatcher
import app.dbqueries.DaoQueryFunction
import kotlinx.coroutines.flow.Flow

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"))
public class SearchQueryDao_Impl(
  __db: RoomDatabase,
) : SearchQueryDao {
  public val __db: RoomDatabase

  public val __insertAdapterOfSearchQueryEntity: EntityInsertAdapter<SearchQueryEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSearchQueryEntity = object : EntityInsertAdapter<SearchQueryEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SearchQueryEntity` (`id`,`title`,`isPackType`,`searchable`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchQueryEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        // SQLite has no boolean type, so the flag is stored as 1 or 0.
        val _tmp: Int = if (entity.isPackType) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindText(4, entity.searchable)
      }
    }
  }

  // Query bodies live in shared lambda classes; the index argument selects the body.
  public override suspend fun insertQuery(query: SearchQueryEntity): Unit {
    performSuspending(__db, false, true, LambdaDispatcher(12, this, query))
  }

  public override suspend fun searchQueries(query: String): List<SearchQueryEntity> =
      performSuspending(__db, true, false, DaoQueryFunction(query, 2)) as List<SearchQueryEntity>

  public override suspend fun deleteAllQueries(): Unit {
    performSuspending(__db, false, true, CtaLambdaDispatcher(10))
  }

  public override suspend fun deleteQuery(query: String): Unit {
    performSuspending(__db, false, true, DaoQueryFunction(query, 3))
  }

  public override fun getAllQueriesFlow(): Flow<List<SearchQueryEntity>> {
    // The flow re-queries and emits again whenever the SearchQueryEntity table is written.
    return createFlow(__db, false, arrayOf("SearchQueryEntity"), CtaLambdaDispatcher(9)) as Flow<List<SearchQueryEntity>>
  }

  public override suspend fun deleteOldQueries(): Unit {
    performSuspending(__db, false, true, CtaLambdaDispatcher(8))
  }

  public override suspend fun saveQuery(
    query: String,
    isPackType: Boolean,
    searchable: String,
  ): Unit {
    // Runs the interface's default body inside one transaction. super@ targets that default, so
    // this is not a recursive call.
    performInTransactionSuspending(__db) {
      super@SearchQueryDao_Impl.saveQuery(query, isPackType, searchable)
    }
  }

  public companion object
}
