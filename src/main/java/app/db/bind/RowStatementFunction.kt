/*
 * Holds a row key and an operation code, and when applied to a connection prepares exactly one
 * statement, binds the key as its only parameter, runs it and closes it in a finally block. The
 * two delete branches return Unit after a single step. The lookup branch maps the first matching
 * row into a OneTimeConsumedPackEntity, or returns null when no row matches.
 */
package app.db.bind

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackEntity

/**
 * Runs a single-row statement keyed by [rowId]: 0 deletes a notification,
 * 1 deletes a consumed pack, anything else loads a consumed pack.
 */
public class RowStatementFunction(
    @JvmField val rowId: Int,
    @JvmField val operation: Int
) : (SQLiteConnection) -> Any? {

    override fun invoke(connection: SQLiteConnection): Any? {
        return when (this.operation) {
            0 -> {
                val preparedStatement = connection.prepare("DELETE FROM notification_db WHERE id = ?")
                try {
                    preparedStatement.bindLong(1, rowId.toLong())
                    preparedStatement.step()
                    // Unit is the value of the branch, so callers of either delete get Unit back
                    // rather than null.
                    Unit
                } finally {
                    preparedStatement.close()
                }
            }
            1 -> {
                val preparedStatement = connection.prepare("DELETE FROM one_time_consumed_pack WHERE packID = ?")
                try {
                    preparedStatement.bindLong(1, rowId.toLong())
                    preparedStatement.step()
                    Unit
                } finally {
                    preparedStatement.close()
                }
            }
            else -> {
                val prepare = connection.prepare("SELECT * FROM one_time_consumed_pack WHERE packID = ?")
                try {
                    prepare.bindLong(1, rowId.toLong())
                    // Indices come from the statement's result columns before any step, and a
                    // missing column throws here instead of reading the wrong slot.
                    val packIdIndex = getColumnIndexOrThrow(prepare, "packID")
                    val msisdnIndex = getColumnIndexOrThrow(prepare, "msisdn")
                    val timestampIndex = getColumnIndexOrThrow(prepare, "purchaseTimestamp")
                    // Only the first row is read. When step returns false no pack has this packID,
                    // so for example rowId 42 with no such row yields null.
                    if (prepare.step()) {
                        // packID is read as a long and narrowed with toInt, while
                        // purchaseTimestamp stays a long.
                        OneTimeConsumedPackEntity(prepare.getLong(packIdIndex).toInt(), prepare.getText(msisdnIndex), prepare.getLong(timestampIndex))
                    } else {
                        null
                    }
                } finally {
                    prepare.close()
                }
            }
        }
    }
}
