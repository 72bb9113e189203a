/*
 * Declares a lazy-list item holding only a spacer sized by navigation bar padding, matching
 * insetSpacerInstance but internal rather than private.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal val insetSpacerLambda: @Composable LazyItemScope.() -> Unit = { Spacer(modifier = Modifier.navigationBarsPadding()) }
