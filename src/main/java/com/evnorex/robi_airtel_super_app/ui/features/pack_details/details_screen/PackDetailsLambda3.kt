/*
 * Supplies column content made of one line of text: the localized pack details section title in
 * the theme's titleMedium style.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R

// Content of a TitledContainer.
object PackDetailsLambda3 {
    /**
     * As a ColumnScope extension, this can only be invoked from inside a column's content lambda.
     */
    @Composable
    operator fun ColumnScope.invoke() {
        Text(
            text = stringResource(R.string.pack_details_section_title),
            style = MaterialTheme.typography.titleMedium
        )
    }
}
