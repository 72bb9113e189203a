/*
 * Implements the LazyColumn content builder as a class, so an instance can be passed wherever a
 * `LazyListScope` lambda is expected. Each call adds seven entries in a fixed order. The third and
 * fourth profile items receive the same `state` object, so a change one makes is seen by the
 * other.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel

/** Fills the profile screen's LazyColumn with its items. */
class ProfileContentBuilder(
    val viewModel: AccountViewModel,
    val profile: ProfileResponse?,
    val navController: NavHostController,
    val state: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyListScope) {
        scope.item { firstSpacerLambda() }

        scope.item { ProfileScreenItem1(viewModel, profile) }

        scope.item { ProfileScreenItem2(profile, navController) }

        scope.item { secondSpacerLambda() }

        // This is the only sticky header, so it stays pinned at the top while the fourth item
        // scrolls under it; `stickyHeader` is why the opt-in above is needed.
        scope.stickyHeader { ProfileScreenItem3(state, profile, viewModel) }

        scope.item { thirdSpacerLambda() }

        scope.item { ProfileScreenItem4(state, profile, viewModel) }
    }
}
