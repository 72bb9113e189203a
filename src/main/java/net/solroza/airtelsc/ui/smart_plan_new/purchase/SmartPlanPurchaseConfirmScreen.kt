/*
 * Renders the confirmation step for buying a smart plan. The layout has a scrolling body above a
 * footer that stays fixed at the bottom. The body shows the chosen pack, an optional gift
 * recipient, an optional payment source, a terms link and the buyer details.
 * SmartPlanConfirmPurchaseScreen keeps no state of its own apart from scroll position. The caller
 * owns the gift flag, gift number, plan and every click handler, and the screen only forwards them
 * into the section composables. AcceptTermsText and SectionBottomCard report taps through
 * callbacks instead of acting on them.
 */
package net.solroza.airtelsc.ui.smart_plan_new.purchase

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatPrice
import net.solroza.airtelsc.extension.toDisplayMsisdn
import net.solroza.airtelsc.extension.toMsisdnOrNull
import net.solroza.airtelsc.ui.smart_plan_new.purchase.components.SectionBuyingFor
import net.solroza.airtelsc.ui.smart_plan_new.purchase.components.SectionChosenPack
import net.solroza.airtelsc.ui.smart_plan_new.purchase.components.SectionBuyUsing
import net.solroza.airtelsc.ui.smart_plan_new.purchase.components.SectionSendTo
import net.solroza.airtelsc.utils.AppFonts
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Language

/**
 * Builds the consent sentence and marks the link part with a "terms" string annotation, so a tap
 * can be matched back to the link by its character offset.
 */
@Composable
fun AcceptTermsText(
    onTermsAndConditionClick: () -> Unit
) {
    val context = LocalContext.current
    // Compares the global language setting with the English code. Any other value falls through to
    // the Bangla wording below.
    val annotatedText = if (GlobalVariable.language == Language.EN.languageString) {
        buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = colorResource(id = R.color._202939),
                    fontSize = 13.sp,
                    fontFamily = AppFonts.getFontFamily()
                )
            ) {
                append("By buying, you agree to the  ")
            }

            // The annotation covers only the text appended between this push and pop(). Taps on
            // the text outside it find no tag and do nothing.
            pushStringAnnotation("terms", "terms_url")
            withStyle(
                style = SpanStyle(
                    color = colorResource(id = R.color._665BAD),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.getFontFamily(),
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append("Terms and Conditions")
            }
            // Closing the annotation here keeps any text appended later from also becoming tagged
            // and clickable.
            pop()
        }
    } else {
        buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = colorResource(id = R.color._202939),
                    fontSize = 13.sp,
                    fontFamily = AppFonts.getFontFamily()
                )
            ) {
                append("কেনার মাধ্যমে, আপনি ")
            }

            // In this wording the link sits mid-sentence, so the annotation must be closed before
            // the trailing plain segment is appended.
            pushStringAnnotation("terms", "terms_url")
            withStyle(
                style = SpanStyle(
                    color = colorResource(id = R.color._665BAD),
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.getFontFamily(),
                    textDecoration = TextDecoration.Underline
                )
            ) {
                append("নীতিমালা ও শর্তাবলী")
            }
            pop()

            withStyle(
                style = SpanStyle(
                    color = colorResource(id = R.color._202939),
                    fontSize = 13.sp,
                    fontFamily = AppFonts.getFontFamily()
                )
            ) {
                append("-এর সাথে সম্মতি প্রকাশ করছেন")
            }
        }
    }

    // onClick receives the character offset of the tap. Querying the zero-width range
    // offset..offset returns the annotations covering that character, and the callback fires only
    // when one tagged "terms" is found. For example, a tap on the opening plain words returns an
    // empty list, so nothing happens.
    ClickableText(
        text = annotatedText,
        onClick = { offset ->
            annotatedText.getStringAnnotations(
                tag = "terms",
                start = offset,
                end = offset
            )
                .firstOrNull()?.let { annotation ->
                    onTermsAndConditionClick.invoke()
                }
        },
    )
}

/**
 * Footer card with rounded top corners. The price sits on the left, and the weighted spacer pushes
 * the button to the right edge.
 */
@Composable
fun SectionBottomCard(
    planModel: BuyPlanModel? = null,
    onBuyNowBtnClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp))
            .background(color = Color.White),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 24.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // With no plan or no amount the price string is empty, so the label shows only the
            // currency sign followed by a space.
            val planPrice = planModel?.amount?.formatPrice() ?: ""
            Text(
                "৳ $planPrice",
                fontSize = 16.sp,
                fontWeight = FontWeight(800),
                fontFamily = AppFonts.getFontFamily(),
                color = colorResource(id = R.color._202939)
            )

            Spacer(modifier = Modifier.weight(1f))

            // The gradient is painted by the background modifier behind the button. The container
            // colour is transparent so Material's default fill does not hide the gradient. clip
            // comes before background so the gradient follows the rounded shape.
            Button(
                modifier = Modifier
                    .height(46.dp)
                    .clip(RoundedCornerShape(24.dp))
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                Color(0XFFE93939),
                                Color(0XFF8036E7)
                            )
                        )
                    ),
                onClick = {
                    onBuyNowBtnClick.invoke()
                },
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(id = R.color.transparent)
                ),
                content = {
                    Text(
                        text = "Buy Now!",
                        fontSize = 14.sp,
                        fontWeight = FontWeight(700),
                        color = colorResource(id = R.color.white2),
                        fontFamily = AppFonts.getFontFamily(),
                    )
                }
            )
        }
    }
}

@Composable
fun SectionTitleText(modifier: Modifier = Modifier, title: String) {
    Text(
        title,
        modifier = modifier,
        fontSize = 14.sp,
        fontWeight = FontWeight(700),
        fontFamily = AppFonts.getFontFamily(),
        color = colorResource(id = R.color._202939)
    )
}

/**
 * Preview with a newly constructed view model and no plan. It therefore shows the non-gift layout
 * with an empty price.
 */
@Preview
@Composable
fun SmartPlanConfirmPreview() {
    SmartPlanConfirmPurchaseScreen(
        viewModel = SmartPlanPurchaseVM(),
        onContactIconClick = {},
        onBuyNowBtnClick = {},
        onGiftMsisdnChange = {},
        onTermsAndConditionClick = {}
    )
}

@Composable
fun SmartPlanConfirmPurchaseScreen(
    viewModel: SmartPlanPurchaseVM,
    sendAsGift: Boolean = false,
    giftMsisdn: String = "",
    onGiftMsisdnChange: (String) -> Unit,
    planModel: BuyPlanModel? = null,
    onContactIconClick: () -> Unit,
    onBuyNowBtnClick: () -> Unit,
    onTermsAndConditionClick: () -> Unit
) {
    // The scroll state is remembered across recompositions, so the body keeps its position when
    // parameters change.
    val topScroll = rememberScrollState()
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.page_background))
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top
        ) {
            // weight(1f) gives this column all the height the footer leaves free. That bounded
            // height is what lets verticalScroll scroll its content while the footer stays in
            // place.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = dimensionResource(R.dimen._16dp))
                    .verticalScroll(topScroll),
                verticalArrangement = Arrangement.Top
            ) {

                SectionChosenPack(
                    sendAsGift = sendAsGift,
                    planModel = planModel
                )

                // The recipient field appears only for gifts. It is flagged as an error whenever
                // the view model state reports that gifting is unsupported.
                if (sendAsGift) {
                    SectionSendTo(
                        onMsisdnChange = onGiftMsisdnChange,
                        onFetchContactClick = onContactIconClick,
                        msisdn = giftMsisdn,
                        isError = !viewModel.uiState.isGiftSupported
                    )
                }

                if (GlobalVariable.token == "prepaid") {
                    // A missing or non-numeric amount gives 0.0 as the recommended price. For
                    // example, "abc" becomes 0.0 while "199" becomes 199.0.
                    val recommendedPrice = planModel?.amount?.toDoubleOrNull() ?: 0.00
                    SectionBuyUsing(viewModel, recommendedPrice)
                }

                Spacer(modifier = Modifier.height(16.dp))

                // Shown for both gift and self purchases, always after the payment section when
                // that section is present.
                AcceptTermsText { onTermsAndConditionClick.invoke() }

                // Buyer details appear only for self purchases. In gift mode the recipient section
                // above takes their place.
                if (!sendAsGift) {
                    Spacer(modifier = Modifier.height(16.dp))

                    // The displayed number is empty when the stored value does not parse as an
                    // MSISDN, because the null from toMsisdnOrNull passes through the safe call to
                    // orEmpty().
                    SectionBuyingFor(
                        sectionTitle = stringResource(R.string.text_buying_for),
                        imageUrl = GlobalVariable.deviceId,
                        userName = GlobalVariable.imei ?: "",
                        userMsisdn = GlobalVariable.pin.toMsisdnOrNull()?.toDisplayMsisdn().orEmpty(),
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))
            }

            // Placed outside the scrolling column, so the price and the buy button stay visible
            // whatever the scroll position.
            SectionBottomCard(planModel, onBuyNowBtnClick)

        }
    }
}
