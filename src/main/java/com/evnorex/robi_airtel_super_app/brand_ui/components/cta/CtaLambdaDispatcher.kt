/*
 * Runs one of many small bodies chosen by selector, and each body casts its single argument to the
 * type it expects. Selectors 0 and 1 tint drawn content with a fixed gradient. Selectors 4, 6 and
 * 26 fill a lazy list with shimmer rows, and 7 turns a DataStore corruption into empty
 * preferences. Selectors 8 to 10 run SQL on the SearchQueryEntity table through an
 * SQLiteConnection. Other selectors read a user id or a bundle float, or only cast their input and
 * return Unit, so an argument of the wrong type throws ClassCastException.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.components.cta

import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.evnorex.robi_airtel_super_app.ui.components.ShimmerPlaceholder
import com.evnorex.robi_airtel_super_app.ui.features.usage_history.component.shimmerItemLambda
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanDataItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.data.local_storage.db.search.SearchQueryEntity
import com.evnorex.robi_airtel_super_app.data.model.AppTheme
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.ActiveRateCutterUiData
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayPaymentSelection.components.AutoPayPaymentMethodsSingletons
import kotlin.ranges.IntRange

/**
 * Single-argument lambdas from several call sites, merged into one class; [selector] picks the body.
 */
class CtaLambdaDispatcher(val selector: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            // Registers a selector-1 instance as the draw block. The cast works because a receiver
            // lambda is a Function1 that takes its receiver.
            val scope = p1 as CacheDrawScope
            scope.onDrawWithContent(
                CtaLambdaDispatcher(1) as ContentDrawScope.() -> Unit
            )
        }

        1 -> {
            val drawScope = p1 as ContentDrawScope
            // Content is drawn before the SrcAtop rectangle so that the gradient colours only the
            // content's own pixels.
            drawScope.drawContent()
            drawScope.drawRect(
                Brush.linearGradient(
                    listOf(
                        Color(4293474617L),
                        Color(4286592743L)
                    )
                ), blendMode = BlendMode.SrcAtop
            )
            Unit
        }

        2 -> {
            p1 as LoanDataItem
            Unit
        }
        3 -> {
            p1 as LoanDataItem
            Unit
        }
        4 -> {
            val lazyItem = p1 as LazyListScope
            // Emits six full-width shimmer rows with 16 dp of side padding. The count is fixed and
            // does not depend on any data.
            lazyItem.items(6) {
                ShimmerPlaceholder(Modifier.fillMaxWidth().padding(horizontal = 16.dp))
            }
            Unit
        }
        5 -> {
            p1 as AppTheme
            throw NullPointerException()
        }
        6 -> {
            // The range 1..5 holds five values, so five shimmer rows are emitted. Only the size of
            // the list is used.
            val items = IntRange(1, 5).toList()
            val lazyItem = p1 as LazyListScope
            lazyItem.items(items.size, itemContent = shimmerItemLambda)
            Unit
        }
        7 -> {
            p1 as CorruptionException
            // Returning emptyPreferences lets DataStore replace an unreadable file with an empty
            // store instead of failing.
            emptyPreferences()
        }
        8 -> {
            val _connection = p1 as SQLiteConnection
            // Keeps the five rows with the highest ids and deletes the rest. For example, with ids
            // 1 to 8, ids 1, 2 and 3 are removed. A table of five rows or fewer loses nothing.
            val _stmt: SQLiteStatement = _connection.prepare(
                "DELETE FROM SearchQueryEntity WHERE id NOT IN (SELECT id FROM SearchQueryEntity ORDER BY id DESC LIMIT 5)"
            )
            try {
                _stmt.step()
            } finally {
                // Closing the statement in finally releases it even when step throws.
                _stmt.close()
            }
            Unit
        }
        9 -> {
            val _connection = p1 as SQLiteConnection
            val _stmt: SQLiteStatement =
                _connection.prepare("SELECT * FROM SearchQueryEntity ORDER BY id DESC LIMIT 5")
            try {
                // Column indexes are looked up by name once, before the loop. A missing column
                // throws here rather than leading to a read at a wrong index.
                val _columnIndexOfId: Int =
                    getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfTitle: Int =
                    getColumnIndexOrThrow(_stmt, "title")
                val _columnIndexOfIsPackType: Int =
                    getColumnIndexOrThrow(_stmt, "isPackType")
                val _columnIndexOfSearchable: Int =
                    getColumnIndexOrThrow(_stmt, "searchable")
                val _result: MutableList<SearchQueryEntity> =
                    kotlin.collections.ArrayList<SearchQueryEntity>()
                // Each step moves to the next row, newest id first, until it returns false. At
                // most five entities are collected, and an empty table gives an empty list.
                while (_stmt.step()) {
                    val _item: SearchQueryEntity
                    val _tmpId: Int
                    // The id column is read as a long and narrowed with toInt.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpTitle: String
                    _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                    val _tmpIsPackType: Int
                    _tmpIsPackType = _stmt.getLong(_columnIndexOfIsPackType).toInt()
                    val _tmpSearchable: String
                    _tmpSearchable = _stmt.getText(_columnIndexOfSearchable)
                    // isPackType is stored as an integer column, and any nonzero value maps to
                    // true.
                    _item = SearchQueryEntity(
                        title = _tmpTitle,
                        searchable = _tmpSearchable,
                        id = _tmpId,
                        isPackType = _tmpIsPackType != 0
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        10 -> {
            val _connection = p1 as SQLiteConnection
            // Deletes every row. SQLite table names are case-insensitive, so the lowercase name
            // matches SearchQueryEntity.
            val _stmt: SQLiteStatement = _connection.prepare("delete from searchqueryentity")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
            Unit
        }
        11 -> {
            // Selectors 11 and 12 accept a null profile and then yield null, while selector 13
            // requires a profile.
            val profile = p1 as ProfileResponse?
            profile?.userId
        }
        12 -> {
            val profile = p1 as ProfileResponse?
            profile?.userId
        }
        13 -> {
            val profile = p1 as ProfileResponse
            profile.userId
        }
        14 -> {
            val bundle = p1 as Bundle
            // Bundle.getFloat returns 0.0 when the key is absent or holds a value that is not a
            // float.
            bundle.getFloat("mobile_balance")
        }
        15 -> {
            p1 as String
            // Every string is accepted, whatever its content.
            true
        }
        16 -> {
            p1 as Int
            Unit
        }
        17 -> {
            p1 as Float
            Unit
        }
        18 -> {
            p1 as Float
            Unit
        }
        19 -> {
            p1 as Offer
            Unit
        }
        20 -> {
            p1 as Float
            Unit
        }
        21 -> {
            p1 as Float
            Unit
        }
        22 -> {
            p1 as ActiveRateCutterUiData
            Unit
        }
        23 -> {
            p1 as Boolean
            Unit
        }
        24 -> {
            p1 as List<*>
            Unit
        }
        25 -> {
            p1 as String
            Unit
        }
        26 -> {
            val lazyItem = p1 as LazyListScope
            // Emits four payment-method shimmer rows, each drawn by one shared item block.
            lazyItem.items(
                4,
                itemContent = AutoPayPaymentMethodsSingletons.shimmerPaymentMethodItem
            )
            Unit
        }
        27 -> {
            // A null method is accepted, and the value is only cast and not used otherwise.
            val selectedPaymentMethod = p1 as Method?
            Unit
        }
        28 -> {
            val selectedPaymentMethod = p1 as SavedMethod?
            Unit
        }
        else -> {
            p1 as Boolean
            Unit
        }
    }
}
