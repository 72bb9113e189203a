/*
 * Draws a pack card for the purchase success or failure screen. PackSelectionItem works out the
 * prices, a label and a title from the Offer and hands them to RegularPackSelectionItem. That
 * composable draws a clickable Card holding the title above RegularPackDetailRow. The detail row
 * shows validity, the number of applicable persons, either the struck-through and current prices
 * or rate-cutter text, a label, and an elite badge for loyalty-targeted offers that are not
 * selected. CashbackPackDetailRow shows the same pieces in another order, with the price block
 * pushed toward the end of the row.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.robi_elite.offerItem.EliteOfferItem
import com.evnorex.robi_airtel_super_app.brand_ui.theme.cardColorFromTheme
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColorFromTheme
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColorFromTheme
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumberCompose
import com.evnorex.robi_airtel_super_app.ui.components.IconText
import com.evnorex.robi_airtel_super_app.ui.components.ImagePosition
import com.evnorex.robi_airtel_super_app.ui.components.FilledBox
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.RateCutterText
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber

@Composable
fun PackSelectionItem(
  modifier: Modifier = Modifier,
  offer: Offer,
  isSelected: Boolean = false,
  isEnabled: Boolean = false,
  showDivider: Boolean = true,
  isHighlighted: Boolean = false,
  paymentOption: PaymentOption? = null,
  onSelect: () -> Unit = {},
  onDismiss: (() -> Unit)? = null,
  items: List<Any?>? = offer.freeSubscriptions?.items,
  details: List<Any?>?,
  cornerRadius: (() -> Dp)? = null,
  strokeWidth: Float,
  onRetry: (Offer) -> Unit = {},
  onClick: (OfferFreeSubscriptions) -> Unit = {},
  progress: Float? = null,
  isPopular: Boolean = false
) {
  // Uses the offer price when it is non-zero, otherwise a non-zero regular price, otherwise null.
  // For example, offerPrice 79 with regularPrice 99 gives 79, offerPrice 0 with regularPrice 99
  // gives 99, and both zero gives null, so no current price is drawn.
  val offerPrice = offer.price?.offerPrice?.takeIf { it != 0f } ?: offer.price?.regularPrice?.takeIf { it != 0f }

  // The regular price is only passed on when a non-zero offer price exists
  val regularPrice = if (offer.price?.offerPrice?.takeIf { it != 0f } != null) offer.price?.regularPrice else null

  // A null or zero total price shows the "free" string. Any other total shows offer.offerText,
  // which may itself be null, and then the detail row draws no label.
  val label = if (offer.price?.totalPrice == null || offer.price?.totalPrice == 0f) {
    stringResource(R.string.free)
  } else {
    offer.offerText
  }

  // Keyed on the offer, so a different offer passed in later is computed again.
  val isAdvanced = remember(offer) { offer.isAdvancedPackType }

  // Override title with Bonus title if available and Recharge payment option is selected
  val packTitle = offer.title?.let {
    val bonusTitle = offer.rechargeBonus?.title
    // The bonus title replaces the offer title only when it is non-blank and the payment option is
    // Recharge or RechargeOnly. Because this runs inside offer.title?.let, a null offer title
    // gives a null packTitle even when a bonus title exists.
    if (!bonusTitle.isNullOrBlank() && (paymentOption is PaymentOption.Recharge || paymentOption is PaymentOption.RechargeOnly)) {
      bonusTitle
    } else {
      it
    }
  }

  // The parameter names change on the way through. items becomes addOns, details becomes
  // freeSubItems, progress becomes toAmount and onClick becomes onInfo. The computed offerPrice
  // travels separately as offerPrice, and a null packTitle is replaced with an empty string.
  RegularPackSelectionItem(
      onSelect = onSelect,
      modifier = modifier,
      isAdvanced = isAdvanced,
      offer = offer,
      showDivider = showDivider,
      isSelected = isSelected,
      isHighlighted = isHighlighted,
      packTitle = packTitle ?: "",
      regularPrice = regularPrice,
      offerPrice = offerPrice,
      label = label,
      isEnabled = isEnabled,
      onDismiss = onDismiss,
      addOns = items,
      isPopular = isPopular,
      freeSubItems = details,
      cornerRadius = cornerRadius,
      toAmount = progress,
      strokeWidth = strokeWidth,
      onRetry = onRetry,
      onInfo = onClick
  )
}

/**
 * Tapping anywhere on the card calls onSelect. Of its parameters, only the offer, isSelected,
 * isEnabled, regularPrice, offerPrice and label reach the detail row, and offerPrice arrives there
 * as toAmount.
 */
@Composable
fun RegularPackSelectionItem(
  onSelect: () -> Unit,
  modifier: Modifier,
  isAdvanced: Boolean,
  offer: Offer,
  showDivider: Boolean,
  isSelected: Boolean,
  isHighlighted: Boolean,
  packTitle: String,
  regularPrice: Float?,
  offerPrice: Float?,
  label: String?,
  isEnabled: Boolean,
  onDismiss: (() -> Unit)?,
  addOns: List<Any?>?,
  isPopular: Boolean,
  freeSubItems: List<Any?>?,
  cornerRadius: (() -> Dp)?,
  toAmount: Float?,
  strokeWidth: Float,
  onRetry: (Offer) -> Unit,
  onInfo: (OfferFreeSubscriptions) -> Unit
) {
  // Only the exact lowercase unit "usd" selects the dollar sign. Every other unit, including a
  // null price or unit, gets the same character that the detail rows write as a literal.
  val currencyIcon = if (offer.price?.unit == "usd") "$" else "\u09f3"

    // The shadow colour is chosen per theme through pickByTheme, and one of the two choices is
    // fully transparent. The blur radius is zero.
    Card(
        onClick = onSelect,
        modifier = modifier.fillMaxWidth().shadow(
          color = pickByTheme(Color(0x1AB4B4B4), Color.Transparent),
          blurRadius = 0.dp),
        shape = RoundedCornerShape(15.dp),
        colors = CardDefaults.cardColors().copy(containerColor = cardColorFromTheme()),
    ) {
        // Header row with title
      Column(modifier = Modifier.padding(16.dp)) {
        Text(
          text = packTitle,
          style = MaterialTheme.typography.textSm
        )
        Spacer(modifier = Modifier.height(8.dp))
        RegularPackDetailRow(
          offer = offer,
          isSelected = isSelected,
          isEnabled = isEnabled,
          regularPrice = regularPrice,
          toAmount = offerPrice,
          label = label
        )
      }
    }
}

@Composable
fun RegularPackDetailRow(
  offer: Offer,
  isSelected: Boolean,
  isEnabled: Boolean,
  regularPrice: Float?,
  toAmount: Float?,
  label: String?
) {
  // The row is vertically centred only in the case where the elite badge is drawn further down,
  // meaning a loyalty category is set and the item is not selected. Otherwise every child aligns
  // to the bottom.
  Row(
    modifier = Modifier.fillMaxWidth(),
    verticalAlignment = if (offer.targetLoyaltyCategory != null && !isSelected) Alignment.CenterVertically else Alignment.Bottom,
    horizontalArrangement = Arrangement.Start,
  ) {
    // ---- Validity pill ----
    offer.validity?.let {
      // A validity of -1 shows the unlimited string. Any other value shows the localized number
      // followed by the unit, and the days string is used when the unit is null. For example,
      // validity 30 with a null unit gives "30" plus the days string.
      val validityText = if (offer.validity?.validity == -1) {
        stringResource(R.string.general_unlimited)
      } else {
          "${localizeComposable((offer.validity?.validity ?: 0).toString())} ${offer.validity?.validityUnit ?: stringResource(R.string.unit_days)}"
      }
      IconText(
        modifier = Modifier.wrapContentWidth().padding(end = 16.dp),
        text = validityText,
        textColor = primaryColorFromTheme(),
        textStyle = if (isEnabled) MaterialTheme.typography.textXsMedium else MaterialTheme.typography.textSmLight,
        maxLines = 1,
        verticalAlignment = Alignment.Bottom,
        iconRes = R.drawable.ic_calender,
        iconTint = primaryColorFromTheme(),
        position = ImagePosition.PREFIX,
        iconSpacing = 4.dp,
        softWrap = true
      )
    }

    //----- number of person applicable -----
    offer.applicablePersons?.let {
      // The person count is converted with toInt before formatting, which drops any fractional
      // part. The formatted number is then inserted into the families string resource.
      val applicablePersons = stringResource(R.string.afford_for_number_of_families, formatNumber(it.toInt()))
      IconText(
        modifier = Modifier.wrapContentWidth().padding(end = 16.dp),
        text = applicablePersons,
        textColor = primaryColorFromTheme(),
        textStyle = MaterialTheme.typography.textXsMedium,
        maxLines = 1,
        verticalAlignment = Alignment.Bottom,
        iconRes = R.drawable.ic_multiple_person,
        iconTint = primaryColorFromTheme(),
        position = ImagePosition.PREFIX,
        iconSpacing = 4.dp,
        softWrap = true
      )
    }

    val currencyIcon = if (offer.price?.unit == "usd") "$" else "৳"

    // ---- Price ----
    if (!isEnabled) {
      // Show regular price with strikethrough
      if (regularPrice != null) {
        // The price is formatted with formatNumberCompose and a flag that is true only for a "usd"
        // unit, so dollar and non-dollar prices can be formatted differently.
        FilledBox(color = Color.Transparent) {
          // The Float is formatted with formatNumberCompose, the same way as the offer price.
          Text(
            text = "$currencyIcon ${regularPrice.formatNumberCompose(offer.price?.unit == "usd")}",
            textDecoration = TextDecoration.LineThrough
          )
        }
        Spacer(Modifier.width(8.dp))
      }

      // Show offer price
      if (toAmount != null) {
        val priceText = "$currencyIcon ${toAmount!!.formatNumberCompose(offer.price?.unit == "usd")}"
        Text(
          text = priceText,
          style = MaterialTheme.typography.textXsLight,
          color = textColorFromTheme()
        )
      }
    } else {
      // When the item is enabled, neither price is drawn. Rate-cutter text appears only if the
      // rateCutter value is non-null and non-blank.
      val advancedPackBenefits = offer.advancedPackBenefits
      if(!advancedPackBenefits?.rateCutter.isNullOrBlank()){
        RateCutterText(
          benefits = offer.advancedPackBenefits
        )
      }
    }

    // ---- Label text ----
    label?.let {
      // The label is kept to a single line, ellipsized when it overflows, and set 8dp away from
      // whatever comes before it.
      Text(
        text = label,
        modifier = Modifier.padding(start = 8.dp),
        color = colorResource(R.color.pack_success_label_text),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.textSm
      )
    }

    // The weighted spacer takes all remaining row width, which pushes the elite badge to the row's
    // end. The 8dp spacer above it lowers the badge inside its column.
    if (offer.targetLoyaltyCategory != null && !isSelected) {
      Spacer(Modifier.weight(1f))
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Spacer(modifier = Modifier.height(8.dp))
        EliteOfferItem()
      }
    }
  }
}

// -------------------------Cashback Pack Detail Row--------------------------------
@Composable
fun CashbackPackDetailRow(
  offer: Offer,
  isSelected: Boolean,
  isEnabled: Boolean,
  regularPrice: Float?,
  toAmount: Float?,
  label: String?
) {
  // The children appear in a different order from RegularPackDetailRow: validity, persons, label,
  // then price. The label here has no start padding.
  Row(
    modifier = Modifier.fillMaxWidth(),
    verticalAlignment = if (offer.targetLoyaltyCategory != null && !isSelected) Alignment.Bottom else Alignment.Bottom,
    horizontalArrangement = Arrangement.Start,
  ) {
    // ---- Validity pill ----
    offer.validity?.let {
      val validityText = if (offer.validity?.validity == -1) {
        stringResource(R.string.general_unlimited)
      } else {
        "${localizeComposable(((offer.validity?.validity ?: 0).toString()))} ${offer.validity?.validityUnit ?: stringResource(R.string.unit_days)}"
      }
      IconText(
        modifier = Modifier.wrapContentWidth().padding(end = 8.dp),
        text = validityText,
        textColor = primaryColorFromTheme(),
        textStyle = if (isEnabled) MaterialTheme.typography.textXsMedium else MaterialTheme.typography.textSmLight,
        maxLines = 1,
        verticalAlignment = Alignment.Bottom,
        iconRes = R.drawable.ic_calender,
        iconTint = primaryColorFromTheme(),
        position = ImagePosition.PREFIX,
        iconSpacing = 4.dp,
        softWrap = true
      )
    }

    //----- number of person applicable -----
    offer.applicablePersons?.let {
      val applicablePersons = stringResource(R.string.afford_for_number_of_families, formatNumber(it.toInt()))
      IconText(
        modifier = Modifier.wrapContentWidth().padding(end = 8.dp),
        text = applicablePersons,
        textColor = primaryColorFromTheme(),
        textStyle = MaterialTheme.typography.textXsMedium,
        maxLines = 1,
        verticalAlignment = Alignment.Bottom,
        iconRes = R.drawable.ic_multiple_person,
        iconTint = primaryColorFromTheme(),
        position = ImagePosition.PREFIX,
        iconSpacing = 4.dp,
        softWrap = true
      )
    }

    // ---- Label text ----
    label?.let {
      Text(
        text = label,
        color = colorResource(R.color.pack_success_label_text),
        textAlign = TextAlign.Start,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.textSm
      )
    }

    // This weighted spacer pushes the price block toward the end of the row. When the badge spacer
    // further down is also present, both have weight 1, so the leftover width is split into two
    // equal halves.
    Spacer(Modifier.weight(1f))

    val currencyIcon = if (offer.price?.unit == "usd") "$" else "৳"

    // ---- Price ----
    if (!isEnabled) {
      // Show regular price with strikethrough
      if (regularPrice != null) {
        FilledBox(color = Color.Transparent) {
          // The regular price is written through string interpolation of the Float, not through
          // formatNumberCompose. A value of 99f therefore renders as "99.0" after the currency
          // symbol.
          Text(
            text = "$currencyIcon $regularPrice",
            textDecoration = TextDecoration.LineThrough
          )
        }
        Spacer(Modifier.width(8.dp))
      }

      // Show offer price
      if (toAmount != null) {
        // This uses the same formatting rule as the regular row, where the flag is true only when
        // the unit is "usd".
        val priceText = "$currencyIcon ${toAmount!!.formatNumberCompose(offer.price?.unit == "usd")}"
        Text(
          text = priceText,
          style = MaterialTheme.typography.textXsLight,
          color = textColorFromTheme()
        )
      }
    } else {
      // Show rate cutter text if present
      val advancedPackBenefits = offer.advancedPackBenefits
      // As in the regular row, rate-cutter text appears only when enabled and only when rateCutter
      // is non-blank.
      if(!advancedPackBenefits?.rateCutter.isNullOrBlank()){
        RateCutterText(
          benefits = offer.advancedPackBenefits
        )
      }
    }

    // This is the badge condition from the regular row. The difference is that here the row stays
    // bottom-aligned when the badge is shown.
    if (offer.targetLoyaltyCategory != null && !isSelected) {
      Spacer(Modifier.weight(1f))
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
      ) {
        Spacer(modifier = Modifier.height(8.dp))
        EliteOfferItem()
      }
    }
  }
}
