/*
 * Provides a lazy-list item holding an empty spacer whose only size comes from navigation bar
 * padding, keeping list content clear of that system bar.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private val insetSpacerInstance: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.navigationBarsPadding()) }
