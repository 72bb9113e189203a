/*
 * Holds ComposableLambda wrappers for the pack selection slots: the loading slot uses the shimmer
 * placeholder, and both empty slots share the same lambda that draws nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packdetails

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object PackSelectionComposables {
    val loadingContent: ComposableLambda = composableLambdaInstance(1694120101, false, PackSelectionTitleLambda)
    val emptyContent: ComposableLambda = composableLambdaInstance(-1989379658, false, PackSelectionEmptyLambda)
    val emptyTrailingContent: ComposableLambda = composableLambdaInstance(898167086, false, PackSelectionEmptyLambda)
}
