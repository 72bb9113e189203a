package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

/**
 * A zero-argument callback that forwards every call to receiver.onProceedClicked().
 */
internal class ProceedClickReference(
    private val receiver: VasSubscriptionDetailsViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.onProceedClicked()
    }
}
