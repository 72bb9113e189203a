/*
 * Draws the lower half of the purchase success screen. It shows the chosen pack and, for gifts
 * only, a section with the recipient's contact name, formatted number and masked MSISDN. It also
 * shows an outlined button that just calls the caller's callback. Gift purchases take the
 * recipient data from `planModel.phoneNumber`. Otherwise the values come from `GlobalVariable`, so
 * that shared state must be filled before composition. A preview renders the non-gift layout with
 * no plan.
 */
package net.solroza.airtelsc.ui.smart_plan_new.success_page

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatDisplayNumber
import net.solroza.airtelsc.extension.getContactName
import net.solroza.airtelsc.extension.maskMsisdn
import net.solroza.airtelsc.extension.normalizeMsisdn
import net.solroza.airtelsc.ui.smart_plan_new.purchase.BuyPlanModel
import net.solroza.airtelsc.ui.smart_plan_new.purchase.components.SectionBuyingFor
import net.solroza.airtelsc.ui.smart_plan_new.purchase.components.SectionChosenPack
import net.solroza.airtelsc.utils.GlobalVariable

/**
 * Renders with no plan model, so `SectionChosenPack` receives null here.
 */
@Preview
@Composable
fun SmartPlanSuccessBottomPartPreview() {
  SmartPlanSuccessBottomPart(false, {})
}

@Composable
fun SmartPlanSuccessBottomPart(
  sendAsGift: Boolean,
  onReturnToHomeButtonClicked: () -> Unit,
  planModel: BuyPlanModel? = null
) {

  val context = LocalContext.current

  // For a gift, the name comes from the device contacts. With no plan, the literal "Unknown" is
  // looked up as the number. When no contact matches, the name is "Unknown".
  val plafondName =
    if (sendAsGift) {
      val phoneNumber = planModel?.phoneNumber ?: "Unknown"

      context.getContactName(phoneNumber) ?: "Unknown"
    } else {
      GlobalVariable.imei
    }

  val plafondNumber =
    if (sendAsGift) {
      // If there is no phone number, an empty string is formatted, and a null result becomes an
      // empty string.
      context.formatDisplayNumber(planModel?.phoneNumber ?: "") ?: ""
    } else {
      GlobalVariable.deviceId ?: ""
    }

  // The number is normalized before masking. A null at any step, or a missing plan, gives an empty
  // string instead of a partly processed number.
  val plafondMsisdn =
    if (sendAsGift) {
      planModel?.phoneNumber?.normalizeMsisdn()?.maskMsisdn() ?: ""
    } else {
      // The non-gift path masks `GlobalVariable.pin` through the same normalize-then-mask chain.
      GlobalVariable.pin.normalizeMsisdn()?.maskMsisdn() ?: ""
    }

  Column(
    modifier =
      Modifier.fillMaxWidth()
        .background(colorResource(id = R.color.page_bg))
        .padding(horizontal = 16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally) {
      SectionChosenPack(sendAsGift, planModel)

      Spacer(modifier = Modifier.height(18.dp))

      // Name, number and MSISDN are displayed only in this gift section. For a non-gift purchase,
      // only the pack and the button appear.
      if (sendAsGift) {
        SectionBuyingFor(stringResource(R.string.text_sent_to), plafondNumber, plafondName, plafondMsisdn)
      }

      // White button with red text and a 1 dp red border. The disabled colors keep the red content
      // on a transparent background.
      Button(
        onClick = onReturnToHomeButtonClicked,
        Modifier.fillMaxWidth(),
        colors =
          ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = colorResource(id = R.color.redlight),
            disabledContainerColor = Color.Transparent,
            disabledContentColor = colorResource(id = R.color.redlight)),
        border = BorderStroke(1.dp, colorResource(id = R.color.redlight)),
      ) {
        Row(
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // `contentDescription` is null, so accessibility services read only the button text.
          Icon(
            painter = painterResource(id = R.drawable.ic_arrow_back_white_24dp),
            contentDescription = null)

          Spacer(modifier = Modifier.width(8.dp))

          Text(
            text = stringResource(id = R.string.return_to_homepage),
            style =
              TextStyle(
                fontSize = 16.sp,
                lineHeight = 20.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = R.color.redlight)),
          )
        }
      }
    }
}
