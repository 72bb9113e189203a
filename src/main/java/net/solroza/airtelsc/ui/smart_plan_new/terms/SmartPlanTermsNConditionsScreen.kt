/*
 * Builds the terms page as one vertically scrolling column: the chosen pack section on top, then a
 * heading, then the terms text. The column fills the height on the page background colour, its
 * content is inset by 24dp on each side, and 24dp spacers separate the three parts.
 */
package net.solroza.airtelsc.ui.smart_plan_new.terms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import net.solroza.airtelsc.R
import net.solroza.airtelsc.ui.smart_plan_new.purchase.BuyPlanModel
import net.solroza.airtelsc.ui.smart_plan_new.purchase.SectionTitleText
import net.solroza.airtelsc.ui.smart_plan_new.purchase.components.SectionChosenPack
import net.solroza.airtelsc.utils.AppFonts

@Composable
fun SmartPlanTermsNConditionsScreen(sendAsGift: Boolean, planModel: BuyPlanModel?, termsAndConditionText: String) {
    // Every asterisk becomes a full stop, so "* No refunds" is shown as ". No refunds"; an empty
    // string leaves the text area blank.
    val formattedText = termsAndConditionText.replace("*", ".")

    Column(
        modifier = Modifier
            .fillMaxHeight()
            .background(colorResource(id = R.color.page_bg))
            .verticalScroll(rememberScrollState()).padding(horizontal = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SectionChosenPack(sendAsGift = sendAsGift, planModel = planModel)

        Spacer(modifier = Modifier.size(24.dp))

        SectionTitleText(title = stringResource(id = R.string.by_purchasing_this_pack_you_agree_to_the_following))

        Spacer(modifier = Modifier.size(24.dp))

        Text(
            text = formattedText,
            color = colorResource(id = R.color._697586),
            fontSize = 13.sp,
            fontWeight = FontWeight(500),
            fontFamily = AppFonts.fontFamily()
        )
    }
}
