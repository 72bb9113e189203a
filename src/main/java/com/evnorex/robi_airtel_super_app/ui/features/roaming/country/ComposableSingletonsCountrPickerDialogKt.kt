/*
 * Holds two reusable composable lambdas for the country picker: one adds a 24 dp spacer only while
 * search is unfocused, the other pads the list's end.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsCountrPickerDialogKt {
    @JvmField
    val `lambda-1`: @Composable ((Boolean) -> Unit) = { isSearchFocused ->
        if (!isSearchFocused) {
            // The gap disappears once search is focused, which pulls the list upward.
            Spacer(modifier = Modifier.size(24.dp))
        }
        Unit
    }

    @JvmField
    val `lambda-2`: @Composable ((LazyItemScope) -> Unit) = { _ ->
        Spacer(modifier = Modifier.size(100.dp).navigationBarsPadding())
        Unit
    }
}
