/*
 * Draws a rounded promotional card in which a background image is stretched behind a row of
 * content. The row has a title and an outlined "see packs" pill on the left, and a briefcase image
 * on the right. Taps on the pill are passed to the caller through onClick. Nothing else on the
 * card reacts to touch.
 */
package com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * The caller's modifier goes only to the outer Card. onClick defaults to a no-op, so the pill can
 * be tapped without doing anything if the caller omits it.
 */
@Composable
fun CorporateBanner(
    modifier: Modifier,
    onClick: () -> Unit = {}
){
    // The container colour is made transparent so that only the background image shows inside the
    // 16dp rounded shape.
    Card(
        modifier = modifier
            .fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors().copy(
            containerColor = Color.Transparent
        )
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {

            // ContentScale.FillBounds stretches the drawable to the image's bounds on both axes
            // without keeping its aspect ratio. Each child of the Box is placed over the one
            // before it, so this image sits behind the row.
            Image(
                painter = painterResource(R.drawable.corporate_banner_bg),
                contentDescription = "corporate_banner_bg",
                modifier = Modifier
                    .fillMaxWidth(),
                contentScale = ContentScale.FillBounds
            )

            // The padding is uneven: 28dp on the start side and 16dp on the end side, with 24dp at
            // the top and 20dp at the bottom.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 28.dp,
                        top = 24.dp,
                        end = 16.dp,
                        bottom = 20.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Inside a Row, fillMaxWidth(0.6f) takes 60% of the width still free when this
                // column is measured. The weighted spacers then share whatever width is left.
                Column(
                    modifier = Modifier.fillMaxWidth(0.6f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Text(
                        text = stringResource(R.string.corporate_banner_title),
                        color = Color.White,
                        style = MaterialTheme.typography.textXlBold

                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // The clickable comes after the padding in the modifier chain, so only the
                    // area inside the 12dp/8dp padding reacts to taps. The border still outlines
                    // the full pill.
                    Row(
                        modifier = Modifier
                            .border(width = 1.dp, Color.White, shape = RoundedCornerShape(32.dp))

                            .padding(horizontal = 12.dp, vertical = 8.dp)
                            .debouncedClickable {
                                onClick()
                            },
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        Text(
                            text = stringResource(R.string.see_corporate_packs),
                            color = Color.White,
                            style = MaterialTheme.typography.textSmLight
                        )

                        Spacer(modifier = Modifier.width(2.dp))

                        Image(
                            painter = painterResource(R.drawable.arrow_right_yellow),
                            contentDescription = "Corporate_case"
                        )
                    }

                }

                // The two weighted spacers split the leftover width in a 1 : 0.4 ratio. For
                // example, 70dp left over gives 50dp before the briefcase and 20dp after it.
                Spacer(modifier = Modifier.weight(1f))

                Image(
                    painter = painterResource(R.drawable.corporate_case),
                    contentDescription = "Corporate_case",
                    modifier = Modifier
                        .height(88.dp),
                    contentScale = ContentScale.Fit
                )

                // This spacer keeps the briefcase image away from the end edge, beyond the 16dp of
                // end padding.
                Spacer(modifier = Modifier.weight(0.4f))
            }

        }
    }
}
