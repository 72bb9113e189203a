package net.solroza.airtelsc.ui.smart_plan_new.purchase

/** How an EasyPlan is paid: from the main balance, or by a recharge through a payment method. */
enum class PurchaseUsing {
    MAIN_BALANCE,
    RECHARGE
}
