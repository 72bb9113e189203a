/*
 * Navigation-icon slot for the success bar: 20 dp tall while isScrolled is false, and nothing when
 * it is true.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

val SuccessSpacerLambda: @Composable (isScrolled: Boolean) -> Unit =
    { isScrolled: Boolean ->
        if (!isScrolled) {
            // This is 20 dp, compared with 24 dp and 32 dp in the recharge-complete and
            // offer-details spacers.
            Spacer(
                modifier =
                    Modifier
                        .height(20.dp),
            )
        }
    }
