/*
 * Implements one function object that picks one of many small, unrelated behaviours by the integer
 * id fixed at construction. invoke takes one untyped argument, casts it to the type that branch
 * expects, and returns that branch's result, or Unit when the branch only has side effects. The
 * branches run SQL over a SQLiteConnection or SQLiteStatement, set up navigation graphs and
 * arguments, derive or reshape strings, rebuild a TextFieldValue, and forward a value to
 * registered observers. An argument of the wrong type fails with ClassCastException at the cast.
 * Instances hold no state besides id, so one instance per id can be reused.
 */
package app.dispatch

import android.graphics.Bitmap
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.room.util.SQLiteStatementUtil
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.clevertap.android.sdk.network.DownloadedBitmap
import com.google.android.gms.maps.model.StreetViewPanoramaOrientation
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationEntity
import kotlinx.serialization.KSerializer
import java.util.Locale
import java.util.UUID
import com.evnorex.robi_airtel_super_app.ui.navigation.graphs.offersGraph
import unnamed.easyPlanGraph
import unnamed.rechargeGraph
import unnamed.shebaLocatorGraph

/**
 * The id chooses the branch in invoke; any value outside 0 to 28 falls to the else branch, which
 * acts the same as 28.
 */
class ComposableCheckHelper(@JvmField val id: Int) : (Any?) -> Any? {
    /**
     * Branches that only cast, such as 0 to 4, 20, 21 and 28, return Unit and serve only to check
     * the argument's type.
     */
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            p1 as Map<*, *>
            Unit
        }
        1 -> {
            p1 as Pair<*, *>
            Unit
        }
        2 -> {
            p1 as Pair<*, *>
            Unit
        }
        3 -> {
            p1 as Pair<*, *>
            Unit
        }
        4 -> {
            p1 as Pair<*, *>
            Unit
        }
        5 -> {
            p1 as String
            var h: String? = null
            try {
                // nameUUIDFromBytes hashes the UTF-8 bytes into a name-based UUID, so the same
                // string always gives the same UUID text.
                val u = UUID.nameUUIDFromBytes(p1.toByteArray(Charsets.UTF_8))
                h = u.toString()
            } catch (e: InternalError) {
                p1.hashCode().toString()
            }
            // If h is still null, the decimal hashCode of the input is returned instead of a UUID
            // string.
            h ?: p1.hashCode().toString()
        }
        6 -> {
            val _connection = p1 as SQLiteConnection
            // When step() finds no row, the branch returns 0; otherwise the Long count is narrowed
            // to Int.
            _connection.prepare("SELECT COUNT(*) FROM easy_plan_db").use { _stmt ->
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            }
        }
        7 -> {
            val _connection = p1 as SQLiteConnection
            _connection.prepare("DELETE FROM easy_plan_db").use { _stmt -> _stmt.step() }
            Unit
        }
        8 -> {
            val _connection = p1 as SQLiteConnection
            // Counts only rows whose isRead column is 0.
            _connection.prepare("SELECT COUNT(*) FROM notification_db WHERE isRead = 0").use { _stmt ->
                if (_stmt.step()) _stmt.getLong(0).toInt() else 0
            }
        }
        9 -> {
            val _connection = p1 as SQLiteConnection
            _connection.prepare("DELETE FROM notification_db").use { _stmt -> _stmt.step() }
            Unit
        }
        10 -> {
            val _connection = p1 as SQLiteConnection
            val _sql = "SELECT * FROM notification_db ORDER BY date DESC"
            // The statement is closed by use even if a row read throws, and the list is returned
            // from inside the block.
            _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfId = SQLiteStatementUtil.d(_stmt, "id")
                val _columnIndexOfTitle = SQLiteStatementUtil.d(_stmt, "title")
                val _columnIndexOfDescription = SQLiteStatementUtil.d(_stmt, "description")
                val _columnIndexOfDate = SQLiteStatementUtil.d(_stmt, "date")
                val _columnIndexOfIsRead = SQLiteStatementUtil.d(_stmt, "isRead")
                val _columnIndexOfExpiredAt = SQLiteStatementUtil.d(_stmt, "expiredAt")
                val _columnIndexOfButtonText = SQLiteStatementUtil.d(_stmt, "buttonText")
                val _columnIndexOfLinkType = SQLiteStatementUtil.d(_stmt, "linkType")
                val _columnIndexOfLink = SQLiteStatementUtil.d(_stmt, "link")
                val _columnIndexOfImage = SQLiteStatementUtil.d(_stmt, "image")
                // An empty table yields an empty list; rows are added newest first because of
                // ORDER BY date DESC.
                val _result = mutableListOf<NotificationEntity>()
                while (_stmt.step()) {
                    val _item: NotificationEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpTitle: String
                    _tmpTitle = _stmt.q0(_columnIndexOfTitle)
                    val _tmpDescription: String
                    _tmpDescription = _stmt.q0(_columnIndexOfDescription)
                    val _tmpDate: Long
                    _tmpDate = _stmt.getLong(_columnIndexOfDate)
                    val _tmpIsRead: Int
                    _tmpIsRead = _stmt.getLong(_columnIndexOfIsRead).toInt()
                    val _tmpExpiredAt: Long?
                    if (_stmt.isNull(_columnIndexOfExpiredAt)) {
                        _tmpExpiredAt = null
                    } else {
                        _tmpExpiredAt = _stmt.getLong(_columnIndexOfExpiredAt)
                    }
                    val _tmpButtonText: String
                    _tmpButtonText = _stmt.q0(_columnIndexOfButtonText)
                    val _tmpLinkType: String?
                    if (_stmt.isNull(_columnIndexOfLinkType)) {
                        _tmpLinkType = null
                    } else {
                        _tmpLinkType = _stmt.q0(_columnIndexOfLinkType)
                    }
                    val _tmpLink: String?
                    if (_stmt.isNull(_columnIndexOfLink)) {
                        _tmpLink = null
                    } else {
                        _tmpLink = _stmt.q0(_columnIndexOfLink)
                    }
                    val _tmpImage: String?
                    if (_stmt.isNull(_columnIndexOfImage)) {
                        _tmpImage = null
                    } else {
                        _tmpImage = _stmt.q0(_columnIndexOfImage)
                    }
                    // Arguments are positional and must stay in NotificationEntity's constructor
                    // order.
                    _item = NotificationEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpDate,_tmpIsRead,_tmpExpiredAt,_tmpButtonText,_tmpLinkType,_tmpLink,_tmpImage)
                    _result.add(_item)
                }
                _result
            }
        }
        11 -> {
            (p1 as NavGraphBuilder).easyPlanGraph()
            Unit
        }
        12 -> {
            val _connection = p1 as SQLiteConnection
            _connection.prepare("DELETE FROM one_time_consumed_pack").use { _stmt -> _stmt.step() }
            Unit
        }
        13 -> {
            (p1 as NavGraphBuilder).offersGraph()
            Unit
        }
        14 -> {
            (p1 as NavGraphBuilder).rechargeGraph()
            Unit
        }
        15 -> {
            (p1 as NavArgumentBuilder).apply {
                // Declares a nullable string navigation argument, so the route can omit it.
                type = NavType.StringType
                nullable = true
            }
            Unit
        }
        16 -> {
            (p1 as NavArgumentBuilder).apply {
                // Only the type is set here, so the float argument keeps the builder's default
                // nullability.
                type = NavType.FloatType
            }
            Unit
        }
        17 -> {
            (p1 as NavGraphBuilder).shebaLocatorGraph()
            Unit
        }
        18 -> {
            val s = p1 as String
            // Upper-cases only the first character when it is lowercase, for example "offers"
            // becomes "Offers"; an empty string comes back unchanged, and Locale.ROOT keeps the
            // result the same whatever the device locale.
            s.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString()
            }
        }
        19 -> {
            // Forwards the written object to every registered observer while holding the snapshot lock
            synchronized(SnapshotKt.c) {
                val observers = SnapshotKt.i
                // Observers are read by index from SnapshotKt.i, and each one is cast to a
                // one-argument function and called with p1 in list order.
                for (index in 0 until observers.size) {
                    (observers[index] as (Any?) -> Any?).invoke(p1)
                }
            }
            Unit
        }
        20 -> {
            p1 as SnapshotIdSet
            Unit
        }
        21 -> {
            p1 as TypefaceResult.Immutable
            Unit
        }
        22 -> {
            // Restores a TextFieldValue saved as [text, selection]
            val list = p1 as List<Any?>
            // The saved list holds the text state at index 0 and the selection state at index 1.
            val textValue = list[0]
            val textSaver = SaversKt.a
            // A stored null, or false with a saver that is not a NonNullValueClassSaver, counts as
            // absent; the !! then throws rather than build a value without text.
            val text = (if ((textValue == false && textSaver !is NonNullValueClassSaver<*, *>) || textValue == null) {
                null
            } else {
                textSaver.restore(textValue) as AnnotatedString?
            })!!
            val selectionValue = list[1]
            val selectionSaver = SaversKt.p
            // The selection follows the same absent-value rule and also throws through !! when
            // missing.
            val selection = (if ((selectionValue == false && selectionSaver !is NonNullValueClassSaver<*, *>) || selectionValue == null) {
                null
            } else {
                selectionSaver.restore(selectionValue) as TextRange?
            })!!
            // The composition argument is passed as null.
            TextFieldValue(text, selection, null)
        }
        23 -> {
            val _statement = p1 as SQLiteStatement
            // Returns the Boolean from step(), true when a row is available.
            _statement.step()
        }
        24 -> {
            val _statement = p1 as SQLiteStatement
            // Reads the first column of every row as Int; duplicate values collapse in the set,
            // and no rows gives an empty set.
            buildSet {
                while (_statement.step()) {
                    val _item: Int
                    _item = _statement.getLong(0).toInt()
                    add(_item)
                }
            }
        }
        25 -> {
            // The first list element is used as the element serializer; an empty list makes
            // first() throw NoSuchElementException.
            SparseArraySerializer<Any?>((p1 as List<Any?>).first() as KSerializer<Any?>)
        }
        26 -> {
            // The cast selects Java's regex split, which drops trailing empty strings, so
            // "12.3,45.6" gives 2 and true, while "a," gives 1 and "a,b,c" gives 3, both false.
            val splitSize = (p1 as java.lang.String).split(",").size
            if (splitSize == 2) true else false
        }
        27 -> {
            (p1 as DownloadedBitmap).let { bitmapToSave ->
                var data: Pair<Bitmap, ByteArray>? = null
                // Any status other than SUCCESS leaves data null, so the branch returns null.
                if (bitmapToSave.b == DownloadedBitmap.Status.SUCCESS) {
                    // On SUCCESS, a and d are both required; the !! throws if either is null.
                    val bitmap: Bitmap = bitmapToSave.a!!
                    val byteArray: ByteArray = bitmapToSave.d!!
                    data = Pair(bitmap, byteArray)
                }
                data
            }
        }
        28 -> {
            p1 as StreetViewPanoramaOrientation
            Unit
        }
        else -> {
            // Every id without its own branch lands here and only checks that the argument is a
            // StreetViewPanoramaOrientation.
            p1 as StreetViewPanoramaOrientation
            Unit
        }
    }
}
