/*
 * Declares an object that has no members and adds no behaviour.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.auto_pay

object AutoPayContextualCard {
}
