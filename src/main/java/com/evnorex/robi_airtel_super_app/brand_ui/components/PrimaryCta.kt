package com.evnorex.robi_airtel_super_app.brand_ui.components

/**
 * Holds no members or state.
 */
object PrimaryCta
