package app.dbqueries

import androidx.navigation.NavDeepLinkDslBuilder
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection

import com.evnorex.robi_airtel_super_app.data.api.commons.ResponseCache
import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackEntity
import com.evnorex.robi_airtel_super_app.data.local_storage.db.search.SearchQueryEntity

/**
 * Single-argument function whose body is chosen by [selector]; [argument] is the captured string value.
 */
class DaoQueryFunction(
    @JvmField val argument: String?,
    @JvmField val selector: Int,
) : Function1<Any?, Any?> {
    /**
     * The input is cast to the type each selector expects, so a mismatched input throws
     * ClassCastException. Selectors 0, 2 and 3 need a non-null argument, since `!!` throws
     * NullPointerException on null.
     */
    override fun invoke(input: Any?): Any? = when (selector) {
        0 -> {
            val statement = (input as SQLiteConnection).prepare("SELECT * FROM one_time_consumed_pack WHERE msisdn = ?")
            try {
                // SQLite bind positions are 1-based, so the single `?` is position 1.
                statement.bindText(1, argument!!)
                val packIdIndex = SQLiteStatementUtil.d(statement, "packID")
                val msisdnIndex = SQLiteStatementUtil.d(statement, "msisdn")
                val purchaseTimestampIndex = SQLiteStatementUtil.d(statement, "purchaseTimestamp")
                val list = ArrayList<OneTimeConsumedPackEntity>()
                while (statement.step()) {
                    // The column is read as a 64-bit value and cut to 32 bits by toInt().
                    val packId = statement.getLong(packIdIndex).toInt()
                    val msisdn = statement.q0(msisdnIndex)
                    val purchaseTimestamp = statement.getLong(purchaseTimestampIndex)
                    list.add(OneTimeConsumedPackEntity(packId, msisdn, purchaseTimestamp))
                }
                list
            } finally {
                statement.close()
            }
        }
        1 -> (input as ResponseCache).url == argument
        2 -> {
            val statement = (input as SQLiteConnection).prepare("select * from searchqueryentity where `searchable`=?")
            try {
                statement.bindText(1, argument!!)
                val idIndex = SQLiteStatementUtil.d(statement, "id")
                val titleIndex = SQLiteStatementUtil.d(statement, "title")
                val isPackTypeIndex = SQLiteStatementUtil.d(statement, "isPackType")
                val searchableIndex = SQLiteStatementUtil.d(statement, "searchable")
                val list = ArrayList<SearchQueryEntity>()
                while (statement.step()) {
                    val id = statement.getLong(idIndex).toInt()
                    val title = statement.q0(titleIndex)
                    // Any non-zero stored value maps to true and 0 maps to false.
                    val isPackType = statement.getLong(isPackTypeIndex).toInt() != 0
                    val searchable = statement.q0(searchableIndex)
                    // The constructor order is title, searchable, id, isPackType, which is not the
                    // column order.
                    list.add(SearchQueryEntity(title, searchable, id, isPackType))
                }
                list
            } finally {
                statement.close()
            }
        }
        3 -> {
            val statement = (input as SQLiteConnection).prepare("delete from searchqueryentity where `title`=?")
            try {
                statement.bindText(1, argument!!)
                // One step runs the delete. Its result is ignored and Unit is returned.
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        // A null argument gives (true, null). A value "x" gives (false, "x").
        4 -> argument?.let { false to it } ?: (true to null)
        else -> {
            (input as NavDeepLinkDslBuilder).d = argument
            Unit
        }
    }
}
