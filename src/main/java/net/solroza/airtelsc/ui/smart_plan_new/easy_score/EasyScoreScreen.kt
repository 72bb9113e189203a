/*
 * Renders a points-and-reward screen from one optional Redeemable: a score card with a progress
 * bar, a reward card with a redeem button, and an about card with the detail text. EasyScoreScreen
 * is the entry point; it turns a null Redeemable or null fields into 0 points or empty text and
 * hands plain values to the three section composables in top-to-bottom order. The redeem tap
 * travels from the screen through EasyScoreRewardSection into GradientButton, which calls it only
 * when the point target has been reached. No state is held here; every section recomputes its look
 * from its arguments on each recomposition.
 */
package net.solroza.airtelsc.ui.smart_plan_new.easy_score

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.convertToBengaliNumericText
import net.solroza.airtelsc.model.smart_plan_new.Redeemable
import net.solroza.airtelsc.utils.AppFonts

/**
 * A null redeemable is allowed: both scores fall back to 0 and the about text to an empty string,
 * so each section still renders its headers.
 */
@Composable
fun EasyScoreScreen(redeemable: Redeemable?, onRedeemedButtonClick: () -> Unit) {

    // The padding sits before verticalScroll, so it frames the scrolling area rather than
    // scrolling with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.page_bg))
            .padding(16.dp)
            .verticalScroll(rememberScrollState())
    ) {

        EasyScorePointSection(
            currentScore = redeemable?.currentPoint ?: 0,
            maxScore = redeemable?.maxPoint ?: 0
        )

        Spacer(modifier = Modifier.height(16.dp))

        EasyScoreRewardSection(
            redeemable = redeemable,
            onRedeemedButtonClick = onRedeemedButtonClick
        )

        Spacer(modifier = Modifier.height(16.dp))
        AboutEasyScoreSection(aboutText = redeemable?.detail ?: "")
    }
}


/**
 * The score color, the progress value and the caption below the bar all come from the same
 * comparison of currentScore with maxScore.
 */
@Composable
fun EasyScorePointSection(currentScore: Int, maxScore: Int) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(12.dp)
    ) {
        Text(
            text = stringResource(id = R.string.my_score),
            fontSize = 16.sp,
            color = colorResource(R.color._202939),
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.W700
        )

        Row(verticalAlignment = Alignment.Bottom) {
            // The number turns to the green resource once currentScore reaches maxScore; for
            // example 100 of 100 is green while 99 of 100 uses the grey resource.
            Text(
                text = currentScore.toString().convertToBengaliNumericText(),
                fontSize = 20.sp,
                color = if (currentScore < maxScore)
                    colorResource(R.color._697586)
                else
                    colorResource(R.color.green),
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.W700
            )

            Text(
                text = "/".plus(maxScore.toString().convertToBengaliNumericText()),
                fontSize = 12.sp,
                color = colorResource(R.color._697586),
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.W400
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        // The maxScore check avoids division by zero: 0 of 0 gives 0f, while 30 of 100 gives 0.3f.
        LinearProgressIndicator(
            progress = { if (maxScore > 0) currentScore.toFloat() / maxScore else 0f },
            modifier = Modifier
                .fillMaxWidth()
                .height(6.dp),
            color = colorResource(R.color.green),
            trackColor = Color(0xFFE3E8EF),
            strokeCap = StrokeCap.Round
        )

        // Below the target the caption shows the points still needed, for example 100 - 70 = 30,
        // passed through convertToBengaliNumericText; at or above the target it shows the unlocked
        // message instead.
        val text = if (currentScore < maxScore) {
            stringResource(
                id = R.string.score_more_to_unlock_your_reward,
                (maxScore - currentScore).toString().convertToBengaliNumericText()
            )
        } else {
            stringResource(id = R.string.you_have_unlocked_the_reward)
        }

        Spacer(modifier = Modifier.height(4.dp))

        Text(
            text = text,
            fontSize = 12.sp,
            color = colorResource(R.color._202939),
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.W600
        )

    }
}

/**
 * The button's enabled state and its click handler both come from here; onRedeemedButtonClick may
 * be null, in which case a tap on the enabled button does nothing.
 */
@Composable
fun EasyScoreRewardSection(
    redeemable: Redeemable?,
    onRedeemedButtonClick: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(
                width = 1.dp,
                color = Color.White,
                shape = RoundedCornerShape(12.dp)
            )
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        Color(0xB3A5C0EE),
                        Color(0xB3FBC5EC)
                    )
                ),
                shape = RoundedCornerShape(12.dp),
                alpha = 1f
            )
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(R.drawable.star_06),
                    contentDescription = null,
                    modifier = Modifier
                        .size(14.dp),
                )

                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    text = stringResource(R.string.easyscore_rewards),
                    fontSize = 16.sp,
                    fontFamily = AppFonts.fontFamily,
                    color = colorResource(R.color._202939),
                    fontWeight = FontWeight.W600
                )
            }

            Spacer(modifier = Modifier.height(6.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The string is built even when rewardIcon is null, in which case buildString
                // appends the text "null"; the let on the next call keeps that value out of the
                // image request.
                val imageUrl = buildString {
                    append("https://assets.example")
                    append(redeemable?.rewardIcon)
                }

                // With no rewardIcon the model is null, so AsyncImage loads nothing and leaves a
                // 30dp empty slot.
                AsyncImage(
                    model = redeemable?.rewardIcon?.let { imageUrl }, contentDescription = null,
                    modifier = Modifier
                        .size(30.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Crop
                )

                // weight(1f) gives the text column all width left over after the icon and the
                // button, so a long header is cut with an ellipsis on one line instead of pushing
                // the button off the row; the subheader has no line limit and can wrap.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp)
                ) {
                    Text(
                        text = redeemable?.rewardHeader ?: "",
                        fontSize = 14.sp,
                        fontFamily = AppFonts.fontFamily,
                        color = colorResource(R.color._202939),
                        fontWeight = FontWeight.W700,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    Text(
                        text = redeemable?.rewardSubHeader ?: "",
                        fontSize = 12.sp,
                        fontFamily = AppFonts.fontFamily,
                        color = colorResource(R.color.grey_500),
                        fontWeight = FontWeight.W400
                    )
                }

                // Enabled when currentPoint is at least maxPoint, with nulls treated as 0; for
                // example 100 of 100 enables the button and 99 of 100 disables it.
                GradientButton(
                    buttonText = stringResource(R.string.button_text_redeem),
                    isEnabled = (redeemable?.currentPoint ?: 0) >= (redeemable?.maxPoint
                        ?: 0),
                    onButtonClick = { onRedeemedButtonClick?.invoke() }
                )
            }
        }
    }
}

/**
 * Every color choice is a two-way switch on isEnabled, and the click is filtered by the same flag,
 * so a disabled button draws a lock icon and drops taps.
 */
@Composable
fun GradientButton(
    buttonText: String = stringResource(R.string.get_offer_easy_point),
    isEnabled: Boolean = false,
    onButtonClick: () -> Unit
) {
    val textColor = if (isEnabled) {
        colorResource(R.color.redlight)
    } else {
        colorResource(R.color._98A2B3)
    }

    // These colors feed the text brush, while gradientTextColors below feeds the border brush,
    // despite the names.
    val gradientColors = if (isEnabled) {
        listOf(
            Color(0xFFE93939),
            Color(0xFF8036E7)
        )
    } else {
        // A disabled state uses two equal stops, so the text brush is effectively a single flat
        // color.
        listOf(
            Color(0xFF98A2B3),
            Color(0xFF98A2B3),
        )
    }

    val gradientTextColors = if (isEnabled) {
        listOf(
            Color(0xFFE93939),
            Color(0xFF8036E7)
        )
    } else {
        listOf(
            Color(0xFFEAECF0),
            Color(0xFFEAECF0)
        )
    }

    val backgroundColor = if (isEnabled) {
        Color(0xFFEAECF0)
    } else {
        Color(0xFFFFFFFF)
    }

    // One shape is shared by the clip and the border so the outline follows the clipped corners.
    val shape = RoundedCornerShape(20.dp)

    Box(
        modifier = Modifier
            .wrapContentWidth()
            .clip(shape)
            .clickable {
                // The clickable stays attached in both states, so the isEnabled check here is what
                // keeps onButtonClick from running while disabled.
                if (isEnabled) onButtonClick.invoke()
            }
            .border(
                width = 1.dp,
                brush = Brush.horizontalGradient(colors = gradientTextColors, startX = 0f),
                shape = shape
            )
            .background(backgroundColor)
            .padding(horizontal = 10.dp, vertical = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The lock icon appears only while disabled; the spacer after it is always there, so
            // an enabled button keeps a 4dp gap before its text.
            if (!isEnabled) {
                Icon(
                    painter = painterResource(R.drawable.ic_lock),
                    tint = colorResource(R.color._98A2B3),
                    contentDescription = null
                )
            }

            Spacer(modifier = Modifier.width(4.dp))

            Text(
                modifier = Modifier,
                text = buttonText,
                fontSize = 13.sp,
                fontFamily = AppFonts.fontFamily,
                color = textColor,
                fontWeight = FontWeight.W600,
                style = TextStyle(
                    brush = Brush.horizontalGradient(
                        colors = gradientColors,
                        startX = 0f
                    )
                )
            )
        }
    }
}

/**
 * Shows a fixed title over the given text; an empty aboutText leaves only the title and spacing.
 */
@Composable
fun AboutEasyScoreSection(aboutText: String) {
    // "*" markers in the text are shown as ">>"
    val formattedAboutText = aboutText.replace("*", ">>")

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(Color.White)
            .padding(12.dp)
    ) {
        Text(
            text = stringResource(R.string.about_easyscore),
            fontSize = 16.sp,
            color = colorResource(R.color._202939),
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.W700
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = formattedAboutText,
            fontSize = 13.sp,
            color = colorResource(R.color._697586),
            fontFamily = AppFonts.fontFamily,
            fontWeight = FontWeight.W500,
        )
    }
}
