/*
 * Declares a class with an injectable no-argument constructor and no members.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packpurchase

import javax.inject.Inject

class PriceBreakDownCalculationUseCase @Inject constructor() {

}
