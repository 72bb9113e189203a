/*
 * Renders the full-width subscribe button for the VAS details screen. Its click is wired to a
 * VasPrimaryCtaAction built from the context, the selected package state, the navigation
 * controller and the VAS view model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.details

import android.content.Context

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasItemPackage
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.features.vas.VasViewModel

import androidx.navigation.NavHostController

import lambdas.VasPrimaryCtaAction

@Composable
internal fun VasDetailsPrimaryCta(
    context: Context,
    selectedItem: MutableState<VasItemPackage?>,
    vasViewModel: VasViewModel,
    navController: NavHostController,
) {
    // The label comes from the subscribe_now string resource, so it follows the device locale.
    PrimaryCta(
        modifier = Modifier.fillMaxWidth(),
        onClick = VasPrimaryCtaAction(context, selectedItem, navController, vasViewModel),
        text = stringResource(R.string.subscribe_now),
    )
}
