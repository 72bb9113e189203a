/*
 * The two choices a roaming pay-bill dialog can report: Recharge or PayBill.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge

internal sealed interface RoamingPayBillDialogIntent {
  public data object Recharge : RoamingPayBillDialogIntent

  public data object PayBill : RoamingPayBillDialogIntent
}
