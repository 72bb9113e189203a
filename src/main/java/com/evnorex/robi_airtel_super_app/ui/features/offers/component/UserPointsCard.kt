/*
 * Shows a rounded card with the user's picture, name and number on the left, and the loyalty point
 * total above a points label on the right. Profile data comes from the OffersViewModel's profile
 * flow, collected with lifecycle awareness. The points come from a consumer whose action, bound on
 * first composition, runs loyaltyCacher with the same view model. The total is read from the
 * consumer's state, so it appears only once that state holds a response with points.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.common.base.ThemeTextRoles
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.LoyaltyAndCoinResponse
import com.evnorex.robi_airtel_super_app.ui.components.ProfileImage
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.offers.OffersViewModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.loyaltyCacher
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

@Composable
fun UserPointsCard(modifier: Modifier) {
    // Scoped to the nearest ViewModelStoreOwner, so this is the same OffersViewModel instance that
    // other composables under that owner obtain.
    val viewModel = hiltViewModel<OffersViewModel>()
    val profile by viewModel.profileFlow.collectAsStateWithLifecycle()

    val getLoyaltyAndCoinConsumer = autoUserActionConsumer<LoyaltyAndCoinResponse>()

    // Keyed on Unit, the action is bound once each time the card enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        getLoyaltyAndCoinConsumer.bindAction {
            loyaltyCacher(viewModel)
        }
    }

    Box(
        modifier
            .background(outlineColor(), RoundedCornerShape(16.dp))
    ) {
        Row(
            modifier =
                Modifier.padding(
                    vertical = 16.dp,
                    horizontal = 12.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty string is passed while the profile is null or has no picture.
            ProfileImage(
                profile?.displayProfilePicture ?: "",
                modifier = Modifier.size(44.dp)
            )
            // The weight gives this column the width left between the image and the points column,
            // which pushes the points to the end.
            Column(
                Modifier
                    .weight(1f)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // The name and number rows are left out, not shown blank, when the profile or the
                // field is null.
                profile?.displayName?.let { name ->
                    Text(
                        text = name,
                        color = hintColor(),
                        style = ThemeTextRoles.bodyLabelStyle(MaterialTheme, currentComposer)
                    )
                }
                profile?.msisdn?.let { msisdn ->
                    Text(
                        text = msisdn.localizeComposable(),
                        color = rowColor(),
                        style = MaterialTheme.typography.textXsLight
                    )
                }
            }
            Column(horizontalAlignment = Alignment.End) {
                // Reading state.value here makes a new response recompose the card. Nothing is
                // drawn for a null state or null points, while the label below is always shown.
                getLoyaltyAndCoinConsumer.state.value?.points?.let {
                    Text(
                        text = it.formatNumber(),
                        color = hintColor(),
                        style = ThemeTextRoles.bodyLabelStyle(MaterialTheme, currentComposer)
                    )
                }
                Text(
                    text = stringResource(R.string.my_points),
                    color = rowColor(),
                    style = ThemeTextRoles.largeBodyStyle(MaterialTheme, currentComposer)
                )
            }
        }
    }
}
