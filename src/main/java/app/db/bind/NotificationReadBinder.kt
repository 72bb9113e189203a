/*
 * Applied to a connection, prepares one UPDATE, binds isRead and then notificationId by position,
 * runs it once and closes the statement on every path.
 */
package app.db.bind

import androidx.sqlite.SQLiteConnection

/** Sets the read flag of one notification row. */
public class NotificationReadBinder(
    @JvmField val isRead: Int,
    @JvmField val notificationId: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val statement = connection.prepare("UPDATE notification_db SET isRead = ? WHERE id = ?")
        try {
            statement.bindLong(1, isRead.toLong())
            statement.bindLong(2, notificationId.toLong())
            statement.step()
        } finally {
            // Closing in finally releases the statement even when binding or stepping throws.
            statement.close()
        }
    }
}
