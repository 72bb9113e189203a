/*
 * Fills the referral landing screen's lazy list in a fixed order: banner, static header with the
 * link response and navigation, list title, one row per referral item, then footer. An instance
 * can be passed wherever a LazyListScope lambda is expected.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.app_referral.ReferralLinkResponse
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.model.ReferralItemUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

class ReferralLandingLazyListBuilder(val items: ImmutableList<ReferralItemUiModel>, val response: ReferralLinkResponse?, val focusRequester: FocusRequester, val context: Context, val navController: NavHostController): (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        with(scope) {
            item { ReferralLandingBanner() }
            item {
                AppReferralLandingStaticHeader(
                    response, focusRequester, context, navController
                )
            }
            item { ReferralListTitle(items) }
            // isLast is true only for the final row: with three items, only index 2 equals
            // lastIndex. An empty list adds no rows, and the title and footer still appear.
            itemsIndexed(items.list) { index, item ->
                ReferralListItem(item, isLast = index == items.list.lastIndex)
            }
            item { ReferralLandingFooter() }
        }
    }
}
