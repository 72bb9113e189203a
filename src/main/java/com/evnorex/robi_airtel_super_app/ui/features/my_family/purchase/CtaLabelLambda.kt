/*
 * Supplies the localized purchase label for a call-to-action row, centred and kept to one line.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.google.common.base.ctaLabelStyle
import com.evnorex.robi_airtel_super_app.R

/**
 * fillMaxWidth(1f) makes TextAlign.Center centre the text across the whole row rather than within
 * the text's own width. A label that is too long ends in an ellipsis.
 */
@Composable
internal fun RowScope.ctaLabelLambda() =
    Text(
        text = stringResource(R.string.purchase),
        modifier = Modifier.fillMaxWidth(1f),
        textAlign = TextAlign.Center,
        style = ctaLabelStyle(MaterialTheme),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
