/*
 * Carries the title, optional validity, applicable person count and price that describe one family
 * pack choice; only the title is required.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Validity

data class FamilyPackSelectionUiModel(
   val title: String,
    val validity: Validity?,
    val applicablePersons: Int?,
    val price: Price?
)
