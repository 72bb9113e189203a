/*
 * Groups one msisdn's detail rows, balance, eligibility flag, terms and a nullable message into
 * one value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.model

import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

data class DialogDataUiModel(
    val msisdn: String,
    val details: ImmutableList<DetailsUiModel>,
    val balance: Float,
    val isEligible: Boolean,
    val message: String?,
    val tnc: ImmutableList<String>,
)
