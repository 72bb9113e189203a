/*
 * Fills a lazy list with three fixed rows: the loan profile, the internet offers and the minute
 * offers. All three read the same nullable response and showBalance flag, and all three receive
 * the one shared bottom-sheet state. The class is itself a LazyListScope function, so an instance
 * can be passed directly as a lazy column's content.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density

import com.evnorex.robi_airtel_super_app.data.api.dto.response.loan.LoanResponse

/**
 * The same sheetModel goes to every row, while selectedIndex and density are passed only to the
 * minute row.
 */
class LoanLazyColumnContent(
    private val profile: LoanProfileModel?,
    private val showBalance: Boolean,
    private val response: LoanResponse?,
    private val sheetModel: MutableState<BottomSheetModel?>,
    private val density: Density,
    private val selectedIndex: MutableIntState
) : (LazyListScope) -> Unit {

    override fun invoke(p: LazyListScope) {
        // Items get null keys, so the list keys them by position; the order of these three calls
        // is the on-screen order.
        p.item(key = null, contentType = null, content = { LoanProfileItem(profile, showBalance, response, sheetModel) })
        p.item(key = null, contentType = null, content = { InternetItem(showBalance, response, sheetModel) })
        p.item(key = null, contentType = null, content = { MinuteItem(showBalance, density, response, selectedIndex, sheetModel) })

    }
}
