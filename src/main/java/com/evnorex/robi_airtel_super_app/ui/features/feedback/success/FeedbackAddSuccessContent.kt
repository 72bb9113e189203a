/*
 * Lays out the body of the feedback-sent confirmation screen. A single full-size column, centred
 * horizontally, stacks the confetti animation, a title, a description and a full-width button,
 * with fixed spacers between them. Two private helpers style the text and a third builds the
 * button. The caller supplies the strings and the callback that the button invokes.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.success

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold

/**
 * The title is limited to one line, so a longer string is cut off rather than pushing the content
 * below it downward.
 */
@Composable
private fun titleText(
  text: String
): Unit = Text(
  text = text,
  color = hintColor(),
  style = MaterialTheme.typography.textXlBold,
  textAlign = TextAlign.Center,
  maxLines = 1
)

/**
 * The description allows two lines, and any further text is cut off.
 */
@Composable
private fun descriptionText(
  text: String
): Unit = Text(
  text = text,
  color = rowColor(),
  style = MaterialTheme.typography.textMd,
  textAlign = TextAlign.Center,
  maxLines = 2
)

/**
 * The column chains fillMaxSize after the caller's modifier, so any padding the caller passes in
 * is applied first and the column fills what remains.
 */
@Composable
internal fun content(
  modifier: Modifier,
  title: String,
  description: String,
  navigateBack: () -> Unit
) {
  Column(
    modifier = modifier.fillMaxSize(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    confettiLottie()
    Spacer(Modifier.height(8.dp))
    titleText(title)
    Spacer(Modifier.height(8.dp))
    descriptionText(description)
    // The 32 dp gap sets the button apart from the text block, whose gaps are 8 dp each.
    Spacer(Modifier.height(32.dp))

    //return to home button:
    navigateBackButton(navigateBack)
  }
}

/**
 * The label comes from a string resource and the click goes straight to the caller's callback. The
 * 14 dp side padding adds to whatever horizontal padding the parent already applies.
 */
@Composable
private fun navigateBackButton(
  navigateBack: () -> Unit
) = SecondaryCta(
  modifier = Modifier.fillMaxWidth().padding(horizontal = 14.dp),
  buttonTitle = stringResource(R.string.feedback_add_success_go_to_home),
  onClick = navigateBack
)
