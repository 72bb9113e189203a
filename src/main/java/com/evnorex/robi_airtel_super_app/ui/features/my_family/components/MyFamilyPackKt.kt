/*
 * Compose building blocks for family plan cards: offered packs show price, allowances and
 * benefits, and purchased packs show remaining usage, validity and member count. MyFamilyPackage
 * and MyFamilyPackageUsage each map the pack type to an accent color. They then pass a title, end
 * content and top and bottom sections to MyFamilyPackageImpl, which stacks them and wraps them in
 * FamilyPackContainer, whose gradient color also follows the pack type. Small shared helpers such
 * as IconLabel, IconTextRow, buildUsageText and dataSizeText do the text formatting. No composable
 * here remembers state; every value arrives through parameters.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack.FamilyPackType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack.Child
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.gen_utils.formatDataSize
import com.evnorex.robi_airtel_super_app.ui.components.CustomSwitch
import com.evnorex.robi_airtel_super_app.ui.components.GradientWithSpringImageContainer
import com.evnorex.robi_airtel_super_app.ui.components.SimpleHorizontalGrid
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.FamilyPackUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.PurchasedPackUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.UsageInfoUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.pickByTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textLgBold
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXsLight
import com.evnorex.robi_airtel_super_app.ui.theme.textXsMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXsRegular
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.selectByLocale
import com.evnorex.robi_airtel_super_app.ui.ui_utils.shadow

/**
 * Holds no state of its own: checked goes straight to CustomSwitch and changes are only reported
 * through onCheckedChange, so the caller must keep the value and pass the new one back in.
 */
@Composable
fun FamilyPackToggle(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = Modifier.padding(vertical = 2.5.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.unlimited_data),
            style = MaterialTheme.typography.textXsMedium,
            color = Color(0xFF9AA4B2)
        )

        CustomSwitch(
            checked,
            Modifier,
            onCheckedChange = onCheckedChange
        )
    }
}

/**
 * Wraps card content in the gradient container. The pack type chooses the gradient color for the
 * light theme, and chosen_pack, recommended_package and null all share the default color. In the
 * dark theme the gradient color is primaryColor(), the same as the container color, so the tier
 * tint is dropped. For example, gold in light mode uses family_plan_card_gold_0.
 */
@Composable
fun FamilyPackContainer(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    type: FamilyPackType?,
    content: @Composable () -> Unit
) {
    val containerColor = primaryColor()
    val linerColorGradiant = when (type) {
        FamilyPackType.diamond -> colorResource(R.color.family_plan_card_diamond_0)

        FamilyPackType.gold -> colorResource(R.color.family_plan_card_gold_0)

        FamilyPackType.regular -> colorResource(R.color.family_plan_card_regular_0)

        FamilyPackType.platinum -> colorResource(R.color.family_plan_card_platinum_0)

        FamilyPackType.chosen_pack, FamilyPackType.recommended_package, null -> colorResource(R.color.family_plan_default)
    }

    // The arguments are positional, so their order must match GradientWithSpringImageContainer's
    // parameter list. A null onClick is passed through unchanged.
    GradientWithSpringImageContainer(
        modifier,
        onClick,
        containerColor,
        pickByTheme(
            light = linerColorGradiant,
            dark = primaryColor()
        ),
        content = content
    )
}

/**
 * Card for one family member. A header shows the contact's name and number with a share button,
 * and below it the child's msisdn is shown through UsageBadge. Because maxCount is null and
 * hideCount is true, only the text label of that badge can appear, on a transparent background.
 */
@Composable
fun MemberPackageUsage(
    modifier: Modifier = Modifier,
    child: Child,
    contact: Contact,
    onShareClick: () -> Unit
) {
    // In the dark theme the shadow and border are transparent and the surface uses
    // secondaryColor(), so the card is set apart by fill color alone.
    Surface(
        modifier = Modifier.shadow(
            pickByTheme(
                light = Color(0x1AB4B4B4),
                dark = Color.Transparent
            )
        ),
        shape = RoundedCornerShape(12.dp),
        border = BorderStroke(
            width = 1.dp,
            color = pickByTheme(
                light = Color(0xFFEEF2F6),
                dark = Color.Transparent
            )
        ),
        color = pickByTheme(
            light = primaryColor(),
            dark = secondaryColor()
        )
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Header row: name, number, share
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Center column: grows to fill remaining space
                Column(
                    modifier = Modifier.weight(1f),
                    horizontalAlignment = Alignment.Start,
                    verticalArrangement = Arrangement.Center
                ) {
                    // A null name or number is shown as empty text, so the header keeps its
                    // two-line layout.
                    Text(
                        text = contact.name ?: "",
                        style = MaterialTheme.typography.textXsMedium,
                        color = textColor()
                    )
                    Text(
                        text = contact.number ?: "",
                        style = MaterialTheme.typography.textXsLight,
                        color = iconColor()
                    )
                }

                // Share button
                IconButton(
                    onClick = { onShareClick() },
                    modifier = Modifier.size(24.dp)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_share),
                        contentDescription = stringResource(R.string.share),
                        tint = iconColor()
                    )
                }
            }
            // Subscriber Phone Number
            UsageBadge(
                hideCount = true,
                text = child.msisdn,
                count = 0,
                maxCount = null,
                color = Color.Transparent
            )
        }
    }
}

/**
 * Card for a pack offered for purchase. The top section lists allowances, validity and member
 * limit, the end content shows a currency sign and the price, and benefits form the optional
 * bottom section.
 */
@Composable
fun MyFamilyPackage(
    modifier: Modifier = Modifier,
    familyPackUiModel: FamilyPackUiModel,
    onClick: () -> Unit = {}
) {
    // This accent color is used only for the validity and member chips in the top section, and
    // only in the light theme.
    val packageColor = when (familyPackUiModel.familyPackType) {
        FamilyPackType.diamond -> colorResource(R.color.family_plan_diamond)

        FamilyPackType.gold -> colorResource(R.color.family_plan_gold)

        FamilyPackType.regular -> colorResource(R.color.family_plan_regular)

        FamilyPackType.platinum -> colorResource(R.color.family_plan_platinum)

        FamilyPackType.chosen_pack, FamilyPackType.recommended_package, null -> colorResource(R.color.family_plan_default)
    }

    // bottomSection becomes null when benefits is null or empty. MyFamilyPackageImpl then emits
    // nothing for it, and since spacedBy only spaces placed children, no extra 16dp gap is left.
    MyFamilyPackageImpl(
        modifier = modifier,
        onClick = onClick,
        title = familyPackUiModel.name,
        type = familyPackUiModel.familyPackType,
        endContent = {
            Text(
                text = "\u09f3 " + formatNumber(familyPackUiModel.price),
                style = MaterialTheme.typography.textLgBold,
                color = textColor()
            )
        },
        topSection = {
            // Data, minutes and SMS that the pack has, then its validity and how many it serves.
            PackDetails(
                validityColor = packageColor,
                packInfos = listOfNotNull(
                    familyPackUiModel.data?.let { R.drawable.ic_data to dataSizeText(it) },
                    familyPackUiModel.voice?.let { R.drawable.ic_voice to stringResource(R.string.minutes_format, formatNumber(it.toFloat())) },
                    familyPackUiModel.sms?.let { R.drawable.ic_sms to stringResource(R.string.sms_format, formatNumber(it.toFloat())) }
                ),
                validityAndPerson = listOf(
                    R.drawable.ic_calendar to "${formatNumber(familyPackUiModel.validity.toFloat())} ${familyPackUiModel.validityUnit}",
                    R.drawable.ic_members to stringResource(R.string.members_count_format, formatNumber(familyPackUiModel.applicablePerson.toFloat()))
                )
            )
        },
        bottomSection = familyPackUiModel.benefits?.takeIf { it.isNotEmpty() }?.let {
            {
                // Every benefit gets the same check icon, and a null title is shown as an empty
                // string.
                PackBenefits(benefits = it.map { benefit -> R.drawable.check to benefit.title.orEmpty() })
            }
        }
    )
}

/**
 * Shared layout for both card kinds: title row, top section, then the optional bottom section,
 * 16dp apart, inside FamilyPackContainer styled by type.
 */
@Composable
fun MyFamilyPackageImpl(
    modifier: Modifier,
    onClick: (() -> Unit)?,
    title: String,
    type: FamilyPackType?,
    endContent: @Composable () -> Unit,
    topSection: @Composable () -> Unit,
    bottomSection: (@Composable () -> Unit)?
) {
    // Defined as a lambda so the three parts are laid out inside the container's content slot
    // rather than here.
    val content: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
            TitleRow(title = title, endContent = endContent)
            topSection()
            bottomSection?.invoke()
        }
    }

    FamilyPackContainer(
        modifier = modifier,
        onClick = onClick,
        type = type,
        content = { content() }
    )
}

/**
 * Card for a purchased pack. The top section shows remaining usage and the bottom section shows
 * expiry and member count. When isActive is true, the member count is hidden. The caller supplies
 * the end content.
 */
@Composable
fun MyFamilyPackageUsage(
    modifier: Modifier = Modifier,
    isActive: Boolean = false,
    purchasedPackUiModel: PurchasedPackUiModel,
    onClick: (() -> Unit)? = null,
    endContent: @Composable () -> Unit
) {
    // Used as the background of both usage badges in the bottom section, in every theme, unlike
    // MyFamilyPackage, which only tints its chips in the light theme.
    val packageColor = when (purchasedPackUiModel.type) {
        FamilyPackType.diamond -> colorResource(R.color.family_plan_diamond)

        FamilyPackType.gold -> colorResource(R.color.family_plan_gold)

        FamilyPackType.regular -> colorResource(R.color.family_plan_regular)

        FamilyPackType.platinum -> colorResource(R.color.family_plan_platinum)

        FamilyPackType.chosen_pack, FamilyPackType.recommended_package, null -> colorResource(R.color.family_plan_default)
    }

    MyFamilyPackageImpl(
        modifier = Modifier,
        onClick = onClick,
        title = purchasedPackUiModel.name,
        type = purchasedPackUiModel.type,
        endContent = endContent,
        topSection = {
            UsageSection(
                // The purchased pack carries no usage limit flag, so the warning is not shown.
                isLimited = false,
                dataUsage = purchasedPackUiModel.dataUsage,
                voiceUsage = purchasedPackUiModel.voiceUsage,
                smsUsage = purchasedPackUiModel.smsUsage
            )
        },
        bottomSection = {
            UsageBadge(
                color = packageColor,
                text = purchasedPackUiModel.expiresOn,
                count = purchasedPackUiModel.activeMemberCount,
                maxCount = purchasedPackUiModel.applicablePersons,
                hideCount = isActive
            )
        }
    )
}

/**
 * Lays benefits out with SimpleHorizontalGrid. Null grid items draw nothing because of the safe
 * call, and each text is wrapped in a plain AnnotatedString with no extra styling.
 */
@Composable
fun PackBenefits(modifier: Modifier = Modifier, benefits: List<Pair<Int, String>>) {
    SimpleHorizontalGrid(
        2,
        2,
        benefits,
        Modifier.fillMaxWidth(),
        Arrangement.spacedBy(8.dp)
    ) { item ->
        item?.let { (icon, text) -> IconTextRow(modifier = Modifier, icon = icon, text = AnnotatedString(text)) }
    }
}

/**
 * Two rows. The first holds allowance entries 24dp apart, each with an 18dp icon and single-line,
 * ellipsized text. The second holds chips with a validityColor background in the light theme and a
 * transparent one in the dark theme.
 */
@Composable
fun PackDetails(
    modifier: Modifier = Modifier,
    validityColor: Color,
    packInfos: List<Pair<Int, String>>,
    validityAndPerson: List<Pair<Int, String>>
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(horizontalArrangement = Arrangement.spacedBy(24.dp)) {
            // packInfos can hold zero to three entries, since MyFamilyPackage builds it with
            // listOfNotNull and leaves out any allowance the pack lacks.
            packInfos.forEach { (icon, text) ->
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = iconColor()
                    )
                    Text(
                        text = text,
                        style = MaterialTheme.typography.textMdMedium,
                        color = textColor(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }

        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            validityAndPerson.forEach { (icon, text) ->
                val chipColor = pickByTheme(light = validityColor, dark = Color.Transparent)
                IconTextChip(
                    modifier = Modifier
                        .background(chipColor, RoundedCornerShape(4.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    icon = icon,
                    text = text
                )
            }
        }
    }
}

/**
 * Draws up to two labels on the same background color. The validity label appears when text is
 * non-null: a prefix string in textSm with iconColor, then the text in textXsLight. The member
 * label appears only when maxCount is non-null and hideCount is false. For example, count 2 and
 * maxCount 4 give the two formatted numbers joined by "/", placed into members_count_format.
 */
@Composable
fun UsageBadge(
    modifier: Modifier = Modifier,
    color: Color,
    text: String?,
    count: Int,
    maxCount: Int?,
    hideCount: Boolean
) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        if (text != null) {
            val validityText = buildAnnotatedString {
                // buildAnnotatedString is inline, so composable calls like stringResource are
                // allowed inside its builder.
                withStyle(MaterialTheme.typography.textSm.copy(color = iconColor()).toSpanStyle()) {
                    append(stringResource(R.string.validity_prefix))
                }
                withStyle(MaterialTheme.typography.textXsLight.copy(color = textColor()).toSpanStyle()) {
                    append(text)
                }
            }
            IconLabel(
                modifier = Modifier
                    .background(color, RoundedCornerShape(4.dp))
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                icon = R.drawable.ic_calendar,
                text = validityText
            )
        }

        // The member count is shown only when a maximum is known and it is not hidden
        if (maxCount != null && !hideCount) {
            // Same background and padding as the validity label, so the two badges match.
            val badgeModifier = Modifier
                .background(color, RoundedCornerShape(4.dp))
                .padding(horizontal = 8.dp, vertical = 4.dp)
            val memberText = buildAnnotatedString {
                withStyle(MaterialTheme.typography.textXsLight.copy(color = textColor()).toSpanStyle()) {
                    append(
                        stringResource(
                            R.string.members_count_format,
                            formatNumber(count.toFloat()) + "/" + formatNumber(maxCount.toFloat())
                        )
                    )
                }
            }
            IconLabel(
                modifier = badgeModifier,
                icon = R.drawable.ic_members,
                text = memberText
            )
        }
    }
}

/**
 * Builds one total/remaining text for each of data, voice and SMS and shows them in
 * SimpleHorizontalGrid. Data goes through dataSizeText, which takes megabytes, while voice and SMS
 * counts are formatted into minutes_format and sms_format.
 */
@Composable
fun UsageSummary(
    dataUsage: UsageInfoUiModel,
    voiceUsage: UsageInfoUiModel,
    smsUsage: UsageInfoUiModel
) {
    val dataText = buildUsageText(dataSizeText(dataUsage.total), dataSizeText(dataUsage.remaining))
    val voiceText = buildUsageText(
        stringResource(R.string.minutes_format, formatNumber(voiceUsage.total.toFloat())),
        stringResource(R.string.minutes_format, formatNumber(voiceUsage.remaining.toFloat()))
    )
    val smsText = buildUsageText(
        stringResource(R.string.sms_format, formatNumber(smsUsage.total.toFloat())),
        stringResource(R.string.sms_format, formatNumber(smsUsage.remaining.toFloat()))
    )
    val usages = listOf(
        R.drawable.ic_data to dataText,
        R.drawable.ic_voice to voiceText,
        R.drawable.ic_sms to smsText
    )

    SimpleHorizontalGrid(
        2,
        2,
        usages,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) { item ->
        item?.let { (icon, text) -> IconTextRow(modifier = Modifier, icon = icon, text = text) }
    }
}

/**
 * Optional limited-usage warning, then a "remaining" heading, then the usage summary. The warning
 * row has extra top and bottom padding on top of the column's 8dp spacing.
 */
@Composable
fun UsageSection(
    modifier: Modifier = Modifier,
    isLimited: Boolean,
    dataUsage: UsageInfoUiModel,
    voiceUsage: UsageInfoUiModel,
    smsUsage: UsageInfoUiModel
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (isLimited) {
            Row(
                modifier = Modifier.padding(top = 3.dp, bottom = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = colorResource(R.color.limited_usage)
                )
                Text(
                    text = stringResource(R.string.limited_usage),
                    style = MaterialTheme.typography.textXsMedium,
                    color = colorResource(R.color.limited_usage),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        Text(
            text = stringResource(R.string.remaining_usage),
            style = MaterialTheme.typography.textSm,
            color = textColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        UsageSummary(dataUsage, voiceUsage, smsUsage)
    }
}

/**
 * Styles a plain string as textSm in textColor() and hands it to IconLabel, so chips and badges
 * share one icon-and-text layout.
 */
@Composable
fun IconTextChip(modifier: Modifier, icon: Int, text: String) {
    val chipText = buildAnnotatedString {
        withStyle(MaterialTheme.typography.textSm.copy(color = textColor()).toSpanStyle()) {
            append(text)
        }
    }
    IconLabel(modifier = modifier, icon = icon, text = chipText)
}

/**
 * The Text has no style argument, so all styling comes from the spans in the AnnotatedString. The
 * text stays on one line and is ellipsized, next to a 12dp icon.
 */
@Composable
fun IconLabel(modifier: Modifier, icon: Int, text: AnnotatedString) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = iconColor()
        )
        Text(
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * The weighted title is measured after endContent, so the end content keeps its natural width and
 * a long title is ellipsized into the space left over.
 */
@Composable
fun TitleRow(title: String, endContent: @Composable () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.textLgBold,
            color = textColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        endContent()
    }
}

/**
 * The 4dp vertical padding on the 18dp icon lines it up with the first line of text. The text has
 * no maxLines, so it can wrap.
 */
@Composable
fun IconTextRow(modifier: Modifier, icon: Int, text: AnnotatedString) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = 4.dp)
                .size(18.dp),
            tint = iconColor()
        )
        Text(text = text)
    }
}

/**
 * Orders the pair by locale but keeps the styling tied to the value. Where selectByLocale picks
 * its first argument, the text reads remaining, separator, total, with remaining regular and total
 * highlighted. Where it picks its second argument, total comes first, still highlighted, and
 * remaining still uses the regular style. The style choices below must swap in step with first and
 * second to keep this.
 */
@Composable
fun buildUsageText(total: String, remaining: String): AnnotatedString {
    // The locale decides whether the remaining or the total amount comes first
    val first = selectByLocale(remaining, total)
    val second = selectByLocale(total, remaining)
    val baseStyle = MaterialTheme.typography.textSmLight
    // Regular style: light weight in textColor(). The highlight below is bold in iconColor(),
    // which makes the total stand out.
    val regularStyle = baseStyle.toSpanStyle().copy(color = textColor())
    val highlightStyle = MaterialTheme.typography.textSmBold.copy(color = iconColor()).toSpanStyle()

    return buildAnnotatedString {
        withStyle(selectByLocale(regularStyle, highlightStyle)) {
            append(first)
        }
        withStyle(MaterialTheme.typography.textXsRegular.copy(color = iconColor()).toSpanStyle()) {
            append(stringResource(R.string.usage_separator))
        }
        withStyle(selectByLocale(highlightStyle, regularStyle)) {
            append(second)
        }
    }
}

/**
 * Turns megabytes into a GB or MB string using 1024 MB per GB. For example, 1536 gives 1.5 and
 * uses gb_format, 1024 gives exactly 1 and also uses gb_format, and 512 or 0 stays under 1 and
 * uses mb_format with the original number.
 */
@Composable
fun dataSizeText(sizeMb: Int): String {
    // Float division keeps fractions. Integer division would turn 1536 into 1 and drop the half.
    val sizeGb = sizeMb / 1024f
    return if (sizeGb >= 1f) {
        stringResource(R.string.gb_format, formatNumber(sizeGb))
    } else {
        stringResource(R.string.mb_format, formatNumber(sizeMb.toFloat()))
    }
}
