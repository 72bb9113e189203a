/*
 * Switches on the given PassportStep, with a branch each for FETCH and SUBMIT.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.passport

import androidx.compose.runtime.Composable

@Composable
fun PassportInputStepContent(step: PassportStep) {
    when (step) {
        PassportStep.FETCH -> {
        }

        PassportStep.SUBMIT -> {

        }
    }
}
