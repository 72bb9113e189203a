/*
 * The payment modes, each with the string it is compared and passed as.
 */
package com.elvotec.bingemini.uitility

enum class PaymentMode(val mode: String) {
    MOBILE_BALANCE("mobile_balance"),
    ONLINE("online"),
    BKASH("bkash"),
    IN_APP_PAYMENT("in_app_payment")
}
