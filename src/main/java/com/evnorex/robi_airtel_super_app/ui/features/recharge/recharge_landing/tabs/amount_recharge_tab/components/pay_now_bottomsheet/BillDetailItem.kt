/*
 * Holds one bill line: an msisdn string with a float amount.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet

data class BillDetailItem(val msisdn : String, val amount : Float)
