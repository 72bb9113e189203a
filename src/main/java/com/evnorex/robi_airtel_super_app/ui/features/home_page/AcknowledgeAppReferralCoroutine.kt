/*
 * Reads the current referral id from Compose state on each call and passes it to the referral view
 * model for acknowledgement; a null id does nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page

import androidx.compose.runtime.State
import com.evnorex.robi_airtel_super_app.ui.viewmodels.DynamicLinkReferralViewModel
import kotlinx.coroutines.CoroutineScope

class AcknowledgeAppReferralCoroutine(
    private val referralIdState: State<String?>,
    private val viewmodel: DynamicLinkReferralViewModel,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        referralIdState.value?.let { id ->
            viewmodel.acknowledgeReferral(id)
        }
    }
}
