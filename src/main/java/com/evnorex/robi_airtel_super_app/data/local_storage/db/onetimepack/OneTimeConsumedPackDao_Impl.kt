/*
 * Implements OneTimeConsumedPackDao against the one_time_consumed_pack table with hand-written SQL
 * run on Room connections. Every method goes through performSuspending. Reads ask for a read-only
 * connection without a transaction, while the insert and deletes ask for a writable one inside a
 * transaction. Each prepared statement is closed in a finally block, so a failing bind or step
 * still releases it. Query rows become entities through the shared read helper, and inserts go
 * through one adapter built in the constructor.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"))
public class OneTimeConsumedPackDao_Impl(
  __db: RoomDatabase,
) : OneTimeConsumedPackDao {
  public val __db: RoomDatabase

  public val __insertAdapterOfOneTimeConsumedPackEntity:
      EntityInsertAdapter<OneTimeConsumedPackEntity>
  init {
    this.__db = __db
    // Built once in init and reused for every insert; the adapter prepares createQuery, binds the
    // entity and steps the statement.
    this.__insertAdapterOfOneTimeConsumedPackEntity = object :
        EntityInsertAdapter<OneTimeConsumedPackEntity>() {
      // With OR REPLACE, a row that clashes on a unique key replaces the stored row instead of
      // making the insert fail.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `one_time_consumed_pack` (`packID`,`msisdn`,`purchaseTimestamp`) VALUES (?,?,?)"

      // Bind positions are 1-based and follow the column order in the query: packID, msisdn,
      // purchaseTimestamp.
      protected override fun bind(statement: SQLiteStatement, entity: OneTimeConsumedPackEntity) {
        statement.bindLong(1, entity.packID.toLong())
        statement.bindText(2, entity.msisdn)
        statement.bindLong(3, entity.purchaseTimestamp)
      }
    }
  }

  public override suspend fun insert(pack: OneTimeConsumedPackEntity): Unit {
    // false, true: a writable connection, run inside a transaction.
    performSuspending(__db, false, true) { connection ->
      __insertAdapterOfOneTimeConsumedPackEntity.insert(connection, pack)
    }
  }

  /**
   * A read-only call with no transaction.
   */
  public override suspend fun getConsumedPacks(msisdn: String): List<OneTimeConsumedPackEntity> =
      performSuspending(__db, true, false) { connection ->
        val statement = connection.prepare("SELECT * FROM one_time_consumed_pack WHERE msisdn = ?")
        try {
          statement.bindText(1, msisdn)
          val result = ArrayList<OneTimeConsumedPackEntity>()
          while (statement.step()) {
            result.add(read(statement))
          }
          result
        } finally {
          statement.close()
        }
      }

  public override suspend fun getConsumedPack(packId: Int): OneTimeConsumedPackEntity? =
      performSuspending(__db, true, false) { connection ->
        val statement = connection.prepare("SELECT * FROM one_time_consumed_pack WHERE packID = ?")
        try {
          statement.bindLong(1, packId.toLong())
          // Only the first matching row is read; with no match the result is null.
          if (statement.step()) read(statement) else null
        } finally {
          statement.close()
        }
      }

  public override suspend fun delete(packId: Int): Unit {
    performSuspending(__db, false, true) { connection ->
      val statement = connection.prepare("DELETE FROM one_time_consumed_pack WHERE packID = ?")
      try {
        statement.bindLong(1, packId.toLong())
        statement.step()
      } finally {
        statement.close()
      }
    }
  }

  public override suspend fun deleteByIds(packIds: List<Int>): Unit {
    val sql = StringBuilder("DELETE FROM one_time_consumed_pack WHERE packID IN (")
    // One placeholder per id, so ids [3, 7] give IN (?,?), and the loop below binds 3 at index 1
    // and 7 at index 2.
    appendPlaceholders(sql, packIds.size)
    sql.append(")")
    performSuspending(__db, false, true) { connection ->
      val statement = connection.prepare(sql.toString())
      try {
        packIds.forEachIndexed { index, id -> statement.bindLong(index + 1, id.toLong()) }
        // A single step runs the delete, since it returns no rows.
        statement.step()
      } finally {
        statement.close()
      }
    }
  }

  public override suspend fun deleteAll(): Unit {
    performSuspending(__db, false, true) { connection ->
      val statement = connection.prepare("DELETE FROM one_time_consumed_pack")
      try {
        statement.step()
      } finally {
        statement.close()
      }
    }
  }

  // Columns are looked up by name because of SELECT *.
  private fun read(statement: SQLiteStatement): OneTimeConsumedPackEntity =
      OneTimeConsumedPackEntity(
        statement.getLong(getColumnIndexOrThrow(statement, "packID")).toInt(),
        statement.getText(getColumnIndexOrThrow(statement, "msisdn")),
        statement.getLong(getColumnIndexOrThrow(statement, "purchaseTimestamp"))
      )

  public companion object
}
