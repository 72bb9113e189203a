/*
 * A sealed contract for a main balance that reports its visibility, amount and label.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

sealed interface MainBalance {
    fun isVisible(): Boolean
    fun getAmount(): Float
    fun getLabel(): String
}
