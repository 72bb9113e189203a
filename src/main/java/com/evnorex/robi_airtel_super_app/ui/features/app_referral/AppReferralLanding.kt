/*
 * Shows the referral screen: it fetches a referral link and, after the contacts permission prompt
 * returns, a list of referral entries from ReferralViewModel. AppReferralLanding owns the view
 * model, collects its two state flows and starts both fetches once. It passes plain values to
 * AppReferralLandingContent, which draws a card with the title, the link field with a copy icon,
 * and Later and Share buttons, then an optional header and the list. ReferralItem draws one entry,
 * choosing its corners, padding and divider by its position so that consecutive entries join into
 * one rounded panel. When the response is still null, the title, link, copy and share all fall
 * back to empty text.
 */
package com.evnorex.robi_airtel_super_app.ui.features.app_referral

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.iconColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.textColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.app_referral.ReferralLinkResponse
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCtaButton
import com.evnorex.robi_airtel_super_app.ui.components.ProfileImage
import com.evnorex.robi_airtel_super_app.ui.components.cta.TextCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.AutoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.model.ReferralItemUiModel
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textMd
import com.evnorex.robi_airtel_super_app.ui.theme.textMdSemiBold
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textXs
import com.evnorex.robi_airtel_super_app.ui.theme.themeColor
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.evnorex.robi_airtel_super_app.ui.ui_utils.composableValue
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeComposable

@OptIn(
    ExperimentalMaterial3Api::class, ExperimentalPermissionsApi::class
)
@Composable
fun AppReferralLanding(
    modifier: Modifier = Modifier,
) {
    // The view model comes from Hilt and is scoped to the current ViewModelStoreOwner, so the same
    // instance and its flows survive recomposition and configuration changes.
    val viewModel = hiltViewModel<ReferralViewModel>()

    // Both flows are collected only while the lifecycle is at least STARTED; referralLink can be
    // null until the fetch delivers, which the content handles with empty-string fallbacks.
    val referralResponse by viewModel.referralLink.collectAsStateWithLifecycle()
    val uiModels by viewModel.referralItems.collectAsStateWithLifecycle()
    // The link fetch and the contact-list fetch each get their own consumer on the view model's
    // scope, so binding one does not replace the other.
    val referralLinkAutoConsumer: AutoUserActionConsumer<Unit> =
        autoUserActionConsumer<Unit>(scope = viewModel.viewModelScope)
    val contactAutoConsumer: AutoUserActionConsumer<Unit> =
        autoUserActionConsumer<Unit>(scope = viewModel.viewModelScope)
    // Accompanist calls this lambda with the grant result once the dialog closes. The result flag
    // is not read, so the list fetch is bound whether access was granted or denied.
    val contactPermission = rememberPermissionState(Manifest.permission.READ_CONTACTS) {
        contactAutoConsumer.bindAction {
            viewModel.fetchReferralList()
        }
    }
    // Keyed on Unit, so this runs once when the screen enters composition and not on
    // recomposition. The link fetch is bound before the contacts prompt is launched, so the link
    // does not wait for the user to answer the dialog.
    LaunchedEffect(Unit) {
        referralLinkAutoConsumer.bindAction {
            viewModel.fetchReferralLink()
        }
        contactPermission.launchPermissionRequest()
    }
    // The scaffold hands its own modifier to the content lambda, and the screen's padding and
    // insets reach the list through innerModifier.
    CommonScaffold(
        title = stringResource(R.string.str_robi_refer_earn),
        modifier = modifier, content = { innerModifier ->
            AppReferralLandingContent(
                response = referralResponse,
                referralItems = uiModels,
                modifier = innerModifier
            )
        }
    )
}

/**
 * Draws only from its arguments and reads no view model, so whatever response and list the caller
 * passes is what appears.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppReferralLandingContent(
    response: ReferralLinkResponse?,
    referralItems: ImmutableList<ReferralItemUiModel>,
    modifier: Modifier
) {
    val navController = composableValue { rootNavHostController() }
    val context = LocalContext.current
    // Focus is requested once on entry. In Material3 a labelled field with an empty value shows
    // its placeholder only while focused, and here the placeholder is the referral link. Without
    // this focus the link would stay hidden behind the label.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    LazyColumn(
        modifier = modifier.padding(horizontal = 16.dp),
        contentPadding = PaddingValues(top = 20.dp)
    ) {
        // The first lazy item holds the whole link card plus the 32dp gap after it, so they scroll
        // together as one unit.
        item {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
                color = primaryColor()
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 13.dp, vertical = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // In dark theme the title is drawn white, and otherwise in the
                    // referral_title_text color.
                    val titleColor = colorResource(R.color.referral_title_text)
                    Text(
                        text = response?.title ?: "",
                        color = if (isDarkTheme()) colorResource(R.color.white) else titleColor,
                        style = MaterialTheme.typography.titleMedium,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(28.dp))
                    // read-only field that shows the referral link as its placeholder
                    OutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                        value = "",
                        onValueChange = {},
                        textStyle = MaterialTheme.typography.textMd,
                        readOnly = true,
                        label = {
                            Text(text = stringResource(R.string.your_referral_link))
                        },
                        placeholder = {
                            Text(
                                text = response?.referralLink ?: "",
                                color = iconColor(),
                                style = MaterialTheme.typography.bodyMedium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        },
                        trailingIcon = {
                            Box(
                                modifier = Modifier.size(40.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // The copy icon sits inside a 40dp box centered around the 24dp
                                // image.
                                Image(
                                    painter = painterResource(R.drawable.ic_content_copy),
                                    contentDescription = stringResource(R.string.copy_referral_link),
                                    modifier = Modifier
                                        .size(24.dp)
                                        .clickable {
                                            // The copied text is the referral link, or an empty
                                            // string if the response has not loaded.
                                            // "referral_link" is only the clip's description
                                            // label, not its contents.
                                            val clipboard =
                                                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                            clipboard.setPrimaryClip(
                                                ClipData.newPlainText("referral_link", response?.referralLink.orEmpty())
                                            )
                                        },
                                    colorFilter = ColorFilter.tint(iconColor())
                                )
                            }
                        },
                        maxLines = 1,
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedTextColor = iconColor(),
                            unfocusedTextColor = iconColor(),
                            focusedBorderColor = themeColor(colorResource(R.color.border_selected), dividerColor()),
                            unfocusedBorderColor = themeColor(colorResource(R.color.border_selected), dividerColor()),
                            focusedLabelColor = iconColor(),
                            unfocusedLabelColor = iconColor()
                        )
                    )

                    Spacer(Modifier.height(28.dp))

                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top
                    ) {
                        // Both buttons take weight 1f, so the row is split into two equal halves.
                        TextCta(
                            modifier = Modifier.weight(1f),
                            onClick = {
                                navController.popBackStack()
                            },
                        ) {
                            Text(text = stringResource(R.string.later))
                        }
                        val context = LocalContext.current
                        // share button
                        PrimaryCtaButton(
                            modifier = Modifier.weight(1f),
                            onClick = {
                                val intent = Intent(Intent.ACTION_SEND).apply {
                                    // The plain-text MIME type limits the chooser to apps that
                                    // accept text. The link, or an empty string, goes in
                                    // EXTRA_TEXT.
                                    type = "text/plain"
                                    putExtra(Intent.EXTRA_TEXT, response?.referralLink.orEmpty())
                                }
                                context.startActivity(Intent.createChooser(intent, null))
                            },
                        ) {
                            Text(text = stringResource(R.string.share))
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(32.dp))
        }

        // This lazy item is always emitted. It only contains the header and its spacer when at
        // least one referral entry exists, so an empty list shows the card alone.
        item {
            if (referralItems.value.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.referral_invitation_list),
                    color = textColor(),
                    style = MaterialTheme.typography.titleSmall,
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }


        // The first and last flags give each row its place in one visual panel. With three
        // entries, index 0 gets the rounded top and 24dp top padding, index 1 gets neither, and
        // index 2 gets the rounded bottom, 24dp bottom padding and no divider. A single entry is
        // both first and last, so it is fully rounded with both paddings.
        itemsIndexed(referralItems.value) { index, item ->
            ReferralItem(
                isFirst = index ==
                        0,
                isLast = index ==
                        referralItems.value.lastIndex,
                item = item
            )
        }
    }
}

@Composable
fun ReferralItem(
    isFirst: Boolean,
    isLast: Boolean,
    item: ReferralItemUiModel
) {

    // The order of modifiers matters here. Clip comes before background so the fill follows the
    // rounded corners. Padding comes after background so the padded area is filled too. The second
    // padding adds the 24dp top or bottom space only at the panel's ends.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = if (isFirst) 16.dp else 0.dp,
                    topEnd = if (isFirst) 16.dp else 0.dp,
                    bottomEnd = if (isLast) 16.dp else 0.dp,
                    bottomStart = if (isLast) 16.dp else 0.dp
                )
            )
            .background(primaryColor())
            .padding(horizontal = 8.dp)
            .padding(top = if (isFirst) 24.dp else 0.dp, bottom = if (isLast) 24.dp else 0.dp)
    ) {
        Row(
            modifier = Modifier.padding(start = 8.dp, top = 3.dp, end = 4.dp, bottom = 3.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A missing profile picture is passed on as an empty string instead of null.
            ProfileImage(
                item.profilePicture ?: "",
                modifier = Modifier.size(35.dp)
            )
            Column(modifier = Modifier.weight(1f)) {
                // A blank name, including one made only of spaces, is replaced by the localized
                // "unknown" text. Longer names are cut to one line with an ellipsis.
                Text(
                    if (item.name.isBlank()) stringResource(R.string.unknown) else item.name,
                    color = textColor(),
                    style = MaterialTheme.typography.textMdSemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Text(
                    item.msisdn.localizeComposable(),
                    color = iconColor(),
                    style = MaterialTheme.typography.textSm
                )
                // The acceptance data and the benefit text are joined with " | " into one small
                // line.
                Text(
                    item.acceptanceData + " | " + item.benefitText,
                    color = iconColor(),
                    style = MaterialTheme.typography.textXs
                )
            }

            // The availed badge, green with a darker green border, appears only for entries whose
            // isAvailed is true. Otherwise the row ends after the text column.
            if (item.isAvailed) {
                Surface(
                    shape = RoundedCornerShape(8.dp),
                    color = Color.Green,
                    border = BorderStroke(1.dp, Color(0xFF17B26A))
                ) {
                    Text(text = stringResource(R.string.availed))
                }
            }
        }

        // Dividers go between entries only: the last entry has none, so no line is drawn above the
        // panel's rounded bottom edge.
        if (!isLast) {
            Divider(
                modifier = Modifier.padding(vertical = 16.dp),
                color = dividerColor()
            )
        }
    }
}
