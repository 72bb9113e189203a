/*
 * Looks up one easy-plan row by id together with its internet, voice, sms and validity values, and
 * returns it as an EasyPlanEntity, or null if nothing matches. Unlike the bundle lookup, unlimited
 * is not used as a filter, although it is still read into the returned entity. The instance acts
 * as a function of an SQLiteConnection, and each invocation prepares, binds, reads and closes its
 * own statement.
 */
package app.callbacks

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.entity.EasyPlanEntity

class EasyPlanByIdLookup(
    private val id: Double,
    private val internet: Int,
    private val voice: Int,
    private val sms: Int,
    private val validity: Int
) : (SQLiteConnection) -> EasyPlanEntity? {
    override fun invoke(connection: SQLiteConnection) : EasyPlanEntity? {
        // Binding order must follow the placeholders here: id first, then internet, voice, sms and
        // validity.
        val sql: String = "select * from easy_plan_db where id=? and internet=? and voice=? and sms=? and validity=?"
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            // id is bound as a Double, so it must equal the stored value exactly; for example,
            // 3.0000001 will not find a row stored as 3.
            _stmt.bindDouble(_argIndex, id)
            _argIndex = 2
            _stmt.bindLong(_argIndex, internet.toLong())
            _argIndex = 3
            _stmt.bindLong(_argIndex, voice.toLong())
            _argIndex = 4
            _stmt.bindLong(_argIndex, sms.toLong())
            _argIndex = 5
            _stmt.bindLong(_argIndex, validity.toLong())
            // Indices are resolved by name before stepping. A missing column throws here.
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
                _tmpValidity = _stmt.getLong(_columnIndexOfValidity).toInt()
                val _tmpInternet: Int
                _tmpInternet = _stmt.getLong(_columnIndexOfInternet).toInt()
                val _tmpVoice: Int
                _tmpVoice = _stmt.getLong(_columnIndexOfVoice).toInt()
                val _tmpSms: Int
                _tmpSms = _stmt.getLong(_columnIndexOfSms).toInt()
                val _tmpPrice: Float
                _tmpPrice = _stmt.getDouble(_columnIndexOfPrice).toFloat()
                val _tmpGift: Float
                _tmpGift = _stmt.getDouble(_columnIndexOfGift).toFloat()
                val _tmpUnlimited: Int
                // unlimited is copied from the stored row as-is, because it plays no part in the
                // match.
                _tmpUnlimited = _stmt.getLong(_columnIndexOfUnlimited).toInt()
                _result = com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.entity.EasyPlanEntity(_tmpId,_tmpValidity,_tmpInternet,_tmpVoice,_tmpSms,_tmpPrice,_tmpGift,_tmpUnlimited)
            } else {
                // When no row matches, the result is null.
                _result = null
            }
            return _result
        } finally {
            // The statement is closed whether the method returns or throws.
            _stmt.close()
        }
    }
}
