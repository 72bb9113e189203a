package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.buttonTextStyle
import com.evnorex.robi_airtel_super_app.ui.theme.textSm

/** Label style of a secondary CTA: the same as [SecondaryTextCta]'s default. */
@Composable
fun secondaryCtaTextStyle(): TextStyle = MaterialTheme.buttonTextStyle()

/** Body text of a result message. */
@Composable
fun MaterialTheme.messageTextStyle(): TextStyle = typography.textSm

/** Plain body text. */
@Composable
fun MaterialTheme.defaultTextStyle(): TextStyle = typography.textSm
