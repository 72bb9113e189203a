/*
 * Connects callbacks that take many different argument types to one untyped delegate, picking a
 * conversion by caseIndex. Each case casts p1 to the type it expects, may transform or filter it,
 * and then calls delegate at most once. If p1 has the wrong type, the cast throws
 * ClassCastException. A caseIndex outside 0 to 28 falls through to the String path after the when.
 * The result is always Unit, whatever delegate returns.
 */
package app.composeui

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.Method
import com.evnorex.robi_airtel_super_app.data.model.AppTheme
import com.evnorex.robi_airtel_super_app.ui.features.home_page.elite.ui_model.EliteData
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.gift.packGiftCustomization.EditAction
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.uimodel.AccountInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.features.robi_elite.model.LoyaltyProgressUiData
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

/**
 * caseIndex is fixed at construction, so an instance follows the same branch on every call.
 */
class ValueForwarder(
    val delegate: Function1<Any?, Any>,
    val caseIndex: Int
) : Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        when (caseIndex) {
            0 -> {
                val result = p1 as ActivityResult
                // Anything other than RESULT_OK, or a missing data uri, drops the result
                // without calling delegate.
                if (result.resultCode != Activity.RESULT_OK) return Unit
                val uri = result.data?.data ?: return Unit
                delegate(uri)
                return Unit
            }
            1 -> {
                val t = p1 as TextLayoutResult
                // Overflow means more than one laid-out line: one line gives false and two lines
                // give true.
                val overflow = t.lineCount > 1
                delegate(overflow)
                return Unit
            }
            2 -> {
                val info = p1 as LoyaltyProgressUiData
                // Only the title of the loyalty data is forwarded.
                delegate(info.title)
                return Unit
            }
            3 -> {
                val dark = p1 as Boolean
                // true becomes AppTheme.DARK and false becomes AppTheme.LIGHT.
                if (dark) delegate(AppTheme.DARK) else delegate(AppTheme.LIGHT)
                return Unit
            }
            4 -> {
                val pm = p1 as PaymentOption
                delegate(pm)
                return Unit
            }
            5 -> {
                val s = p1 as String
                delegate(s)
                return Unit
            }
            6 -> {
                val b = p1 as Boolean
                delegate(b)
                return Unit
            }
            7 -> {
                val s = p1 as String
                delegate(s)
                return Unit
            }
            8 -> {
                val s = p1 as String
                delegate(s)
                return Unit
            }
            9 -> {
                val tfv = p1 as TextFieldValue
                // Only the text is forwarded; the selection and composition held in the
                // TextFieldValue are dropped.
                delegate(tfv.text)
                return Unit
            }
            10 -> {
                val s = p1 as String
                delegate(s)
                return Unit
            }
            11 -> {
                val m = p1 as Method
                delegate(m)
                return Unit
            }
            12 -> {
                val s = p1 as String
                delegate(s)
                return Unit
            }
            13 -> {
                val b = p1 as Boolean
                delegate(b)
                return Unit
            }
            14 -> {
                val s = p1 as String
                delegate(s)
                return Unit
            }
            15 -> {
                val name = p1 as String
                // A 32-character name is forwarded, while a 33-character one is dropped without
                // calling delegate.
                if (name.length <= 32) delegate(name)
                return Unit
            }
            16 -> {
                val addr = p1 as String
                // Same 32-character limit as case 15.
                if (addr.length <= 32) delegate(addr)
                return Unit
            }
            17 -> {
                val s = p1 as String
                delegate(s)
                return Unit
            }
            18 -> {
                val d = p1 as EliteData
                delegate(d)
                return Unit
            }
            19 -> {
                // Handled the same way as case 0: only RESULT_OK with a non-null data uri reaches
                // delegate.
                val result = p1 as ActivityResult
                if (result.resultCode != Activity.RESULT_OK) return Unit
                val uri = result.data?.data ?: return Unit
                delegate(uri)
                return Unit
            }
            20 -> {
                val intent = p1 as Intent
                delegate(intent)
                return Unit
            }
            21 -> {
                val intent = p1 as Intent
                delegate(intent)
                return Unit
            }
            22 -> {
                val s = p1 as String
                // TextUtils.isDigitsOnly passes "0123" on to delegate, while "12a" is dropped.
                if (TextUtils.isDigitsOnly(s)) delegate(s)
                return Unit
            }
            23 -> {
                val s = p1 as String
                // Same digits-only filter as case 22.
                if (TextUtils.isDigitsOnly(s)) delegate(s)
                return Unit
            }
            24 -> {
                val id = p1 as EditAction
                delegate(id)
                return Unit
            }
            25 -> {
                val intent = p1 as Intent
                delegate(intent)
                return Unit
            }
            26 -> {
                val account = p1 as AccountInfoUiModel
                // The account is wrapped in a one-element list, so delegate receives a List rather
                // than the model.
                val list = listOf<Any?>(account) as List<*>
                delegate(list)
                return Unit
            }
            27 -> {
                val s = p1 as String
                delegate(s)
                return Unit
            }
            28 -> {
                val s = p1 as String
                delegate(s)
                return Unit
            }
        }
        // Every branch returns, so this runs only for an unmatched caseIndex, and p1 must then be
        // a String.
        val s = p1 as String
        delegate(s)
        return Unit
    }
}
