/*
 * Draws a loan alert banner from LoanDetails in one of two layouts. The repay layout is a yellow
 * strip with a Lottie animation, the text and an outlined button; the standard layout is a row
 * with an icon, the text and a tappable label with an arrow. LoanAlertCard works out the repay
 * flag from the alert and stacks the content under a divider in a Box, while LoanCardWithDefaults
 * always uses the standard layout. Both go through LoanAlertDetails, which fills in null colors
 * and icons for the mode and builds the highlighted text, then hands off to LoanAlertBody to pick
 * the layout.
 */
package com.evnorex.robi_airtel_super_app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.outlineColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.isRepayLoan
import com.evnorex.robi_airtel_super_app.gen_utils.buildHighlightedText
import com.evnorex.robi_airtel_super_app.ui.theme.textLgMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textXsBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.debouncedClickable

/**
 * Sizes and spacings shared by the loan alert layouts.
 */
object LoanAlertCardDefaults {
    /**
     * Serves both as the divider thickness and as the height of the top spacer in each layout, so
     * the divider drawn over the content covers only that empty strip; change both uses together.
     */
    val dividerHeight = 16.dp
    val cornerRadius = 12.dp
    val buttonCornerRadius = 20.dp
    val borderWidth = 1.dp
    val horizontalPadding = 12.dp
    val verticalPadding = 4.dp
    val endPadding = 12.dp
    val animationSize = 40.dp
    val textEndPadding = 8.dp
    val actionMinWidth = 72.dp
    val actionHeight = 32.dp
    val actionSpacing = 4.dp
    val trailingIconSize = 16.dp
    val contentHorizontalPadding = 16.dp
    val contentVerticalPadding = 12.dp
    val contentSpacing = 8.dp
    val leadingIconSize = 24.dp
}

@Composable
fun LoanLoadingAnimation(modifier: Modifier = Modifier) {
    // The composition loads asynchronously and is null until ready, and LottieAnimation draws
    // nothing until it arrives.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loan_loading_animation_white))
    // Plays three times and then holds on its last frame; restartOnPlay = false keeps a
    // recomposition, with isPlaying still true, from rewinding it to zero.
    val progress by animateLottieCompositionAsState(composition, isPlaying = true, restartOnPlay = false, iterations = 3)

    LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = modifier,
    )
}

@Composable
fun LoanDivider(height: Dp = LoanAlertCardDefaults.dividerHeight) {
    // The thickness equals the default height of 16dp, so the 16dp bottom corners round the whole
    // lower edge of the bar and leave its top edge square.
    HorizontalDivider(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    bottomStart = 16.dp,
                    bottomEnd = 16.dp
                )
            )
            .fillMaxWidth(),
        thickness = height,
        color = outlineColor()
    )
}

@Composable
fun LoanAlertCard(
    loanDetails: LoanDetails,
    modifier: Modifier = Modifier,
    backgroundColor: Color? = null,
    shape: Shape = RectangleShape,
    icon: Painter? = null,
    iconTint: Color? = null,
    textStyle: TextStyle = MaterialTheme.secondaryTextStyle(),
    onClick: () -> Unit = {}
) {
    // A missing alert yields false, so a card without an alert uses the standard layout.
    val isRepay = loanDetails.alert?.let { isRepayLoan(it) } ?: false
    // Box stacks its children at the top-start, and the divider comes second, so it is drawn over
    // the top dividerHeight of the details content.
    Box(modifier = modifier) {
        // showSpacer keeps its default of true here, so the standard layout also reserves the
        // strip that the divider covers.
        LoanAlertDetails(
            loanDetails,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = backgroundColor,
            shape = shape,
            icon = icon,
            iconTint = iconTint,
            textStyle = textStyle,
            isRepay = isRepay,
            onClick = onClick
        )
        LoanDivider()
    }
}

@Composable
private fun LoanAlertBody(
    annotatedText: AnnotatedString,
    label: String,
    modifier: Modifier,
    backgroundColor: Color,
    shape: Shape,
    icon: Painter,
    iconTint: Color,
    textStyle: TextStyle,
    isRepay: Boolean,
    onClick: () -> Unit,
    showSpacer: Boolean = false
) {
    // The repay branch passes on only the text, label, modifier and click handler; background,
    // shape, icon, tint, text style and spacer flag apply only to the standard layout.
    if (isRepay) {
        RepayLoanContent(
            annotatedText,
            label,
            modifier,
            onClick = onClick
        )
    } else {
        LoanStandardContent(
            annotatedText,
            label,
            modifier,
            backgroundColor,
            shape,
            icon,
            iconTint,
            textStyle,
            onClick,
            showSpacer
        )
    }
}

@Composable
fun LoanCardWithDefaults(
    details: LoanDetails,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(LoanAlertCardDefaults.cornerRadius),
    backgroundColor: Color = colorResource(R.color.loan_opt_in_background),
    icon: Painter = painterResource(R.drawable.ic_library_icon),
    iconTint: Color = colorResource(R.color.loan_opt_in_icon_tint),
    textStyle: TextStyle = MaterialTheme.secondaryTextStyle(),
    onClick: () -> Unit = {}
) {
    // Fixing isRepay to false forces the standard layout whatever the alert says, and showSpacer =
    // false drops the top gap, since no divider is drawn here.
    LoanAlertDetails(
        details,
        modifier = modifier,
        backgroundColor = backgroundColor,
        shape = shape,
        icon = icon,
        iconTint = iconTint,
        textStyle = textStyle,
        isRepay = false,
        onClick = onClick,
        showSpacer = false,
    )
}

@Composable
fun LoanAlertDetails(
    details: LoanDetails,
    modifier: Modifier = Modifier,
    backgroundColor: Color? = null,
    shape: Shape = RectangleShape,
    icon: Painter? = null,
    iconTint: Color? = null,
    textStyle: TextStyle = MaterialTheme.secondaryTextStyle(),
    isRepay: Boolean = false,
    onClick: () -> Unit,
    showSpacer: Boolean = true
) {
    // A value from the caller always wins, and otherwise the mode picks the default; for example,
    // isRepay = true with backgroundColor = null gives warning_yellow_color.
    val bg = backgroundColor ?: (if (isRepay) colorResource(R.color.warning_yellow_color) else colorResource(R.color.loan_opt_in_background))
    val resolvedIcon = icon ?: (if (isRepay) painterResource(R.drawable.ic_repay_exclamation_mark) else painterResource(R.drawable.ic_library_icon))
    val resolvedIconTint = iconTint ?: if (isRepay) Color.Transparent else colorResource(R.color.loan_opt_in_icon_tint)
    
    // The highlight color for the amount is primary_color in repay mode and warning_color_grey_90
    // otherwise, and it feeds amountStyle below.
    val resolvedStyling =
        if (isRepay) colorResource(R.color.primary_color) else colorResource(R.color.warning_color_grey_90)

    LoanCardStyling(bg, resolvedIcon, resolvedIconTint, resolvedStyling)

    // A missing alert or button gives an empty label, and a missing title gives empty body text
    // instead of failing.
    val btnLabel = details.alert?.button?.label ?: ""
    val title = details.alert?.title ?: ""
    val message = details.outstandingLoan?.displayString
    val amountStyle = MaterialTheme.typography.textSmBold.copy(color = resolvedStyling)
    // The title is the receiver, paired with the outstanding-amount string (empty when absent) and
    // the bold span style in the highlight color.
    val annotatedText = title.buildHighlightedText(
        (message ?: "") to amountStyle.toSpanStyle()
    )

    LoanAlertBody(annotatedText, btnLabel, modifier, bg, shape, resolvedIcon, resolvedIconTint, textStyle, isRepay, onClick, showSpacer)
}

@Composable
private fun RepayLoanButton(label: String, modifier: Modifier, onClick: () -> Unit) {
    // The pill shape with 20dp corners, the CTA colors and the 12dp by 4dp content padding are
    // fixed, so callers can change only size and placement through the modifier.
    val shape = RoundedCornerShape(LoanAlertCardDefaults.buttonCornerRadius)
    val colors = ButtonDefaults.outlinedButtonColors(
        containerColor = colorResource(R.color.cta_button_bg_color),
        contentColor = colorResource(R.color.cta_button),
    )
    val stroke = BorderStroke(LoanAlertCardDefaults.borderWidth, colorResource(R.color.cta_button_secondary))
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = colors,
        border = stroke,
        contentPadding = PaddingValues(
            horizontal = LoanAlertCardDefaults.horizontalPadding,
            vertical = LoanAlertCardDefaults.verticalPadding
        )
    ) {
        Text(text = label, style = MaterialTheme.typography.textXsBold)
    }
}

@Composable
private fun RepayLoanContent(
    annotatedText: AnnotatedString,
    label: String,
    modifier: Modifier,
    textStyle: TextStyle = MaterialTheme.typography.textLgMedium,
    onClick: () -> Unit
) {
    // The strip always fills the width with the fixed yellow and a rectangle, whatever background
    // or shape the caller resolved.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = colorResource(R.color.warning_yellow_color),
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This spacer is unconditional in the repay layout, because LoanAlertCard always draws its
        // divider over this strip.
        Spacer(modifier = Modifier.height(LoanAlertCardDefaults.dividerHeight))

        // The start inset is 10dp against an end inset of 12dp, with 14dp above and below the row.
        Row(
            modifier = Modifier
                .padding(vertical = 14.dp)
                .padding(start = 10.dp, end = LoanAlertCardDefaults.endPadding)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            LoanLoadingAnimation(
                modifier = Modifier.size(LoanAlertCardDefaults.animationSize)
            )
            // weight(1f) gives the text whatever width is left after the 40dp animation and the
            // button, so long text wraps instead of pushing the button out of the row.
            Text(
                text = annotatedText,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = LoanAlertCardDefaults.textEndPadding),
                color = colorResource(R.color.warning_color_grey_90),
                style = textStyle
            )
            // sizeIn lets the button widen for longer labels but never below 72dp wide, and its
            // height stays fixed at 32dp.
            RepayLoanButton(
                modifier = Modifier
                    .sizeIn(minWidth = LoanAlertCardDefaults.actionMinWidth)
                    .height(LoanAlertCardDefaults.actionHeight),
                label = label,
                onClick = onClick
            )
        }
    }
}

@Composable
private fun LoanActionRow(
    label: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The whole row, label and arrow together, is the click target, so a tap on the arrow also
    // fires onClick.
    Row(
        modifier = Modifier.debouncedClickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(LoanAlertCardDefaults.actionSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = colorResource(R.color.primary_color),
            style = MaterialTheme.typography.textSmBold
        )
        // contentDescription is null because the arrow is decorative and the label text already
        // names the action.
        Icon(
            painter = painterResource(R.drawable.ic_arrow_right),
            contentDescription = null,
            modifier = Modifier.size(LoanAlertCardDefaults.trailingIconSize),
            tint = colorResource(R.color.primary_color)
        )
    }
}

@Composable
private fun LoanStandardContent(
    annotatedText: AnnotatedString,
    title: String,
    modifier: Modifier,
    backgroundColor: Color,
    shape: Shape,
    icon: Painter,
    iconTint: Color,
    textStyle: TextStyle,
    onClick: () -> Unit,
    showSpacer: Boolean = false
) {
    // The caller's modifier runs before the background, so any padding it adds lies outside the
    // filled shape; the shape also sets the corners of the fill, such as the 12dp ones from
    // LoanCardWithDefaults.
    Column(
        modifier = modifier.background(color = backgroundColor, shape = shape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This is true on the LoanAlertCard path, to make room for its divider, and false from
        // LoanCardWithDefaults.
        if (showSpacer) {
            Spacer(modifier = Modifier.height(LoanAlertCardDefaults.dividerHeight))
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = LoanAlertCardDefaults.contentHorizontalPadding,
                    vertical = LoanAlertCardDefaults.contentVerticalPadding
                ),
            horizontalArrangement = Arrangement.spacedBy(LoanAlertCardDefaults.contentSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(LoanAlertCardDefaults.leadingIconSize),
                tint = iconTint
            )
            // weight(1f) leaves fixed room for the 24dp icon and the action row, so the text takes
            // the rest of the width and wraps.
            Text(
                text = annotatedText,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.warning_color_grey_90),
                style = textStyle
            )
            // The title parameter here holds the alert's button label, so it is shown as the
            // tappable action text.
            LoanActionRow(label = title, onClick = onClick)
        }
    }
}
