package com.evnorex.robi_airtel_super_app.brand_ui.features.shop

/**
 * Declares no members or state.
 */
object ShopBrandUi
