/*
 * Handles a profile only when its msisdn changes. collectLatest cancels an unfinished handler once
 * a newer profile arrives.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy

suspend fun EasyPlanViewModel.collectProfileUpdates() {
    profileRepository.observeProfile()
        .distinctUntilChangedBy { it?.msisdn }
        .collectLatest { profile ->
            onProfileResponse(profile)
        }
}
