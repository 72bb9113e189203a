/*
 * Lets the user pick one of three azan sounds in a bottom sheet and hear a preview of each before
 * applying it. AzanSetDialog holds the selection and the preview player and passes them to the
 * stateless AzanSetDialogContent, whose AzanOptionChip rows are built on RadioDot. A chip tap
 * updates the selection, then one second later sets the audio resource that keys a
 * DisposableEffect, which releases the old MediaPlayer before starting the next one. Apply only
 * hands the type to onAzanSet, and closing is left to the caller.
 */
package com.evnorex.robi_airtel_super_app.ui.features.discover.namaz

import android.media.MediaPlayer
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.domain.alarm.AzanType
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdLight
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AzanSetDialog(
  type: AzanType?,
  onAzanSet: (type: AzanType) -> Unit,
  onDismiss: () -> Unit,
) {
  val context = LocalContext.current
  val scope = rememberCoroutineScope()

  // remember has no key, so this is seeded only on first composition and later changes to type do
  // not reset it; a null type opens with Full.
  var selectedType by remember { mutableStateOf(type ?: AzanType.Full) }
  // Stays null on open, so nothing plays until a chip is tapped; it is also the effect key below.
  var azanAudioRes by remember { mutableStateOf<Int?>(null) }
  var player = remember<MediaPlayer?> { null }

  // Plays the preview of the currently chosen azan and releases it when the choice changes
  DisposableEffect(azanAudioRes) {
    azanAudioRes?.let {
      // MediaPlayer.create returns null when the resource cannot be prepared, hence the safe
      // calls.
      player = MediaPlayer.create(context, it)
      player?.start()
    }
    // Runs on every key change and when this composable leaves the composition, so closing the
    // sheet also stops the preview.
    onDispose {
      player?.release()
    }
  }

  ModalBottomSheet(
    onDismissRequest = onDismiss,
    containerColor = secondaryColor()
  ) {
    AzanSetDialogContent(
      selectedType = selectedType,
      onChangeType = {
        selectedType = it
        scope.launch {
          // Clear first so the preview restarts even for the same sound
          azanAudioRes = null
          // Example: tapping Short while Full plays sets the key to null, which disposes and stops
          // Full at once; after 1000 ms the key becomes the short-azan resource and that sound
          // starts.
          delay(1000)
          azanAudioRes = when (it) {
            AzanType.Full -> R.raw.notification_fullazan
            AzanType.Short -> R.raw.notification_short_azans
            AzanType.Beep -> R.raw.notification_beep
          }
        }
      },
      onAzanSet = onAzanSet,
      onDismiss = onDismiss,
    )
  }

}

/**
 * The highlighted chip comes only from selectedType and every tap leaves through a callback, so
 * this layout holds no state of its own.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AzanSetDialogContent(
  selectedType: AzanType,
  onChangeType: (AzanType) -> Unit,
  onAzanSet: (type: AzanType) -> Unit,
  onDismiss: () -> Unit,
) {

  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
  ) {

    Text(
      text = stringResource(R.string.choose_set_azan),
      color = primaryColor(),
      style = MaterialTheme.typography.titleMedium,
      textAlign = TextAlign.Center,
    )

    Spacer(modifier = Modifier.height(12.dp))

    Text(
      text = stringResource(R.string.what_azan_dialog_description_text),
      color = iconColor(),
      style = MaterialTheme.typography.textMdMedium,
      textAlign = TextAlign.Center,
    )

    Spacer(modifier = Modifier.height(24.dp))

    // Chips wrap to a new line when the sheet is too narrow for all three.
    FlowRow(
      horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
      verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {

      // A chip is marked when its type equals selectedType, so exactly one of the three is marked
      // at a time.
      AzanOptionChip(
        text = stringResource(R.string.full_azan),
        selected = selectedType == AzanType.Full,
        onClick = { onChangeType(AzanType.Full) }
      )

      AzanOptionChip(
        text = stringResource(R.string.short_azan),
        selected = selectedType == AzanType.Short,
        onClick = { onChangeType(AzanType.Short) }
      )

      AzanOptionChip(
        text = stringResource(R.string.beep_azan),
        selected = selectedType == AzanType.Beep,
        onClick = { onChangeType(AzanType.Beep) }
      )

    }

    Spacer(modifier = Modifier.height(44.dp))

    // Both children get weight 1, so Cancel and Apply split equally the width left after 21 dp
    // side padding and the 32 dp gap.
    Row(
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.spacedBy(32.dp),
      modifier = Modifier
        .padding(horizontal = 21.dp)
        .fillMaxWidth()
    ) {
      Text(
        text = stringResource(R.string.cancel),
        color = primaryColor(),
        style = MaterialTheme.typography.textMdLight,
        textAlign = TextAlign.Center,
        modifier = Modifier
          .weight(1F)
          .clickable(role = Role.Button) { onDismiss() }
          .padding(horizontal = 15.dp)
      )

      // Sends the current selection without calling onDismiss, so the sheet stays open until the
      // caller closes it.
      PrimaryCta(
        modifier = Modifier.weight(1F),
        onClick = { onAzanSet(selectedType) },
        text = stringResource(R.string.apply_azan),
        contentPadding = PaddingValues(vertical = 12.dp)
      )

    }

    // Takes the navigation bar inset height so the buttons are not drawn under the system bar.
    Spacer(
      modifier = Modifier.navigationBarsPadding()
    )


  }

}


/**
 * A 50 percent corner radius makes the 16 dp box a circle. Selected, the 5 dp border leaves a 6 dp
 * hollow centre (16 − 2 × 5); unselected, a 1 dp outline leaves 14 dp.
 */
@Composable
fun RadioDot(selected: Boolean) {

  val borderColor = if (selected) colorResource(R.color.white) else colorResource(R.color.white_two)

  Box(
    modifier = Modifier
      .size(16.dp)
      .border(
        width = if (selected) 5.dp else 1.dp,
        color = borderColor,
        shape = RoundedCornerShape(50)
      )
  )


}


@Composable
fun AzanOptionChip(
  text: String,
  selected: Boolean,
  onClick: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Border precedes clickable and padding, so the outline and the touch area both include the 12
  // dp vertical, 8 dp start and 16 dp end padding.
  Row(
    modifier = modifier
      .border(
        width = 1.dp,
        color = colorResource(R.color.gainsboro),
        shape = RoundedCornerShape(8.dp)
      )
      .clickable { onClick() }
      .padding(vertical = 12.dp)
      .padding(start = 8.dp, end = 16.dp),
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    RadioDot(selected = selected)
    Text(
      text = text,
      color = pickByTheme(colorResource(R.color.black_six), primaryColor()),
      style = MaterialTheme.typography.textMdMedium
    )
    // Only the selected chip shows the check, so it widens by 16 dp plus the 8 dp gap, which can
    // make the FlowRow rewrap.
    if (selected) {
      Icon(
        painter = painterResource(R.drawable.ic_check),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = iconColor()
      )
    }
  }
}
