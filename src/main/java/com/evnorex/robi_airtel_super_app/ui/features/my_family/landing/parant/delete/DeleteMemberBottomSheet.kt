/*
 * DeleteMemberBottomSheetContent hands DeleteMemberBottomSheet a modifier padded 16dp at the
 * sides, 24dp on top and 40dp below, but the sheet's body never uses that modifier.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.delete

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DeleteMemberBottomSheet(modifier: Modifier) {
    // Rendering this content always fails with a null dereference.
    throw NullPointerException()
}

@Composable
fun ColumnScope.DeleteMemberBottomSheetContent() {
    DeleteMemberBottomSheet(Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 40.dp))
}
