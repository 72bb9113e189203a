/*
 * Gathers one offer's id and title with its lists of benefits, details, terms and FAQ entries,
 * built from BenefitUiModel, DetailsUiModel and FAQUiModel.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.model

import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

data class MigrationOfferDetailsUiModel(
    val id: Int,
    val title: String,
    val benefits: ImmutableList<BenefitUiModel>,
    val details: ImmutableList<DetailsUiModel>,
    val tnc: ImmutableList<String>,
    val faq: ImmutableList<FAQUiModel>,
)
