/*
 * Flattens a family pack into display fields. Price, validity and person count are non-null, while
 * the data, voice and SMS amounts, benefits and type are nullable.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel

import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack.FamilyPackType

data class FamilyPackUiModel(
   val name: String,
    val price: Float,
    val data : Int?,
    val voice : Int?,
    val sms : Int?,
    val validity: Int,
    val validityUnit: String,
    val applicablePerson: Int,
    val benefits: ArrayList<Benefit>?,
    val familyPackType: FamilyPackType?
)
