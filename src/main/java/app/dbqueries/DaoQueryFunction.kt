/*
 * Runs one of six single-argument actions chosen by selector, each using the captured argument
 * string. Selectors 0 and 2 run a parameterised SELECT on the SQLiteConnection passed as input and
 * map every row into an entity list, and selector 3 runs a DELETE. The others compare a
 * ResponseCache url, wrap the argument in a Pair, or set a deep link's uriPattern. The input must
 * have the type the chosen branch casts to, or invoke throws ClassCastException.
 */
package app.dbqueries

import androidx.navigation.NavDeepLinkDslBuilder
import androidx.room.util.getColumnIndexOrThrow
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
    override fun invoke(input: Any?): Any? = when (selector) {
        0 -> {
            // Branches 0, 2 and 3 need a non-null argument, because the `!!` on the bind throws
            // NullPointerException before any row is read.
            val statement = (input as SQLiteConnection).prepare("SELECT * FROM one_time_consumed_pack WHERE msisdn = ?")
            try {
                statement.bindText(1, argument!!)
                // Column indexes are looked up by name once, before the loop, so a missing column
                // throws here rather than part way through the rows.
                val packIdIndex = getColumnIndexOrThrow(statement, "packID")
                val msisdnIndex = getColumnIndexOrThrow(statement, "msisdn")
                val purchaseTimestampIndex = getColumnIndexOrThrow(statement, "purchaseTimestamp")
                val list = ArrayList<OneTimeConsumedPackEntity>()
                // step returns true once per row, so a query that matches no rows gives an empty
                // list, not null.
                while (statement.step()) {
                    // The stored integer is read as a Long and narrowed with toInt, which keeps
                    // only the low 32 bits; 2147483648 becomes -2147483648.
                    val packId = statement.getLong(packIdIndex).toInt()
                    val msisdn = statement.getText(msisdnIndex)
                    val purchaseTimestamp = statement.getLong(purchaseTimestampIndex)
                    list.add(OneTimeConsumedPackEntity(packId, msisdn, purchaseTimestamp))
                }
                list
            } finally {
                // The finally block closes the statement whether the mapping finishes or throws.
                statement.close()
            }
        }
        // Plain equality, so a null argument matches only a ResponseCache whose url is also null.
        1 -> (input as ResponseCache).url == argument
        2 -> {
            val statement = (input as SQLiteConnection).prepare("select * from searchqueryentity where `searchable`=?")
            try {
                statement.bindText(1, argument!!)
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val titleIndex = getColumnIndexOrThrow(statement, "title")
                val isPackTypeIndex = getColumnIndexOrThrow(statement, "isPackType")
                val searchableIndex = getColumnIndexOrThrow(statement, "searchable")
                val list = ArrayList<SearchQueryEntity>()
                while (statement.step()) {
                    val id = statement.getLong(idIndex).toInt()
                    val title = statement.getText(titleIndex)
                    // Any nonzero stored integer maps to true: 2 gives true and 0 gives false.
                    val isPackType = statement.getLong(isPackTypeIndex).toInt() != 0
                    val searchable = statement.getText(searchableIndex)
                    list.add(SearchQueryEntity(id = id, title = title, isPackType = isPackType, searchable = searchable))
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
                // A single step runs the DELETE, and its Boolean result is not used. A title that
                // matches no rows is not an error.
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        // A non-null argument "abc" gives (false, "abc"). A null argument gives (true, null).
        4 -> argument?.let { false to it } ?: (true to null)
        else -> {
            // The deep link's URI pattern is the captured string
            (input as NavDeepLinkDslBuilder).uriPattern = argument
            Unit
        }
    }
}
