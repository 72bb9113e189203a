/*
 * Turns an offer click into a function value. Invoking it with an Offer passes a block and the
 * stored delay to the Debouncer. The block forwards that offer, every stored callback and flag,
 * and the NavHostController to commonOfferItemClickListenerCallBack.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component

import androidx.navigation.NavHostController
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.gen_utils.Debouncer

class OfferClickAction(
    private val debouncer: Debouncer,
    private val delay: Long,
    private val callBack: (String, String) -> Any?,
    private val analyticsManager: AnalyticsManager,
    private val onItemClick: (Offer) -> Unit,
    private val showDetailsBottomSheet: Boolean,
    private val onSelected: (Offer?) -> Unit,
    private val onDismiss: (Boolean) -> Unit,
    private val navController: NavHostController,
    private val onPurchase: (Offer, Boolean) -> Unit,
) : (Offer) -> Unit {
    override fun invoke(offer: Offer) {
        // The block captures this call's offer, so whenever the debouncer runs it, it acts on that
        // offer. The other arguments stay fixed for the instance's lifetime.
        debouncer.invoke({
            commonOfferItemClickListenerCallBack(
                callBack,
                analyticsManager,
                offer,
                onItemClick,
                showDetailsBottomSheet,
                onSelected,
                onDismiss,
                navController,
                onPurchase,
            )
        }, delay)
    }
}
