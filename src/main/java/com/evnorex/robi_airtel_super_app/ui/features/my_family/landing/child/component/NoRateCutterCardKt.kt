/*
 * Provides ready-made card body content: one centred, hint-coloured line of string-resource text
 * asking the user to create family profiles.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.common.base.supportingTextStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor

/**
 * Declared as a ColumnScope lambda value so it can be passed straight in as a Column-based content
 * slot. The 30dp side padding keeps the centred text away from the card edges.
 */
val cardContent: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(R.string.create_profiles_for_your_family_to_manage_charges_easily),
        style = MaterialTheme.supportingTextStyle(),
        color = hintColor(),
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(horizontal = 30.dp, vertical = 16.dp)
    )
}
