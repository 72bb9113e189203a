/*
 * Shows the current_package_description_text string resource through VasManageText as a lazy-list
 * item, with no extra modifier.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.manage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.evnorex.robi_airtel_super_app.R

@Composable
private fun LazyItemScope.VasManageDefaultTextLambda() {
    VasManageText(text = stringResource(id = R.string.current_package_description_text))
}
