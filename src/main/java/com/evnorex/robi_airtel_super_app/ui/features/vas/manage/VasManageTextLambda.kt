/*
 * Shows the no_offer_found_modify_search string resource through VasManageText as a lazy-list
 * item, padded 12 dp above and below.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.manage

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R

@Composable
private fun LazyItemScope.VasManageTextLambda() {
    VasManageText(
        modifier = Modifier.padding(vertical = 12.dp),
        text = stringResource(id = R.string.no_offer_found_modify_search),
    )
}
