/*
 * Purchases a shake offer by its USSD string through ApiManager and hands the callback's result to
 * the view model's purchase shake offer LiveData, the same LiveData the id-based purchase block
 * writes to.
 */
package net.solroza.airtelsc.ui.dashboard.home

import net.solroza.airtelsc.core.setOrPostValue
import kotlinx.coroutines.CoroutineScope
import net.solroza.airtelsc.networking.utils.ApiManager

internal class PurchaseShakeOfferWithUssdBlock(
    private val ussd: String,
    private val viewModel: HomeFragmentViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ApiManager.purchaseOfferWithUssd(ussd) {
            viewModel.purchaseShakeOfferLiveData.setOrPostValue(it)
        }
    }
}
