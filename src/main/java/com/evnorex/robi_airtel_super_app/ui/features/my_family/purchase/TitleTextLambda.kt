/*
 * Supplies the package info heading for a column, in the item title style.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.google.common.base.itemTitleStyle
import com.evnorex.robi_airtel_super_app.R

/**
 * As a ColumnScope extension, it can only be called from inside a Column's content.
 */
@Composable
internal fun ColumnScope.titleTextLambda() =
    Text(
        text = stringResource(R.string.family_pack_package_info),
        style = itemTitleStyle(MaterialTheme),
    )
