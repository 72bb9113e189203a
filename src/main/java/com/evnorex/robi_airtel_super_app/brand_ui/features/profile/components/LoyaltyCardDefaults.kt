/*
 * Declares an empty singleton object with no members or behavior.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.profile.components

object LoyaltyCardDefaults
