/*
 * Implements SearchQueryDao with Room connections, keeping a short history of search queries in
 * the SearchQueryEntity table. Writes run through performSuspending on a writable connection
 * inside a transaction, and reads run on a read-only one. getAllQueriesFlow builds a Flow that
 * re-runs its query whenever that table changes. saveQuery wraps the interface's default body in
 * one transaction, so the insert and the pruning succeed or fail together.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage.db.search

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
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
      // nullif(?, 0) turns the default id 0 into NULL, so SQLite assigns the next rowid; a
      // non-zero id is stored as given and can replace an existing row.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SearchQueryEntity` (`id`,`title`,`isPackType`,`searchable`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchQueryEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.title)
        // Booleans are stored as the integers 1 and 0.
        val _tmp: Int = if (entity.isPackType) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        statement.bindText(4, entity.searchable)
      }
    }
  }

  public override suspend fun insertQuery(query: SearchQueryEntity): Unit {
    performSuspending(__db, false, true) { connection ->
      __insertAdapterOfSearchQueryEntity.insert(connection, query)
    }
  }

  public override suspend fun searchQueries(query: String): List<SearchQueryEntity> =
      performSuspending(__db, true, false) { connection ->
        val statement = connection.prepare("select * from searchqueryentity where `searchable`=?")
        try {
          statement.bindText(1, query)
          readAll(statement)
        } finally {
          statement.close()
        }
      }

  public override suspend fun deleteAllQueries(): Unit {
    performSuspending(__db, false, true) { connection -> execute(connection, "delete from searchqueryentity") }
  }

  public override suspend fun deleteQuery(query: String): Unit {
    performSuspending(__db, false, true) { connection ->
      val statement = connection.prepare("delete from searchqueryentity where `title`=?")
      try {
        statement.bindText(1, query)
        statement.step()
      } finally {
        statement.close()
      }
    }
  }

  public override fun getAllQueriesFlow(): Flow<List<SearchQueryEntity>> {
    // The table name tells Room which changes should re-emit; false runs the query without a
    // transaction.
    return createFlow(__db, false, arrayOf("SearchQueryEntity")) { connection ->
      val statement = connection.prepare("SELECT * FROM SearchQueryEntity ORDER BY id DESC LIMIT 5")
      try {
        readAll(statement)
      } finally {
        statement.close()
      }
    }
  }

  public override suspend fun deleteOldQueries(): Unit {
    performSuspending(__db, false, true) { connection ->
      execute(connection, "DELETE FROM SearchQueryEntity WHERE id NOT IN (SELECT id FROM SearchQueryEntity ORDER BY id DESC LIMIT 5)")
    }
  }

  private fun execute(connection: SQLiteConnection, sql: String) {
    val statement = connection.prepare(sql)
    try {
      statement.step()
    } finally {
      statement.close()
    }
  }

  // Any non-zero stored flag reads as true.
  private fun readAll(statement: SQLiteStatement): List<SearchQueryEntity> {
    // Indexes are resolved once before the loop, by name because the queries use SELECT *.
    val id = getColumnIndexOrThrow(statement, "id")
    val title = getColumnIndexOrThrow(statement, "title")
    val isPackType = getColumnIndexOrThrow(statement, "isPackType")
    val searchable = getColumnIndexOrThrow(statement, "searchable")
    val result = ArrayList<SearchQueryEntity>()
    while (statement.step()) {
      result.add(
        SearchQueryEntity(
          id = statement.getLong(id).toInt(),
          title = statement.getText(title),
          isPackType = statement.getLong(isPackType).toInt() != 0,
          searchable = statement.getText(searchable)
        )
      )
    }
    return result
  }

  public override suspend fun saveQuery(
    query: String,
    isPackType: Boolean,
    searchable: String,
  ): Unit {
    performInTransactionSuspending(__db) {
      // Calls the interface's default body, which inserts and then prunes, inside the transaction
      // opened above.
      super@SearchQueryDao_Impl.saveQuery(query, isPackType, searchable)
    }
  }

  public companion object
}
