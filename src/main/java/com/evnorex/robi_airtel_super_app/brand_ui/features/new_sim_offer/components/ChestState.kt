/*
 * Chest phases; DateLabel tests LOCKED and ClaimPopup tests UNLOCKED.
 */
package com.evnorex.robi_airtel_super_app.brand_ui.features.new_sim_offer.components

enum class ChestState { LOCKED, UNLOCKED, CLAIMED, CLAIM_MISSED }
