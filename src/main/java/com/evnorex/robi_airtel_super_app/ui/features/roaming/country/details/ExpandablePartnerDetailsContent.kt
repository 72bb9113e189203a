/*
 * Shows one latched roaming partner as a header row with a round image, the name and a chevron,
 * plus a section that animates open below it. The caller owns the expanded state: this composable
 * reads `expanded` and reports taps through onClick, but never toggles anything itself. The open
 * section has coverage and services availability cards side by side and a base tariff card under
 * them. Each card appears only when its list has at least one non-null entry.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.LatchedPartner
import com.evnorex.robi_airtel_super_app.ui.theme.textLgMedium
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

@Composable
public fun ExpandablePartnerDetailsContent(
    expanded: Boolean,
    partner: LatchedPartner,
    onClick: () -> Unit
) {
  Column(
      modifier = Modifier.padding(horizontal = 16.dp),
  ) {
    // Adds 16dp of space above the header only while expanded, so the open block stands apart from
    // what sits above it.
    AnimatedVisibility(
        visible = expanded,
    ) {
      Spacer(
          modifier = Modifier
              .height(16.dp),
      )
    }
    Row(
        modifier = Modifier
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
      ToComposable(
          images = partner.image,
          modifier = Modifier
              .clip(shape = CircleShape)
              .size(24.dp),
          placeholder = null,
          isCircularImage = true,
      )
      // A null name shows as empty text. The weight lets the name take whatever width the image
      // and chevron leave free.
      Text(
          text = partner.name ?: "",
          modifier = Modifier
              .weight(1f),
          color = hintColor(),
          style = MaterialTheme.typography.textLgMedium,
      )
      // Only the chevron responds to taps, and the clicks are debounced. It points down when
      // closed and turns 180 degrees to point up when open.
      Icon(
          painter = painterResource(R.drawable.ic_chevron_down_md),
          contentDescription = null,
          modifier = Modifier
              .debouncedClickable(onClick = { onClick() })
              .size(28.dp)
              .rotate(if (expanded) 180f else 0f),
          tint = rowColor(),
      )
    }
    AnimatedVisibility(
        visible = expanded,
    ) {
      Column {
        Row(
            modifier = Modifier
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
          // takeUnless turns an empty list into null, so a list with only null entries hides the
          // card, just as a missing list does.
          val coverageItems =
              partner.coverage?.filterNotNull()?.takeUnless { it.isEmpty() }
          if (coverageItems != null) {
            // Both cards use weight(1f), so when both are present they split the row's width
            // equally.
            AvailabilityCard(
              modifier = Modifier
                .weight(1f),
              data = ArrayList(coverageItems.map { (it.label ?: "") to (it.isAvailable == true) }),
              title = stringResource(R.string.roaming_coverage),
            )
          }
          val serviceItems = partner.services?.filterNotNull()?.takeUnless { it.isEmpty() }
          if (serviceItems != null) {
            AvailabilityCard(
              modifier = Modifier
                .weight(1f),
              data = ArrayList(serviceItems.map { (it.label ?: "") to (it.isAvailable == true) }),
              title = stringResource(R.string.roaming_services),
            )
          }
        }
        // The tariff list follows the same rule: a null list, an empty list or one with only null
        // entries hides the card.
        val tariffItems = partner.baseTariff?.filterNotNull()?.takeUnless { it.isEmpty() }
        if (tariffItems != null) {
          BaseTariffCard(
            modifier = Modifier
              .padding(top = 10.dp),
            baseTariff = tariffItems,
          )
        }
        // Gives 16dp of space under the open content before whatever follows.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp),
        )
      }
    }
  }
}
