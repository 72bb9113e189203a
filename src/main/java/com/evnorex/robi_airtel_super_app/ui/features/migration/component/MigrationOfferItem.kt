/*
 * Renders a migration offer as a rounded card with a banner, a title, a summary, feature rows and
 * two buttons, plus a shimmer placeholder that keeps the same outer layout while the data loads.
 * MigrationOfferCard reads a MigrationOfferUiModel and passes each feature to FeatureRow and the
 * title to TextWithInlineIcon. Clicks are handed back to the caller through onClickDetails and
 * onClickMigrate. MigrationOfferShimmer repeats the card's container, gradient header, paddings
 * and spacers, but uses ShimmerBlock bars in place of the content. Changes to the card's spacing
 * or shape should be mirrored in the shimmer, or the layout will jump when the data replaces it.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaShimmer
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.FeatureUiModel
import com.evnorex.robi_airtel_super_app.ui.features.migration.model.MigrationOfferUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.ToComposable
import com.evnorex.robi_airtel_super_app.ui.ui_utils.isInspectionMode
import com.evnorex.robi_airtel_super_app.ui.ui_utils.rasaShimmer

/** A rounded shimmer bar [widthPercent] of the available width wide and [heightDp] tall. */
@Composable
private fun ShimmerBlock(widthPercent: Int = 100, heightDp: Int) {
    // The fraction is computed in floating point, so widthPercent = 50 gives fillMaxWidth(0.5f)
    // and 24 gives 0.24f. The width is a share of whatever maximum width the parent offers at that
    // point, not of the screen.
    Box(
        modifier = Modifier
            .fillMaxWidth(widthPercent / 100f)
            .height(heightDp.dp)
            .clip(RoundedCornerShape(8.dp))
            .rasaShimmer()
    )
}

/**
 * Shows one offer feature as a fixed-size icon followed by a title and an optional description,
 * spaced 10dp apart and centred vertically.
 */
@Composable
fun FeatureRow(
    model: FeatureUiModel,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // In inspection mode an empty 20dp box takes the icon's place, so the text keeps the same
        // offset as at runtime.
        if (isInspectionMode()) {
            Box(modifier = Modifier.size(20.dp))
        }else{
            model.icon.ToComposable(
                modifier = Modifier.size(20.dp)
            )
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = model.title,
                color = textColor(),
                style = MaterialTheme.typography.bodyMedium
            )
            // A blank description, including one made only of whitespace, is left out completely,
            // so the row collapses to the title line alone.
            if (model.description.isNotBlank()) {
                Text(
                    text = model.description,
                    color = hintColor(),
                    style = MaterialTheme.typography.textXs
                )
            }

        }

    }
}

/**
 * The card needs the full offer model and two click callbacks. Besides forwarding these callbacks,
 * it keeps no state and handles no events itself.
 */
@Composable
fun MigrationOfferCard(
    data: MigrationOfferUiModel,
    onClickDetails: () -> Unit,
    onClickMigrate: () -> Unit,
    modifier: Modifier = Modifier
) {

    // The shadow is applied before clip so that it is drawn outside the clipped rounded shape. The
    // background is rectangular, but the earlier clip still gives it 16dp rounded corners.
    Column(
        modifier = modifier
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = Color(red = 16, green = 24, blue = 40).copy(alpha = 0.08f)
            )
            .clip(RoundedCornerShape(16.dp))
            .background( color = backgroundColor(), shape = RectangleShape)
            .border(
                width = 1.dp,
                color = backgroundColor(),
                shape = RoundedCornerShape(16.dp)
            ),
        verticalArrangement= Arrangement.Top,
        horizontalAlignment= Alignment.Start
    ){
        // Compose resolves infinite gradient offsets to the size of the drawing area, so this
        // gradient runs diagonally from the top-right corner to the bottom-left corner behind the
        // banner and the title block.
        Column(
            modifier = Modifier.background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFFFF6EB),
                        Color(0xFFE9DEFA)
                    ),
                    start = Offset(Float.POSITIVE_INFINITY, 0f),
                    end = Offset(0f, Float.POSITIVE_INFINITY)
                )
            )
        ) {
            // Your offer image
            if (isInspectionMode()){
                Box(
                    Modifier
                        .fillMaxWidth()
                        .aspectRatio(ratio = 3.2f)
                        .background(color = Color(0f, 0f, 0f, 0.05f), shape = RectangleShape)
                )
            }else{
                // ContentScale.Crop fills the fixed 3.2 box without distorting the image, cutting
                // off whatever falls outside it.
                data.banner.ToComposable(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(ratio = 3.2f),
                    contentScale = ContentScale.Crop
                )
            }

            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical=16.dp)
            ) {

                // The title is drawn with a trailing circular shimmer icon appended inline, so the
                // icon wraps together with the last word of the text.
                TextWithInlineIcon(data.title)

                Spacer(modifier = Modifier.height(8.dp))

                Text(
                    text = data.summary,
                    color = colorResource(id = R.color.dark_text_tertiary),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ){
            // Each entry in features.value becomes its own FeatureRow, with 24dp between rows. An
            // empty list produces a zero-height column, but the 24dp and 32dp spacers around it
            // still remain.
            data.features.value.forEach {
                FeatureRow(model = it)
            }
        }

        Spacer(modifier = Modifier.height(32.dp))

        // Both buttons get weight 1f, so they split the row's width evenly after the 24dp
        // horizontal padding.
        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextCta(
                text = stringResource(R.string.details),
                onClick = onClickDetails,
                modifier = Modifier.weight(1f)
            )

            PrimaryCta(
                modifier = Modifier.weight(1f),
                onClick = onClickMigrate,
                text = stringResource(R.string.migrate)
            )
        }


        Spacer(modifier = Modifier.height(16.dp))

    }
}

/**
 * Skeleton version of MigrationOfferCard. It copies the card's shadow, clip, border, gradient
 * header and spacing, so it occupies roughly the same space while the offer data loads.
 */
@Composable
fun MigrationOfferShimmer(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .shadow(
                elevation = 8.dp,
                shape = RoundedCornerShape(16.dp),
                ambientColor = Color(red = 16, green = 24, blue = 40).copy(alpha = 0.08f)
            )
            .clip(RoundedCornerShape(16.dp))
            .background(color = backgroundColor(), shape = RectangleShape)
            .border(
                width = 1.dp,
                color = backgroundColor(),
                shape = RoundedCornerShape(16.dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.background(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFFFF6EB),
                        Color(0xFFE9DEFA)
                    ),
                    start = Offset(Float.POSITIVE_INFINITY, 0f),
                    end = Offset(0f, Float.POSITIVE_INFINITY)
                )
            )
        ) {
            // The banner placeholder uses the same 3.2 ratio as the real banner, so the header
            // height does not change when the data arrives.
            Box(
                Modifier
                    .fillMaxWidth()
                    .aspectRatio(ratio = 3.2f)
                    .rasaShimmer()
            )

            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical=16.dp)
            ) {

                // One full-width 16dp bar stands in for the title. The next two bars, one full
                // width and one half width, stand in for two summary lines.
                ShimmerBlock(
                    heightDp = 16
                )

                Spacer(modifier = Modifier.height(8.dp))

                ShimmerBlock(
                    heightDp = 14
                )

                Spacer(modifier = Modifier.height(4.dp))

                ShimmerBlock(
                    widthPercent = 50,
                    heightDp = 14
                )
            }
        }

        Spacer(modifier = Modifier.height(24.dp))

        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ){
            // Three placeholder rows are drawn regardless of how many features the loaded offer
            // turns out to have.
            repeat(3){
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This bar is 24dp tall and takes 24 percent of the row's offered width as a
                    // placeholder icon. The column after it sizes its two bars as fractions of the
                    // width that remains.
                    ShimmerBlock(
                        widthPercent = 24,
                        heightDp = 24
                    )
                    Spacer(
                        modifier = Modifier.width(12.dp)
                    )
                    Column {
                        ShimmerBlock(
                            widthPercent = 40,
                            heightDp = 14
                        )

                        Spacer(
                            modifier = Modifier.height(4.dp)
                        )

                        ShimmerBlock(
                            widthPercent = 90,
                            heightDp = 12
                        )
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(32.dp))

        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The details button here is built with a content lambda, and its onClick does
            // nothing, so tapping it while loading has no effect.
            TextCta(
                modifier = Modifier.weight(1f),
                onClick = {}
            ) {
                Text(text = stringResource(R.string.details))
            }

            // PrimaryCtaShimmer takes the place of the migrate button, keeping the same
            // equal-weight split as in the real card.
            PrimaryCtaShimmer(
                modifier = Modifier.weight(1f)
            )
        }


        Spacer(modifier = Modifier.height(16.dp))

    }
}

/**
 * Draws text followed by a space and a 24-unit circular shimmer that is placed inline and centred
 * vertically on the line.
 */
@Composable
fun TextWithInlineIcon(text: String) {
    val annotatedText = buildAnnotatedString {
        append(text)
        append(" ")
        // The id "icon" must match the key in inlineContent below, otherwise no content is drawn
        // for the placeholder. The "[icon]" string is the alternate text used for that slot.
        appendInlineContent("icon", "[icon]")
    }

    val inlineContent = mapOf(
        "icon" to InlineTextContent(
            placeholder = Placeholder(
                width = 24.sp,
                height = 24.sp,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            ),
            children = {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .rasaShimmer()
                )
            }
        )
    )

    // Passing inlineContent lets Text lay out the placeholder at the spot reserved by
    // appendInlineContent, using the gray900 colour resource and the textMd style.
    Text(
        text = annotatedText,
        color = colorResource(id = R.color.gray900),
        inlineContent = inlineContent,
        style = MaterialTheme.typography.textMd
    )
}
