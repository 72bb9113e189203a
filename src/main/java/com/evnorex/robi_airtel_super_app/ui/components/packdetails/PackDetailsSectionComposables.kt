/*
 * Wraps the pack details title and benefit lambdas as ComposableLambda instances, each under its
 * own fixed key, for callers to reuse.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object PackDetailsSectionComposables {
    val titleContent: ComposableLambda = composableLambdaInstance(-1034744481, false, PackDetailsTitleLambda)
    val benefitItem: ComposableLambda = composableLambdaInstance(-1838396892, false, PackDetailsBenefitLambda)
}
