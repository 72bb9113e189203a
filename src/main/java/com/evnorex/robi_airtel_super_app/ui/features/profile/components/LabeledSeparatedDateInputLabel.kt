/*
 * Holds a single composable lambda that renders the prf_dob string resource as a Material 3 Text.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.evnorex.robi_airtel_super_app.R

internal class LabeledSeparatedDateInputLabel {
    companion object {
        /**
         * Created once with the companion object, so every caller that passes it on gets the same
         * lambda object each time.
         */
        val instance: @Composable (() -> Unit) =
            @Composable { Text(stringResource(R.string.prf_dob)) }
    }
}
