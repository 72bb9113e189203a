/*
 * No-argument callback that reports failure by calling the activity's onProcessFailed.
 */
package net.solroza.airtelsc.ui.confirm_purchase

class ElitePackProcessFailed(private val receiver: ConfirmPurchaseActivity) : () -> Unit {
    override fun invoke() {
        receiver.onProcessFailed()
    }
}
