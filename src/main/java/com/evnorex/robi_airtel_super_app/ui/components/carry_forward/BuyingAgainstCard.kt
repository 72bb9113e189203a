/*
 * Renders a flat summary card for a BuyingAgainstPack. The top row shows the title and remaining
 * data at opposite edges. Below an 8 dp gap, a second row shows the validity and total data,
 * splitting the width two to one. All four strings are shown exactly as the pack holds them.
 */
package com.evnorex.robi_airtel_super_app.ui.components.carry_forward

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMdBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold

/**
 * The caller's modifier is applied first and fillMaxWidth is added after it, so the card always
 * spans the width it is given.
 */
@Composable
fun BuyingAgainstCard(
    buyingAgainstPack: BuyingAgainstPack,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(containerColor = if (isDarkTheme()) outlineColor() else Color(0xFFF8FAFC)),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // SpaceBetween pushes the title to the start and the remaining data to the end. Both
            // use hintColor, and the amount is shown in a larger bold style.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ){
                Text(
                    text = buyingAgainstPack.title,
                    style = MaterialTheme.typography.textSm.copy(color = hintColor())
                )
                Text(
                    text = buyingAgainstPack.remainingData,
                    style = MaterialTheme.typography.textMdBold.copy(color = hintColor())
                )
            }
            Spacer(modifier = Modifier.height(8.dp))
            // The weights share the width left after the 8 dp gap. For example, a 300 dp row
            // leaves 292 dp, so the validity gets about 194.7 dp and the total about 97.3 dp.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = buildAnnotatedString {
                        // The bold span with a fixed gray color overrides the color and weight of
                        // the base textXs style for the whole validity string.
                        withStyle(MaterialTheme.typography.textXsBold.copy(color = Color(0xFF697586)).toSpanStyle()) {
                            append(buyingAgainstPack.validTill)
                        }
                    },
                    style = MaterialTheme.typography.textXs,
                    modifier = Modifier.weight(2f)
                )
                // The total data uses a regular-weight gray span and is end-aligned, so it sits
                // flush right under the remaining data.
                Text(
                    text = buildAnnotatedString {
                        withStyle(MaterialTheme.typography.textXs.copy(color = Color(0xFF697586)).toSpanStyle()) {
                            append(buyingAgainstPack.totalData)
                        }
                    },
                    style = MaterialTheme.typography.textXs,
                    modifier = Modifier.weight(1f),
                    textAlign = TextAlign.End
                )
            }
        }
    }
}

/**
 * Preview wraps the card in 16 dp of outer padding, which adds to the card's own 16 dp inner
 * padding.
 */
@Preview
@Composable
fun BuyingAgainstCardPreview(){
    val pack = BuyingAgainstPack(
        title = "",
        remainingData = "",
        totalData = "",
        validTill = ""
    )
   BuyingAgainstCard(
       buyingAgainstPack = pack,
       modifier = Modifier.padding(16.dp)
   )
}
