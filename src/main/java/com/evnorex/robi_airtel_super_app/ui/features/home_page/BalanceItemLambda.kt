/*
 * Lazy list item content that shows the balance or guest section in a Column and, from the first
 * item only, reports a width-to-bottom ratio through aspectRatioState. Each composition reads the
 * optional user type and the auto-pay alert state, so a change in either redraws the item. The
 * placement callback and the close action are wrapped in remember, so they are rebuilt only when
 * their keys change.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.Density
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.HomeBalanceViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.appguider.HomeAppGuiderViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.cso.CsoViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.guest_view.BalanceAndGuestViewSection
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.AutoPayAlertUiState
import com.evnorex.robi_airtel_super_app.ui.features.home_page.profile.HomeProfileViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The index is the item's position in the list and decides whether this item writes the ratio at
 * all.
 */
internal class BalanceItemLambda(
    private val userTypeState: State<UserType?>?,
    private val aspectRatioState: MutableFloatState,
    private val density: Density,
    private val index: Int,
    private val coroutineScope: CoroutineScope,
    private val profileViewModel: HomeProfileViewModel,
    private val balanceViewModel: HomeBalanceViewModel,
    private val csoViewModel: CsoViewModel,
    private val appGuideStateManager: AppGuideStateManager,
    private val appGuiderViewModel: HomeAppGuiderViewModel,
    private val autoPayAlertState: State<AutoPayAlertUiState>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A missing userTypeState gives null, and that null is passed to the section as is, with
        // no Guest fallback.
        val userType = userTypeState?.value
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            content = {
                val balanceCardModifier = Modifier.onPlaced(
                    remember(aspectRatioState, density, index) {
                        // The profile background reaches down to the middle of the balance card:
                        // its width-to-height ratio is taken from where the card is placed.
                        { coordinates: LayoutCoordinates ->
                            val bottom = coordinates.positionInParent().y + coordinates.size.height / 2f
                            // Only the first item writes the ratio. The positive check skips a
                            // card whose middle sits at or above the parent's top edge, which
                            // would otherwise give a division by zero or a negative ratio.
                            if (index == 0 && bottom > 0f) {
                                // An Int width divided by a Float bottom gives a Float; for
                                // example, y 40 and height 200 give bottom 140, and a width of
                                // 1080 then yields about 7.71.
                                aspectRatioState.floatValue = coordinates.size.width / bottom
                            }
                        }
                    }
                )
                val alertUiState = autoPayAlertState.value
                
                BalanceAndGuestViewSection(
                    type = userType,
                    modifier = balanceCardModifier,
                    balanceViewModel = balanceViewModel,
                    csoViewModel = csoViewModel,
                    appGuideStateManager = appGuideStateManager,
                    appGuiderViewModel = appGuiderViewModel,
                    autoPayAlertUiState = alertUiState,
                    profileViewModel = profileViewModel,
                    closeAutoPlayAlert = remember(coroutineScope, profileViewModel) { HomeClickAction(0, coroutineScope, profileViewModel) as () -> Unit },
                )
            }
        )
    }
}
