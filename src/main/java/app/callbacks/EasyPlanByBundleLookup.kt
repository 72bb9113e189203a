/*
 * Fetches one easy-plan row whose internet, voice, sms, validity and unlimited columns all equal
 * the five values given at construction, and returns it as an EasyPlanEntity, or null when no row
 * matches. The class is itself a function from an open SQLiteConnection to that result, so the
 * query runs only when a caller invokes the instance on a connection. Each call prepares its own
 * statement, binds the values, reads at most one row and closes the statement.
 */
package app.callbacks

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.entity.EasyPlanEntity

class EasyPlanByBundleLookup(
    private val internet: Int,
    private val voice: Int,
    private val sms: Int,
    private val validity: Int,
    private val unlimited: Int
) : (SQLiteConnection) -> EasyPlanEntity?{
    override fun invoke(connection: SQLiteConnection): EasyPlanEntity? {
        // The five placeholders are bound by position in the order written here, so reordering the
        // conditions means changing the bind indices below to match.
        val sql: String = "select * from easy_plan_db where internet=? and voice=? and sms=? and validity=? and unlimited=?"
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            // SQLite placeholder indices start at 1, not 0.
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, internet.toLong())
            _argIndex = 2
            _stmt.bindLong(_argIndex, voice.toLong())
            _argIndex = 3
            _stmt.bindLong(_argIndex, sms.toLong())
            _argIndex = 4
            _stmt.bindLong(_argIndex, validity.toLong())
            _argIndex = 5
            _stmt.bindLong(_argIndex, unlimited.toLong())
            // Column positions are looked up by name because select * fixes no column order; if a
            // named column is absent, this throws instead of returning a partly filled entity.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfValidity: Int = getColumnIndexOrThrow(_stmt, "validity")
            val _columnIndexOfInternet: Int = getColumnIndexOrThrow(_stmt, "internet")
            val _columnIndexOfVoice: Int = getColumnIndexOrThrow(_stmt, "voice")
            val _columnIndexOfSms: Int = getColumnIndexOrThrow(_stmt, "sms")
            val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
            val _columnIndexOfGift: Int = getColumnIndexOrThrow(_stmt, "gift")
            val _columnIndexOfUnlimited: Int = getColumnIndexOrThrow(_stmt, "unlimited")
            val _result: EasyPlanEntity?
            if (_stmt.step()) {
                val _tmpId: Double
                _tmpId = _stmt.getDouble(_columnIndexOfId)
                val _tmpValidity: Int
                // Integer columns are read as Long and narrowed with toInt(), which keeps only the
                // low 32 bits of values outside the Int range.
                _tmpValidity = _stmt.getLong(_columnIndexOfValidity).toInt()
                val _tmpInternet: Int
                _tmpInternet = _stmt.getLong(_columnIndexOfInternet).toInt()
                val _tmpVoice: Int
                _tmpVoice = _stmt.getLong(_columnIndexOfVoice).toInt()
                val _tmpSms: Int
                _tmpSms = _stmt.getLong(_columnIndexOfSms).toInt()
                val _tmpPrice: Float
                // Narrowing price and gift from Double to Float can lose precision on values with
                // many significant digits.
                _tmpPrice = _stmt.getDouble(_columnIndexOfPrice).toFloat()
                val _tmpGift: Float
                _tmpGift = _stmt.getDouble(_columnIndexOfGift).toFloat()
                val _tmpUnlimited: Int
                _tmpUnlimited = _stmt.getLong(_columnIndexOfUnlimited).toInt()
                _result = com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.entity.EasyPlanEntity(_tmpId,_tmpValidity,_tmpInternet,_tmpVoice,_tmpSms,_tmpPrice,_tmpGift,_tmpUnlimited)
            } else {
                // An empty result set gives null rather than an exception.
                _result = null
            }
            return _result
        } finally {
            // Closing in finally releases the statement on a normal return and also when binding,
            // a column lookup or a read throws.
            _stmt.close()
        }
    }
}
