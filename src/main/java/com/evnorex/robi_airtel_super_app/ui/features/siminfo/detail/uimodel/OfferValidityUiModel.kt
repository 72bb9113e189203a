/*
 * Pairs an offer's validity count with the unit text that labels it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.siminfo.detail.uimodel

data class OfferValidityUiModel(val validity: Int , val validityUnit: String)
