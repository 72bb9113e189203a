/*
 * Implements NotificationDao on a RoomDatabase. Every method gets a connection through
 * performSuspending, prepares its SQL, binds arguments by position and closes the statement in a
 * finally block. Writes run inside a transaction, and reads run read-only without one. Both list
 * reads map rows through readEntity, which relies on the table's column order. insert goes through
 * an adapter whose SQL turns a zero id into a generated one.
 */
package com.evnorex.robi_airtel_super_app.data.local_storage.db.notification

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

@Suppress("UNCHECKED_CAST", "DEPRECATION")
@StabilityInferred(parameters = 0)
class NotificationDao_Impl(
    private val __db: RoomDatabase,
) : NotificationDao {
    private val __insertAdapterOfNotificationEntity =
        object : EntityInsertAdapter<NotificationEntity>() {
            // Binds positions 1 to 10 in the order of the column list in createQuery. Nullable
            // fields bind an explicit NULL, so a missing link or image is stored as NULL rather
            // than as text.
            override fun bind(
                statement: SQLiteStatement,
                entity: NotificationEntity,
            ) {
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.title)
                statement.bindText(3, entity.description)
                statement.bindLong(4, entity.date)
                statement.bindLong(5, entity.isRead.toLong())
                val _tmpExpiredAt: Long? = entity.expiredAt
                if (_tmpExpiredAt == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, _tmpExpiredAt)
                }
                statement.bindText(7, entity.buttonText)
                val _tmpLinkType: String? = entity.linkType
                if (_tmpLinkType == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpLinkType)
                }
                val _tmpLink: String? = entity.link
                if (_tmpLink == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, _tmpLink)
                }
                val _tmpImage: String? = entity.image
                if (_tmpImage == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpImage)
                }
            }

            // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next rowid. An entity
            // built with id 0 gets a new row, while a nonzero id replaces the row that has that
            // id.
            override fun createQuery(): String = "INSERT OR REPLACE INTO `notification_db` (`id`,`title`,`description`,`date`,`isRead`,`expiredAt`,`buttonText`,`linkType`,`link`,`image`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"
        }

    override suspend fun deleteAll() {
        performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true
        ) { connection ->
            val statement = connection.prepare("DELETE FROM notification_db")
            try {
                // One step runs the DELETE, which returns no rows.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun getAllNotifications(): List<NotificationEntity> =
        performSuspending(
            db = this.__db,
            isReadOnly = true,
            inTransaction = false
        ) { connection ->
            val statement = connection.prepare("SELECT * FROM notification_db ORDER BY date DESC")
            try {
                val result = mutableListOf<NotificationEntity>()
                // Rows arrive newest first because of ORDER BY date DESC, and an empty table gives
                // an empty list.
                while (statement.step()) {
                    result.add(readEntity(statement))
                }
                result
            } finally {
                statement.close()
            }
        }

    override suspend fun updateReadStatus(notificationId: Int, isRead: Int) {
        performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true
        ) { connection ->
            val statement = connection.prepare("UPDATE notification_db SET isRead = ? WHERE id = ?")
            try {
                // isRead is stored as a plain integer and no range is enforced here. An id that
                // matches no row changes nothing and raises no error.
                statement.bindLong(1, isRead.toLong())
                statement.bindLong(2, notificationId.toLong())
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    override suspend fun deleteById(id: Int) {
        performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true
        ) { connection ->
            val statement = connection.prepare("DELETE FROM notification_db WHERE id = ?")
            try {
                statement.bindLong(1, id.toLong())
                // A missing id matches no row, so nothing is deleted and no error is raised.
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Writes a single row in a write transaction. An id of 0 creates a new generated row, and an
     * existing id replaces that row.
     */
    override suspend fun insert(entity: NotificationEntity) {
        performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true
        ) { connection ->
            __insertAdapterOfNotificationEntity.insert(connection, entity)
        }
    }

    override suspend fun deleteByIds(ids: List<Int>) {
        // The SQL is built before the transaction starts because its placeholder count depends on
        // the list size. For example, three ids give IN (?,?,?).
        val builder = StringBuilder("DELETE FROM notification_db WHERE id IN (")
        appendPlaceholders(builder, ids.size)
        val sql = builder.append(")").toString()
        performSuspending(
            db = __db,
            isReadOnly = false,
            inTransaction = true
        ) { connection ->
            val statement = connection.prepare(sql)
            try {
                // SQLite parameters are numbered from 1, so index starts at 1 and follows the list
                // order to match each placeholder.
                var index = 1
                for (id in ids) {
                    statement.bindLong(index, id.toLong())
                    index++
                }
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * strftime('%s','now') is evaluated by SQLite when the query runs and gives UTC seconds, so
     * this filter needs expiredAt in seconds. A millisecond value would compare as far in the
     * future.
     */
    override suspend fun getActiveNotifications(): List<NotificationEntity> =
        performSuspending(
            db = this.__db,
            isReadOnly = true,
            inTransaction = false
        ) { connection ->
            val statement = connection.prepare(
                "SELECT * FROM notification_db WHERE expiredAt IS NULL OR expiredAt = 0 OR expiredAt > CAST(strftime('%s', 'now') AS INTEGER) ORDER BY date DESC"
            )
            try {
                val result = mutableListOf<NotificationEntity>()
                while (statement.step()) {
                    result.add(readEntity(statement))
                }
                result
            } finally {
                statement.close()
            }
        }

    companion object {
        // Columns are read in table order, as produced by SELECT *.
        private fun readEntity(statement: SQLiteStatement): NotificationEntity {
            // Adding, removing or reordering the entity's fields shifts these fixed positions, and
            // every read after that change would take the wrong column.
            val _columnIndexOfId: Int = 0
            val _columnIndexOfTitle: Int = 1
            val _columnIndexOfDescription: Int = 2
            val _columnIndexOfDate: Int = 3
            val _columnIndexOfIsRead: Int = 4
            val _columnIndexOfExpiredAt: Int = 5
            val _columnIndexOfButtonText: Int = 6
            val _columnIndexOfLinkType: Int = 7
            val _columnIndexOfLink: Int = 8
            val _columnIndexOfImage: Int = 9
            // id and isRead are read as Long and narrowed with toInt, which keeps the low 32 bits.
            // Each nullable column is checked with isNull before it is read, so a NULL maps to
            // null.
            val _result: NotificationEntity = NotificationEntity(
                id = statement.getLong(_columnIndexOfId).toInt(),
                title = statement.getText(_columnIndexOfTitle),
                description = statement.getText(_columnIndexOfDescription),
                date = statement.getLong(_columnIndexOfDate),
                isRead = statement.getLong(_columnIndexOfIsRead).toInt(),
                expiredAt = if (statement.isNull(_columnIndexOfExpiredAt)) {
                    null
                } else {
                    statement.getLong(
                        _columnIndexOfExpiredAt
                    )
                },
                buttonText = statement.getText(_columnIndexOfButtonText),
                linkType = if (statement.isNull(_columnIndexOfLinkType)) {
                    null
                } else {
                    statement.getText(
                        _columnIndexOfLinkType
                    )
                },
                link = if (statement.isNull(_columnIndexOfLink)) {
                    null
                } else {
                    statement.getText(
                        _columnIndexOfLink
                    )
                },
                image = if (statement.isNull(_columnIndexOfImage)) {
                    null
                } else {
                    statement.getText(
                        _columnIndexOfImage
                    )
                }
            )
            return _result
        }
    }
}
