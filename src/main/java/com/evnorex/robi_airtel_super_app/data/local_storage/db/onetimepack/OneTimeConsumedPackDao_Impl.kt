package com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import app.db.bind.RowStatementFunction
import app.callbacks.LambdaDispatcher
import app.dbqueries.DaoQueryFunction
import app.dispatch.ActionDispatcher

@Suppress(names = arrayOf("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"))
public class OneTimeConsumedPackDao_Impl(
  __db: RoomDatabase,
) : OneTimeConsumedPackDao {
  public val __db: RoomDatabase

  public val __insertAdapterOfOneTimeConsumedPackEntity:
      EntityInsertAdapter<OneTimeConsumedPackEntity>
  init {
    // The constructor parameter has the same name as the property, so this. is needed to assign
    // the property.
    this.__db = __db
    this.__insertAdapterOfOneTimeConsumedPackEntity = object :
        EntityInsertAdapter<OneTimeConsumedPackEntity>() {
      // The column order here must match the bind indices 1 to 3 below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `one_time_consumed_pack` (`packID`,`msisdn`,`purchaseTimestamp`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OneTimeConsumedPackEntity) {
        // SQLite binds integers as 64-bit, so the Int id is widened to Long.
        statement.bindLong(1, entity.packID.toLong())
        statement.bindText(2, entity.msisdn)
        statement.bindLong(3, entity.purchaseTimestamp)
      }
    }
  }

  // Query bodies live in shared lambda classes; the index argument selects the body.
  public override suspend fun insert(pack: OneTimeConsumedPackEntity): Unit {
    // The arguments mark this as a write (not read-only) that runs inside a transaction.
    performSuspending(__db, false, true, LambdaDispatcher(3, this, pack))
  }

  /**
   * A read-only call with no transaction. The untyped result is cast back to the declared list
   * type.
   */
  public override suspend fun getConsumedPacks(msisdn: String): List<OneTimeConsumedPackEntity> =
      performSuspending(__db, true, false, DaoQueryFunction(msisdn, 0)) as List<OneTimeConsumedPackEntity>

  public override suspend fun getConsumedPack(packId: Int): OneTimeConsumedPackEntity? =
      performSuspending(__db, true, false, RowStatementFunction(packId, 2)) as OneTimeConsumedPackEntity?

  public override suspend fun delete(packId: Int): Unit {
    performSuspending(__db, false, true, RowStatementFunction(packId, 1))
  }

  public override suspend fun deleteByIds(packIds: List<Int>): Unit {
    performSuspending(__db, false, true, LambdaDispatcher(4, this, packIds))
  }

  public override suspend fun deleteAll(): Unit {
    performSuspending(__db, false, true, ActionDispatcher(12))
  }

  public companion object
}
