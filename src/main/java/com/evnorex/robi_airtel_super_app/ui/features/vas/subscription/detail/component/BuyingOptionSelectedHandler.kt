/*
 * Supplies a callback that accepts a selected VasPackBuyingOption and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.component

import com.evnorex.robi_airtel_super_app.ui.ui_model.VasPackBuyingOption

fun BuyingOptionSelectedHandler() : (VasPackBuyingOption) -> Unit = {

}
