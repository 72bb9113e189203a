/*
 * Renders the child member's family-plan landing screen as a lazy list of four items: the parent
 * and child members with a remaining-days note, the rate cutter card, the purchased packages, and
 * a trailing request box. ChildLandingContent works out an expiry flag from epoch seconds. It
 * passes that flag, the caller's callbacks and the enabled flag into those items, and draws them
 * with the RemainingDaysText, PurchasedPackList and SectionTitle helpers below. Every pack request
 * goes to the same requestPack callback, whether it comes from the empty-state card, a pack's buy
 * button or the trailing box, and it is ignored while enabled is false.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.google.common.base.sectionTitleStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.purchased_pack.RateCutter
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.ui.components.secondaryTextStyle
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.eligibility.MemberType
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.MyFamilyPackageUsage
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component.FamilyMemberItemUi
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component.NoRateCutterCard
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component.PackRequestBox
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component.PackRequestCard
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.component.RateCutterCard
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.child.uimodel.RateCutterUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.PurchasedPackUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.toPurchasedPackUiModel
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber

import java.util.concurrent.TimeUnit

/**
 * The screen counts as expired when expiryTime is null or lies before the current time in seconds.
 * For example, an expiry of 1000 with a current time of 1001 s is expired. Only an expired screen
 * makes the parent row clickable.
 */
@Composable
fun ChildLandingContent(
    parentContact: Contact?,
    childContact: Contact?,
    expiryTime: Long?,
    rateCutter: RateCutter?,
    packs: List<Offer>?,
    enabled: Boolean,
    requestPack: () -> Unit,
    onParentRequest: (() -> Unit)?,
    onChildRequest: (() -> Unit)?,
) {
    // expiryTime is in epoch seconds
    val isExpired = expiryTime == null || expiryTime < System.currentTimeMillis().div(1000)
    // The content lambda is remembered against every input it reads, so the item list is rebuilt
    // only when one of them changes. If a key were dropped, the cached lambda would keep showing
    // that input's old value.
    LazyColumn(
        content = remember(
            parentContact,
            expiryTime,
            childContact,
            isExpired,
            onParentRequest,
            onChildRequest,
            rateCutter,
            packs,
            enabled,
            requestPack
        ) {
            {
                // This single lazy item holds both the parent and child sections, so they are
                // composed and scrolled together.
                item {
                    SectionTitle(stringResource(R.string.members_section_title_parent))

                    Spacer(Modifier.size(8.dp))

                    val parent = parentContact
                    // With no parent contact, the parent row is left out. When it is shown, it
                    // forwards clicks to onParentRequest only while expired; otherwise its onClick
                    // is null.
                    if (parent != null) {
                        FamilyMemberItemUi(
                            contact = parent,
                            userType = MemberType.parent,
                            onClick = if (isExpired) onParentRequest else null
                        )
                    }
                    // The remaining-days note appears whenever an expiry is known, even an expired
                    // one. RemainingDaysText decides for itself whether any text is drawn.
                    expiryTime?.let { RemainingDaysText(it) }

                    Spacer(Modifier.size(24.dp))
                    SectionTitle(stringResource(R.string.members_section_title_child))

                    Spacer(Modifier.size(8.dp))

                    val child = childContact
                    if (child != null) {
                        FamilyMemberItemUi(
                            contact = child,
                            userType = MemberType.child,
                            onClick = remember(onChildRequest) { { onChildRequest?.invoke() } }
                        )
                    }
                }

                item {
                    Spacer(Modifier.size(24.dp))
                    SectionTitle(stringResource(R.string.rate_cutter))

                    Spacer(Modifier.size(8.dp))

                    // A missing rate cutter shows the placeholder card. Otherwise a null volume
                    // becomes an empty string, and validity is passed through intOrZero and turned
                    // into text.
                    if (rateCutter == null) {
                        NoRateCutterCard()
                    } else {
                        RateCutterCard(
                            rateCutterUiModel = RateCutterUiModel(
                                volume = rateCutter.volume ?: "",
                                validity = rateCutter.validity.intOrZero().toString()
                            )
                        )
                    }
                }


                item {
                    Spacer(Modifier.size(24.dp))
                    SectionTitle(stringResource(R.string.my_purchased_packages))

                    Spacer(Modifier.size(8.dp))

                    // There are three cases here. An empty list shows the request card, a
                    // non-empty list shows the packs, and a null list shows nothing, because
                    // uiList is null and the let block is skipped.
                    if (packs != null && packs.isEmpty()) {
                        // when no purchased packages
                        PackRequestCard(onRequestClick = { if (enabled) requestPack() })
                    } else {
                        val uiList = packs?.map {
                            it.toPurchasedPackUiModel()
                        }
                        uiList?.let {
                            PurchasedPackList(
                                list = it as ArrayList<PurchasedPackUiModel>,
                                onClick = if (enabled) requestPack else null
                            )
                        }
                    }
                }

                item {
                    // The trailing request box appears only when at least one pack exists. It
                    // complements the empty-state card above, so at most one of the two request
                    // prompts is visible.
                    if (packs != null && packs.isNotEmpty()) {
                        PackRequestBox(onRequestClick = { if (enabled) requestPack() })
                        Spacer(Modifier.size(28.dp))
                    }
                }
            }
        }
    )
}


/**
 * Subtracts the current time in seconds from the expiry. TimeUnit.toDays truncates toward zero,
 * and the +1 counts the partial day. Traced: 90000 s gives 1+1 = 2 days, 3600 s gives 0+1 = 1 day,
 * −3600 s also gives 0+1 = 1, and −90000 s gives −1+1 = 0, so no text is drawn.
 */
@Composable
fun RemainingDaysText(expiryTime: Long) {
    val currentTimeInSecond = System.currentTimeMillis().div(1000)
    val remainingSecond = expiryTime - currentTimeInSecond
    val remainingDays = TimeUnit.SECONDS.toDays(remainingSecond) + 1

    if (remainingDays >= 1) {
        // Exactly one day selects the singular string and any larger count the plural one. Both
        // pass the count through formatNumber.
        val remainingTimeLabel = if (remainingDays.toInt() == 1) {
            stringResource(
                R.string.last_one_day_remaining,
                formatNumber(remainingDays.toFloat())
            )
        } else {
            stringResource(
                R.string.last_days_remaining,
                formatNumber(remainingDays.toFloat())
            )
        }

        Text(
            remainingTimeLabel,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            style = MaterialTheme.secondaryTextStyle(),
            color = rowColor(),
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun PurchasedPackList(list: ArrayList<PurchasedPackUiModel>, onClick: (() -> Unit)?) {
    // Each pack is drawn as active, with a Buy button that shares one onClick. The 8 dp spacer
    // goes only between entries, never after the last, and an empty list draws nothing.
    list.forEachIndexed { index, packUi ->
        MyFamilyPackageUsage(
            isActive = true,
            purchasedPackUiModel = packUi,
            endContent = {
                SecondaryOutlinedColoredCta(
                    text = stringResource(R.string.buy),
                    onClick = onClick,
                )
            },
        )

        if (index < list.lastIndex) {
            Spacer(Modifier.size(8.dp))
        }
    }
}

/**
 * Gives every section heading on this screen the same style and hint colour.
 */
@Composable
fun SectionTitle(text: String) {
    Text(
        text = text,
        style = MaterialTheme.sectionTitleStyle(),
        color = hintColor()
    )
}
