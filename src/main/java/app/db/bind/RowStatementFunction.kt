package app.db.bind

import androidx.room.util.SQLiteStatementUtil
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
        // Operations 0 and 1 return Unit. Any other value returns an OneTimeConsumedPackEntity, or
        // null.
        return when (this.operation) {
            0 -> {
                val preparedStatement = connection.S0("DELETE FROM notification_db WHERE id = ?")
                try {
                    preparedStatement.t(1, rowId.toLong())
                    preparedStatement.P0()
                    Unit
                } finally {
                    preparedStatement.close()
                }
            }
            1 -> {
                val preparedStatement = connection.S0("DELETE FROM one_time_consumed_pack WHERE packID = ?")
                try {
                    preparedStatement.t(1, rowId.toLong())
                    preparedStatement.P0()
                    Unit
                } finally {
                    preparedStatement.close()
                }
            }
            else -> {
                val prepare = connection.S0("SELECT * FROM one_time_consumed_pack WHERE packID = ?")
                try {
                    prepare.t(1, rowId.toLong())
                    // Column indices are looked up by name because of SELECT *, so the table's
                    // column order does not matter.
                    val packIdIndex = SQLiteStatementUtil.d(prepare, "packID")
                    val msisdnIndex = SQLiteStatementUtil.d(prepare, "msisdn")
                    val timestampIndex = SQLiteStatementUtil.d(prepare, "purchaseTimestamp")
                    // Only the first matching row is read. When there is none, null is returned.
                    if (prepare.P0()) {
                        // packID is stored as a long and narrowed to Int, so values outside the
                        // Int range wrap.
                        OneTimeConsumedPackEntity(prepare.getLong(packIdIndex).toInt(), prepare.q0(msisdnIndex), prepare.getLong(timestampIndex))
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
