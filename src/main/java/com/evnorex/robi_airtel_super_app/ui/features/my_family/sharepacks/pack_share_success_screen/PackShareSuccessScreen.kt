/*
 * Shows the confirmation after a pack has been shared with family members, built from a nullable
 * SharePackResponse. PackShareSuccessScreen shows a confetti animation, the response's title and
 * success text and, when the response holds a pack, turns that pack into a SharedPackUiModel of
 * ready-to-show strings for SharedPackCard. SharedPackCard lays out the pack's validity, persons,
 * price and allowances beside an avatar for each active member. The view model is used here only
 * to reach its contactRepository, which supplies a contact photo per member number. The system
 * back button, the top bar arrow and the Go home button all lead to the home destination.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.pack_share_success_screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.common.base.itemTitleStyle
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.TopAppBars
import com.evnorex.robi_airtel_super_app.brand_ui.theme.hintColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.rowColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.family_pack.FamilyPackType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.my_family.pack.share_pack.SharePackResponse
import com.evnorex.robi_airtel_super_app.gen_utils.formatDataSize
import com.evnorex.robi_airtel_super_app.ui.components.TopAppBar
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.ProfileImage
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.headlineTextStyle
import com.evnorex.robi_airtel_super_app.ui.components.lottie.confettiLottie
import com.evnorex.robi_airtel_super_app.ui.features.my_family.components.FamilyPackContainer
import com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.PackShareViewmodel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.SharedPackUiModel
import com.evnorex.robi_airtel_super_app.ui.features.my_family.uimodel.UserData
import com.evnorex.robi_airtel_super_app.ui.navigation.navigateToHome
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.MyFamilyRoute
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.textMdMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSmMedium
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.ui_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeString

@Composable
fun PackShareSuccessScreen(response: SharePackResponse?,viewmodel: PackShareViewmodel) {
    // The root controller serves every navigation action on this screen, so each action moves the
    // app-wide back stack rather than a nested graph.
    val nav = rootNavHostController()
    // The handler is always enabled, so system back never pops to the previous destination. It
    // goes home instead, the same target as the top bar arrow and the Go home button.
    BackHandler(true) {
        nav.navigateToHome()
    }
    // The content column is padded by innerPadding so it starts below the top bar instead of
    // underneath it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = stringResource(R.string.plan_share_success_title),
                navigationIcon = {
                    Icon(
                        painter = painterResource(R.drawable.back),
                        contentDescription = null
                    )
                },
                backgroundPainter = TopAppBars.backgroundPainter(),
                onNavigate = { nav.navigateToHome() }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The confetti is placed at the top of the column, above the title.
            confettiLottie(modifier = Modifier.padding(top = 16.dp))
            // A null response or title gives an empty string, so the Text and its top padding
            // still take up space.
            Text(
                text = response?.title.orEmpty(),
                modifier = Modifier.padding(top = 16.dp),
                color = hintColor(),
                style = MaterialTheme.headlineTextStyle()
            )
            // The success text follows the same rule: a null response or field gives an empty
            // string.
            Text(
                text = response?.successText.orEmpty(),
                modifier = Modifier.padding(top = 8.dp),
                color = rowColor(),
                style = MaterialTheme.typography.textMdMedium
            )
            // The whole card is skipped when the response or its pack is null. Otherwise each
            // missing number defaults to 0 before it is formatted and localised. For example,
            // validity 30 with unit "days" gives "30 days", while a null unit leaves "30" with a
            // trailing space. Members keep only entries whose status is exactly true, so false,
            // null status and null entries are all dropped. For example, [A(true), B(false), null]
            // yields just A. A null sharedWith list gives an empty list and no avatars.
            response?.pack?.let { pack ->
                SharedPackCard(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .padding(horizontal = 16.dp), sharedPackUiModel = SharedPackUiModel(
                        title = pack.title.orEmpty(),
                        validity = "${(pack.validity?.validity ?: 0).formatNumber().localizeString()} ${pack.validity?.validityUnit.orEmpty()}",
                        applicablePerson = stringResource(R.string.applicable_person_text,(pack.applicablePersons ?: 0).formatNumber().localizeString()),
                        price = "\u09f3 " + (pack.price?.totalPrice ?: 0).formatNumber().localizeString(),
                        internet = (pack.data ?: 0).formatDataSize(),
                        voice = stringResource(R.string.total_voice,(pack.voice ?: 0).formatNumber().localizeString()),
                        sms = stringResource(R.string.total_sms,(pack.sms ?: 0).formatNumber().localizeString()),
                        members = pack.sharedWith?.filter { it?.status == true }?.map { user -> UserData(user?.image, user?.msisdn) }?:emptyList()
                    ),viewmodel)
            }
            // Both buttons carry weight(1f), so they split the row evenly after the 4.dp gap and
            // the 32.dp side padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 24.dp
                    )
                    .padding(horizontal = 32.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // A plain navigate pushes the family landing route on top of this screen. Unlike
                // the other exits, back from there can return here.
                SecondaryTextCta(
                    modifier = Modifier.weight(1f),
                    onClick = { nav.navigate(MyFamilyRoute.MyFamilyLandingRoute()) },
                    text = stringResource(R.string.view_details)
                )
                // This matches the back handler and the top bar, so all three exits home behave
                // the same.
                PrimaryCta(
                    modifier = Modifier.weight(1f),
                    onClick = { nav.navigateToHome() },
                    text = stringResource(R.string.go_home)
                )
            }
        }
    }
}

/**
 * The opt-in is needed for FlowRow, which wraps the member avatars onto new lines.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SharedPackCard(
    modifier: Modifier,
    sharedPackUiModel: SharedPackUiModel,viewmodel: PackShareViewmodel
) {
    // The container type is always diamond, whatever pack was shared.
    FamilyPackContainer(modifier = modifier,type = FamilyPackType.diamond) {
        // The end padding of 8.dp is smaller than the 16.dp start padding, so the right-hand
        // content sits closer to the container edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 24.dp)
        ) {
            Text(
                text = sharedPackUiModel.title,
                color = hintColor(),
                style = MaterialTheme.itemTitleStyle()
            )
            // The summary line holds validity, applicable persons and price, 16.dp apart. It is a
            // plain Row, so very long strings are not wrapped onto a new line.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The validity icon uses rowColor while its text uses hintColor, and the persons
                // group below follows the same pattern.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.validity),
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp),
                        tint = rowColor()
                    )
                    Text(
                        text = sharedPackUiModel.validity,
                        color = hintColor(),
                        style = MaterialTheme.typography.textXs
                    )
                }
                // The persons text is already complete, including the count, from
                // R.string.applicable_person_text.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.row),
                        contentDescription = null,
                        modifier = Modifier
                            .size(14.dp),
                        tint = rowColor()
                    )
                    Text(
                        text = sharedPackUiModel.applicablePerson,
                        color = hintColor(),
                        style = MaterialTheme.typography.textXs
                    )
                }
                // The price text already carries its prefix character from the mapping in
                // PackShareSuccessScreen.
                Text(
                    text = sharedPackUiModel.price,
                    color = hintColor(),
                    style = MaterialTheme.typography.textSmBold
                )
            }
            // The two weighted columns split the width in half: allowances on the left and sharing
            // info on the right.
            Row(
                modifier = Modifier
                    .padding(top = 32.dp)
            ) {
                // Internet, voice and SMS are stacked 8.dp apart with 12.dp icons, smaller than
                // the 14.dp icons in the summary line.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.internet),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = rowColor()
                        )
                        // The internet text comes from formatDataSize, while voice and SMS come
                        // from string resources with a localised count.
                        Text(
                            text = sharedPackUiModel.internet,
                            color = hintColor(),
                            style = MaterialTheme.typography.textXs
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.voice),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = rowColor()
                        )
                        Text(
                            text = sharedPackUiModel.voice,
                            color = hintColor(),
                            style = MaterialTheme.typography.textXs
                        )
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.message),
                            contentDescription = null,
                            modifier = Modifier.size(12.dp),
                            tint = rowColor()
                        )
                        Text(
                            text = sharedPackUiModel.sms,
                            color = hintColor(),
                            style = MaterialTheme.typography.textXs
                        )
                    }
                }
                // The heading is always shown, even when the member list is empty and no avatars
                // follow.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.sharing_info),
                        color = rowColor(),
                        style = MaterialTheme.typography.textSmMedium
                    )
                    // Avatars wrap onto new lines when they don't fit the half width, with 8.dp
                    // gaps both ways.
                    FlowRow(
                        modifier = Modifier
                            .padding(top = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        // The remembered photo state is tied to each member's position in this
                        // loop. If a different member appears at a position, the effect keyed by
                        // member runs the lookup again and overwrites the state.
                        sharedPackUiModel.members.forEach { member ->
                            var contactPhotoUri by remember { mutableStateOf("") }
                            // The effect runs when a member first appears and again only when the
                            // member value changes, not on every recomposition. Until it finishes,
                            // contactPhotoUri stays empty.
                            LaunchedEffect(member) {
                                // Without a number there is no contact to look up, so the photo is left as is
                                val number = member.number ?: return@LaunchedEffect
                                // The repository call runs inside the effect's coroutine. A
                                // missing contact or a null photoUri both store an empty string.
                                // The lookup also runs when member.photoUri is already set, though
                                // its result is then unused.
                                contactPhotoUri =
                                    viewmodel.contactRepository.getContact(number)?.photoUri.orEmpty()
                            }
                            // The member's own photoUri wins. The contact photo is used only when
                            // that is null, and it may still be empty while the lookup is pending
                            // or when no contact was found.
                            ProfileImage(
                                profilePictureUri = member.photoUri?:contactPhotoUri,
                                modifier = Modifier
                                    .clip(CircleShape)
                                    .size(32.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
