/*
 * Purchases a shake offer by its id through ApiManager and hands the callback's result to the view
 * model's purchase shake offer LiveData, the same LiveData the USSD purchase block writes to.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.core.setOrPostValue
import kotlinx.coroutines.CoroutineScope
import net.solroza.airtelsc.networking.utils.ApiManager

internal class PurchaseShakeOfferWithIdBlock(
    private val offerId: String,
    private val viewModel: HomeFragmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiManager.purchaseOfferWithId(offerId) {
            viewModel.purchaseShakeOfferLiveData.setOrPostValue(it)
        }
    }
}
