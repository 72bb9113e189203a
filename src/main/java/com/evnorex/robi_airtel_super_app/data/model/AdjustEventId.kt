/*
 * Fixed event token strings sit in a companion object, so callers read them as AdjustEventId.VIEW
 * without creating an instance.
 */
package com.evnorex.robi_airtel_super_app.data.model

class AdjustEventId {
    companion object {
        const val VIEW = "44ogz3"
        const val ADD_TO_WISHTLIST = "5bbbb1"
        const val ADD_TO_CART = "iq5hfr"
        const val INITIATED_CHECKOUT = "krfuhz"
        const val PURCHASE = "54od3f"
        const val REGISTRATION = "f57al5"
    }
}
