/*
 * Declares an empty data object with no state or behavior.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.pack_details

data object PackDetailsConfig
