/*
 * Turns the contacts confirmed in the picker into an add-family-members request by normalizing
 * each number and then binding one of two actions depending on isLimitReached. Only the branch
 * where the flag is false records a view event to CleverTap and MoEngage, and it binds the
 * fallback action to fallbackConsumer. When the flag is true, the plain action is bound to
 * actionConsumer instead. Both actions receive the view model, the normalized numbers and the nav
 * controller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.domain.normalizeBdPhone
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.my_family.MyFamilyViewModel
import androidx.core.os.bundleOf
import com.google.common.base.ThemeTextRoles
import kotlin.Unit
import kotlin.jvm.functions.Function1

internal class ContactSelectionHandler(
    val actionConsumer: AutoUserActionConsumer<Any?>,
    val analyticsManager: AnalyticsManager,
    val fallbackConsumer: AutoUserActionConsumer<Any?>,
    val isLimitReached: MutableState<Boolean>,
    val viewModel: MyFamilyViewModel,
    val navController: NavHostController,
) : Function1<List<Contact>, Unit> {
    override fun invoke(contacts: List<Contact>) {
        val normalizedNumbers = contacts.map {
            // A contact without a number is normalized from an empty string rather than dropped,
            // so the list keeps one entry per contact.
            normalizeBdPhone(it.number ?: "")
        }
        if (!isLimitReached.value) {
            analyticsManager.trackEvent(
                "view",
                listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage),
                bundleOf(
                    "item_clicks" to "add_family_member",
                    ThemeTextRoles.timestampPair("start_date")
                )
            )
            fallbackConsumer.bindAction(
                AddFamilyMembersFallbackAction(
                    viewModel,
                    normalizedNumbers,
                    navController,
                    null
                )
            )
        } else {
            actionConsumer.bindAction(
                AddFamilyMembersAction(viewModel, normalizedNumbers, navController, null)
            )
        }
    }
}
