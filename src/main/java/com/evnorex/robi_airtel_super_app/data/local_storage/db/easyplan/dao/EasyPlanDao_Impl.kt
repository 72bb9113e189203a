/*
 * Implements EasyPlanDao on a RoomDatabase. Each method runs its SQL inside performSuspending,
 * which supplies a connection, and every read maps rows back through the shared readEntity. Reads
 * run read-only outside a transaction, while insertAll and deleteAll run as writes inside one
 * transaction. Each prepared statement is closed in a finally block, so it is released even when
 * binding or stepping throws. The single-row lookups keep only the first row that step yields.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndex
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.db.SimpleSQLiteQuery
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.entity.EasyPlanEntity

@Suppress("UNCHECKED_CAST", "DEPRECATION")
@StabilityInferred(parameters = 0)
class EasyPlanDao_Impl(
    private val __db: RoomDatabase,
) : EasyPlanDao {
    /**
     * Binds one entity to the insert statement. Positions 1 to 8 must follow the column list in
     * createQuery, so reordering either side writes values into the wrong columns.
     */
    private val __insertAdapterOfEasyPlanEntity =
        object : EntityInsertAdapter<EasyPlanEntity>() {
            override fun bind(
                statement: SQLiteStatement,
                entity: EasyPlanEntity,
            ) {
                statement.bindDouble(1, entity.id)
                statement.bindLong(2, entity.validity.toLong())
                statement.bindLong(3, entity.internet.toLong())
                statement.bindLong(4, entity.voice.toLong())
                statement.bindLong(5, entity.sms.toLong())
                // Price and gift are widened from Float to Double for storage. For example, 9.99f
                // is stored as 9.989999771118164 and narrows back to 9.99f when read.
                statement.bindDouble(6, entity.price.toDouble())
                statement.bindDouble(7, entity.gift.toDouble())
                statement.bindLong(8, entity.unlimited.toLong())
            }

            // INSERT OR REPLACE removes any existing row with the same id before inserting, so the
            // newest values win.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `easy_plan_db` (`id`,`validity`,`internet`,`voice`,`sms`,`price`,`gift`,`unlimited`) VALUES (?,?,?,?,?,?,?,?)"
        }

    override suspend fun getAll(): List<EasyPlanEntity> =
        performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false
        ) { connection ->
            val statement = connection.prepare("SELECT * FROM easy_plan_db")
            try {
                val result = mutableListOf<EasyPlanEntity>()
                // step returns true while a row is available, so the loop collects every row in
                // the order SQLite yields them, and an empty table gives an empty list.
                while (statement.step()) {
                    result.add(readEntity(statement))
                }
                result
            } finally {
                statement.close()
            }
        }

    override suspend fun getById(id: Double?): EasyPlanEntity? =
        performSuspending(
            db = __db,
            isReadOnly = true,
            inTransaction = false
        ) { connection ->
            val statement = connection.prepare("SELECT * FROM easy_plan_db WHERE id = ?")
            try {
                // A null id binds SQL NULL, which makes the WHERE clause unknown for every row, so
                // the result is null.
                if (id == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindDouble(1, id)
                }
                if (statement.step()) readEntity(statement) else null
            } finally {
                statement.close()
            }
        }

    override suspend fun rawQuery(query: SimpleSQLiteQuery): List<EasyPlanEntity> {
        // copyFrom takes the caller's SQL and its bound arguments before the suspend block runs.
        // The binding function then replays those arguments onto the newly prepared statement.
        val sqLiteQuery: RoomSQLiteQuery = RoomSQLiteQuery.copyFrom(query)
        val sql = sqLiteQuery.sql
        val roomRawQuery: RoomRawQuery = sqLiteQuery.toRoomRawQuery()
        return performSuspending(
            db = this.__db,
            isReadOnly = true,
            inTransaction = false
        ) { connection ->
            val statement = connection.prepare(sql)
            try {
                roomRawQuery.getBindingFunction().invoke(statement)
                val result = mutableListOf<EasyPlanEntity>()
                while (statement.step()) {
                    // A raw query may select any set of columns, which is why readEntity looks up
                    // each column index by name rather than by position.
                    result.add(readEntity(statement))
                }
                result
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun insertAll(plans: List<EasyPlanEntity>) {
        // The whole list is written in one write transaction, so an exception on any row rolls
        // back the rows inserted before it. An empty list writes nothing.
        performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true
        ) { connection ->
            __insertAdapterOfEasyPlanEntity.insert(connection, plans)
        }
    }

    override suspend fun findMatching(
        id: Double,
        internet: Int,
        voice: Int,
        sms: Int,
        validity: Int
    ): EasyPlanEntity? =
        performSuspending(
            db = this.__db,
            isReadOnly = true,
            inTransaction = false
        ) { connection ->
            val statement = connection.prepare(
                "SELECT * FROM easy_plan_db WHERE id = ? AND internet = ? AND voice = ? AND sms = ? AND validity = ?"
            )
            try {
                statement.bindDouble(1, id)
                statement.bindLong(2, internet.toLong())
                statement.bindLong(3, voice.toLong())
                statement.bindLong(4, sms.toLong())
                statement.bindLong(5, validity.toLong())
                // Because id is the primary key, at most one row can match. The extra attribute
                // checks turn a stored plan whose counts differ into a null result.
                if (statement.step()) readEntity(statement) else null
            } finally {
                statement.close()
            }
        }

    override suspend fun findByAttributes(
        internet: Int,
        voice: Int,
        sms: Int,
        validity: Int,
        unlimited: Int
    ): EasyPlanEntity? =
        performSuspending(
            db = this.__db,
            isReadOnly = true,
            inTransaction = false
        ) { connection ->
            val statement = connection.prepare(
                "SELECT * FROM easy_plan_db WHERE internet = ? AND voice = ? AND sms = ? AND validity = ? AND unlimited = ?"
            )
            try {
                statement.bindLong(1, internet.toLong())
                statement.bindLong(2, voice.toLong())
                statement.bindLong(3, sms.toLong())
                statement.bindLong(4, validity.toLong())
                statement.bindLong(5, unlimited.toLong())
                // Several plans may share these five values. With no ORDER BY, only the first row
                // SQLite yields is returned, and which row that is is not fixed.
                if (statement.step()) readEntity(statement) else null
            } finally {
                statement.close()
            }
        }

    override suspend fun deleteAll() {
        performSuspending(
            db = this.__db,
            isReadOnly = false,
            inTransaction = true
        ) { connection ->
            val statement = connection.prepare("DELETE FROM easy_plan_db")
            try {
                // A single step runs the DELETE. It produces no rows, so its return value is
                // ignored.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    companion object {
        // Missing columns fall back to zero values.
        private fun readEntity(statement: SQLiteStatement): EasyPlanEntity {
            // getColumnIndex returns -1 when the result has no column of that name, and that value
            // selects the zero default in the branches below.
            val _columnIndexOfId: Int = getColumnIndex(statement, "id")
            val _columnIndexOfValidity: Int = getColumnIndex(statement, "validity")
            val _columnIndexOfInternet: Int = getColumnIndex(statement, "internet")
            val _columnIndexOfVoice: Int = getColumnIndex(statement, "voice")
            val _columnIndexOfSms: Int = getColumnIndex(statement, "sms")
            val _columnIndexOfPrice: Int = getColumnIndex(statement, "price")
            val _columnIndexOfGift: Int = getColumnIndex(statement, "gift")
            val _columnIndexOfUnlimited: Int = getColumnIndex(statement, "unlimited")
            val _tmpId: Double
            if (_columnIndexOfId == -1) {
                _tmpId = 0.0
            } else {
                _tmpId = statement.getDouble(_columnIndexOfId)
            }
            val _tmpValidity: Int
            if (_columnIndexOfValidity == -1) {
                _tmpValidity = 0
            } else {
                // Integer columns are read as Long and narrowed with toInt, which keeps only the
                // low 32 bits. A stored 4294967297 reads back as 1.
                _tmpValidity = statement.getLong(_columnIndexOfValidity).toInt()
            }
            val _tmpInternet: Int
            if (_columnIndexOfInternet == -1) {
                _tmpInternet = 0
            } else {
                _tmpInternet = statement.getLong(_columnIndexOfInternet).toInt()
            }
            val _tmpVoice: Int
            if (_columnIndexOfVoice == -1) {
                _tmpVoice = 0
            } else {
                _tmpVoice = statement.getLong(_columnIndexOfVoice).toInt()
            }
            val _tmpSms: Int
            if (_columnIndexOfSms == -1) {
                _tmpSms = 0
            } else {
                _tmpSms = statement.getLong(_columnIndexOfSms).toInt()
            }
            val _tmpPrice: Float
            if (_columnIndexOfPrice == -1) {
                _tmpPrice = 0.0f
            } else {
                _tmpPrice = statement.getDouble(_columnIndexOfPrice).toFloat()
            }
            val _tmpGift: Float
            if (_columnIndexOfGift == -1) {
                _tmpGift = 0.0f
            } else {
                _tmpGift = statement.getDouble(_columnIndexOfGift).toFloat()
            }
            val _tmpUnlimited: Int
            if (_columnIndexOfUnlimited == -1) {
                _tmpUnlimited = 0
            } else {
                _tmpUnlimited = statement.getLong(_columnIndexOfUnlimited).toInt()
            }
            return EasyPlanEntity(
                id = _tmpId,
                validity = _tmpValidity,
                internet = _tmpInternet,
                voice = _tmpVoice,
                sms = _tmpSms,
                price = _tmpPrice,
                gift = _tmpGift,
                unlimited = _tmpUnlimited
            )
        }
    }
}
