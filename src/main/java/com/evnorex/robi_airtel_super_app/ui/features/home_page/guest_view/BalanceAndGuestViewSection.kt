/*
 * Chooses what the home page shows above its content, based on the user type. Brand users get the
 * full balance section, which receives every view model and the auto-pay alert state passed in.
 * Every other type, including a null type, gets a guest login card. The card's title, description
 * and button come from string resources chosen per type. The card itself decides what the button
 * does, based on whether the button carries a link.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.guest_view

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Button
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.LinkType
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.BalanceSection
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeBalanceViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.AutoPayAlertUiState
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel

@Composable
fun BalanceAndGuestViewSection(
    type: UserType?,
    autoPayAlertUiState: AutoPayAlertUiState,
    closeAutoPlayAlert: () -> Unit,
    modifier: Modifier,
    balanceViewModel: HomeBalanceViewModel,
    csoViewModel: CsoViewModel,
    appGuideStateManager: AppGuideStateManager,
    appGuiderViewModel: HomeAppGuiderViewModel,
    profileViewModel: HomeProfileViewModel
) {
    when (type) {
        UserType.Brand -> {
            BalanceSection(
                modifier,
                autoPayAlertUiState,
                closeAutoPlayAlert,
                balanceViewModel,
                csoViewModel,
                appGuideStateManager,
                appGuiderViewModel,
                profileViewModel
            )
        }

        // The card is padded 16dp horizontally and 16dp on top. Within this branch the inner
        // when's else is reached only by a null type, which yields a card with empty title,
        // description and button label and no link.
        UserType.Guest, UserType.NonBrand, UserType.Partner, null -> GuestLoginCard(
            modifier = modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp), data = when (type) {
                // Guests get a button without a link, which GuestLoginCard treats as a restart at
                // the splash screen.
                UserType.Guest -> GuestLoginCardUiData(
                    title = stringResource(R.string.text_unlock_full_benefits),
                    description = stringResource(R.string.text_login_rabi_app),
                    button = Button(label = stringResource(R.string.word_login), link = null)
                )

                // NonBrand users get a button whose label puts the text_partner string into
                // join_as_a_brand and whose link opens in the in-app browser.
                UserType.NonBrand -> GuestLoginCardUiData(
                    title = stringResource(R.string.text_elite),
                    description = stringResource(R.string.any_other_desc),
                    button = Button(
                        stringResource(R.string.join_as_a_brand, stringResource(R.string.text_partner)),
                        link = Link(LinkType.in_app_browser, stringResource(R.string.url_become_a_partner))
                    )
                )

                // Partners get a link that opens in the external browser instead.
                UserType.Partner -> GuestLoginCardUiData(
                    title = stringResource(R.string.title_any_other_desc),
                    description = stringResource(R.string.desc_any_other_desc),
                    button = Button(
                        stringResource(R.string.button_any_other_desc),
                        link = Link(LinkType.external_browser, stringResource(R.string.url_any_other_desc))
                    )
                )

                else -> GuestLoginCardUiData("", "", button = Button("", link = null))
            }
            )
        }
}
