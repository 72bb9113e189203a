/*
 * Draws one row of the rewards list from an ActivityPointItem, plus a shimmering skeleton row for
 * loading. The real row fills a weighted left column with the title, pending points, completion
 * date and progress bar. The right side shows either a green check with the earned points or a
 * Claim button. The button passes the item to ClickAction with code 18, together with the root
 * navigation controller, URI handler and context, so what a claim does is decided there. The
 * placeholder uses the same corner radius and padding as the real row.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.rewards_tab.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.profilepage.activity_points.ActivityPointItem
import com.evnorex.robi_airtel_super_app.ui.components.ProgressIndicator
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer
import actions2.ClickAction

/**
 * Every field is read through safe calls, so a null item still renders. It shows an empty column
 * and, because neither completion check matches, a Claim button that passes null to ClickAction.
 */
@Composable
fun ClaimRewardItem(modifier: Modifier, item: ActivityPointItem?) {

    Row(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(primaryColor())
            .padding(
                start = 32.dp,
                top = 20.dp,
                end = 32.dp,
                bottom = 20.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        // weight(1f) gives this column all the width left after the trailing check and points or
        // the button, which keep their natural size.
        Column(modifier = Modifier.weight( 1f).fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){

            item?.title?.let {
                Text(it, color = hintColor(), style = MaterialTheme.typography.titleMedium)
            }

            // Only an explicit false shows the pending points. A null item or a null isCompleted
            // shows nothing here. Inside the branch, item is smart-cast to non-null.
            if (item?.isCompleted == false) {
                Row(modifier = Modifier.padding(top = 8.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
                    Image(painter = painterResource(id = R.drawable.ic_native_coin), contentDescription = "", modifier = Modifier
                        .padding(end = 8.dp)
                        .size(16.dp))

                    // The points value is turned into a string and passed through
                    // localizeComposable before being formatted into plus_points. The result is
                    // then prefixed with "+ ".
                    Text("+ " + stringResource(R.string.plus_points, item.points.toString().localizeComposable()), color = rowColor(), style = MaterialTheme.typography.titleSmall)
                }
            }

            if (item?.isCompleted == true) {
                // The date line needs both a completed item and a non-null completedOn. A
                // completed item with no date shows only its title here.
                item.completedOn?.let {
                    Text(stringResource(R.string.completed_on, it), modifier = Modifier.padding(top = 8.dp), color = rowColor(), style = MaterialTheme.typography.bodySmall)
                }
            }

            if (item?.hasProgression == true) {
                // Progress is drawn only when hasProgression is true and progress is non-null. The
                // value reaches ProgressIndicator as a whole number of steps through toInt().
                item.progress?.let {
                    ProgressIndicator(
                        progressSteps = it.toInt(),
                        modifier= Modifier
                            .padding(top = 8.dp)
                            .fillMaxWidth()
                            .height(10.dp)
                    )
                }
            }
        }

        if (item?.isCompleted == true) {
            Image(painter = painterResource(id = R.drawable.ic_check), contentDescription = "", modifier = Modifier
                .padding(end = 5.dp)
                .size(20.dp), colorFilter = ColorFilter.tint(colorResource(id = R.color.dark_green)))

            Text(stringResource(R.string.plus_points, item.points.toString().localizeComposable()), color = hintColor(), style = MaterialTheme.typography.titleSmall)
        } else {

            // These composition locals are read here, in composable scope, because the onClick
            // lambda is not composable and can only capture them.
            val uriHandler = LocalUriHandler.current
            val rootNavHostController = rootNavHostController()
            val context = LocalContext.current

            // enabled is left at its default, so the disabled colours given below are not used by
            // this call.
            ElevatedButton(
                onClick = {
                    ClickAction(18, item, rootNavHostController, uriHandler, context).invoke()
                },
                contentPadding = PaddingValues(0.dp),
                modifier = Modifier
                    .padding(start = 16.dp)
                    .height(44.dp),
                shape = RoundedCornerShape(22.dp),
                colors = ButtonDefaults.elevatedButtonColors(
                    containerColor = colorResource(id = R.color.blue),
                    contentColor = Color.White,
                    disabledContainerColor = Color.Unspecified,
                    disabledContentColor = Color.Unspecified,
                )
            ) {
                Text(
                    stringResource(R.string.claim),
                    modifier = Modifier.padding(horizontal = 12.dp),
                    style = MaterialTheme.typography.labelLarge)
            }
        }
    }
}

/**
 * A skeleton for ClaimRewardItem. It has grey bars in a weighted column and a block standing in
 * for the button, with the same outer padding and 16dp corners.
 */
@Composable
fun ClaimRewardItemPlaceholder(modifier: Modifier) {

    // The page background colour replaces primaryColor(), so the rowColor() bars stand out against
    // it while the shimmer runs.
    Row(
        modifier = modifier
            .rasaShimmer(true)
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(id = R.color.rasa_page_background))
            .padding(
                start = 32.dp,
                top = 20.dp,
                end = 32.dp,
                bottom = 20.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        Column(modifier = Modifier.weight(1f).fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){

            // The padding comes after height, so the 8dp top padding is taken out of the 18dp. The
            // background then fills only the lower 10dp, and the gap works as spacing between
            // bars.
            Box(
                modifier = Modifier
                    .width(160.dp)
                    .height(18.dp)
                    .padding(top = 8.dp)
                    .background(rowColor(), RoundedCornerShape(8.dp))
            )

            Box(
                modifier = Modifier
                    .width(94.dp)
                    .height(18.dp)
                    .padding(top = 8.dp)
                    .background(rowColor(), RoundedCornerShape(8.dp))
            )

            Box(
                modifier = Modifier
                    .width(147.dp)
                    .height(18.dp)
                    .padding(top = 8.dp)
                    .background(rowColor(), RoundedCornerShape(8.dp))
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(18.dp)
                    .padding(top = 8.dp)
                    .background(rowColor(), RoundedCornerShape(8.dp))
            )

        }


        // The same order applies here: the 16dp start padding comes out of the 80dp width, leaving
        // a 64dp by 48dp block. This roughly matches the button, which is 44dp tall with 16dp
        // start padding.
        Box(
            modifier = Modifier
                .height(48.dp)
                .width(80.dp)
                .padding(start = 16.dp)
                .background(rowColor(), RoundedCornerShape(16.dp))
        )

    }
}
