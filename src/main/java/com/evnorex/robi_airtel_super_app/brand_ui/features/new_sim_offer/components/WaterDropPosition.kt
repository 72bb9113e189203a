/*
 * Two placements for a water drop: top or bottom.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

enum class WaterDropPosition { TOP, BOTTOM }
