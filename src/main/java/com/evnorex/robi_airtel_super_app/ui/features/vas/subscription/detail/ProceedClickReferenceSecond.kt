package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail

/**
 * Behaves the same as ProceedClickReference: each invoke calls onProceedClicked.
 */
internal class ProceedClickReferenceSecond(
    private val receiver: VasSubscriptionDetailsViewModel
) : Function0<Unit> {
    override fun invoke() {
        receiver.onProceedClicked()
    }
}
