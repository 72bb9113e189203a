/*
 * Defines a stored composable lambda that lays out a loading placeholder: a profile skeleton above
 * a full-width row of three eligibility shimmers.
 */
package com.evnorex.robi_airtel_super_app.ui.features.loan.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object LoanEligibilitySingletons {
    val eligibilityCardLambda: @Composable () -> Unit =
        @Composable {
            // Children are separated by 20 dp vertically and aligned to the start edge; the
            // padding is 12.5 dp horizontally and 12 dp vertically.
            Column(
                modifier = Modifier.padding(12.5.dp, 12.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                ProfileSkeleton()
                // SpaceBetween pushes the first and last shimmers to the row edges and centres the
                // middle one, with equal gaps between them.
                Row(
                    modifier = Modifier.fillMaxWidth(1f),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    LoanEligibilityShimmer(Modifier)
                    LoanEligibilityShimmer(Modifier)
                    LoanEligibilityShimmer(Modifier)
                }
            }
        }
}
