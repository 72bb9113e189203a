/*
 * Shows a settings page where the user links or unlinks Google and Facebook sign-in. The
 * composable takes its view model from the hosting activity and loads the linked accounts through
 * the view model's repository. It then draws one row per configured sign-in option, and each row
 * either starts a link request or opens a confirmation sheet to unlink. Link, list and unlink
 * calls each run through their own action consumer, and a new link or unlink state restarts the
 * list load. A loading overlay and a retry dialog are drawn from the view model's loading and
 * error flows.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.theme.backgroundColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.dividerColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.SocialLoginListItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.ApiResponse
import com.evnorex.robi_airtel_super_app.ui.components.CommonScaffold
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheetWithText
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.CommonRetryDialog
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryCta
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.social_login.components.SocialLoginConnectCTA
import com.evnorex.robi_airtel_super_app.ui.ui_utils.SimpleBox
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import unnamed.collapseSpaces

@Composable
fun SocialLoginPage(modifier: Modifier = Modifier) {
    // Set true only by tapping a linked row, and set false by Confirm, Cancel or dismissing the
    // sheet, so it alone decides whether the unlink sheet shows.
    val showUnlinkSheet = remember { mutableStateOf(false) }

    // The view model is scoped to the hosting activity
    val socialLoginPageViewModel: SocialLoginPageViewModel? = if (LocalInspectionMode.current) {
        null
    } else {
        (findActivity() as? ComponentActivity)?.let { viewModel<SocialLoginPageViewModel>(viewModelStoreOwner = it) }
    }
    // With no view model (inspection mode, or a host that is not a ComponentActivity), the
    // function returns here and draws nothing at all: no scaffold, overlay or dialog.
    if (socialLoginPageViewModel == null) return
    val isLoading = socialLoginPageViewModel.loadingState.collectAsStateWithLifecycle()
    val error = socialLoginPageViewModel.errorMessage.collectAsStateWithLifecycle()
    // May be null. The link actions below still run through linkConsumer, but they skip the view
    // model request when it is null.
    val activity = findActivity()

    // The state values of linkConsumer and unlinkConsumer are keys of the reload effect below.
    // getListConsumer's state feeds the Google and Facebook lookups.
    val linkConsumer = autoUserActionConsumer<Unit>()
    val getListConsumer = autoUserActionConsumer<List<SocialLoginListItem>>()
    val unlinkConsumer = autoUserActionConsumer<ApiResponse<Any>>()

    // Holds the item picked for unlinking. Closing the sheet does not clear it, so the sheet text
    // and the next Confirm still refer to the last pick.
    val currentlyToUnlink = remember { mutableStateOf<SocialLoginListItem?>(null) }

    CommonScaffold(stringResource(R.string.social_login)) { innerModifier ->
        // Reload the linked accounts after every link or unlink result
        LaunchedEffect(Unit, unlinkConsumer.state.value, linkConsumer.state.value) {
            getListConsumer.bindAction { socialLoginPageViewModel!!.repository.getSocialLoginList() }
        }

        Column(
            modifier = innerModifier.then(modifier).fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .background(backgroundColor(), RectangleShape)
            ) {
                // Keyed on the list state, so each lookup runs again only when a new list result
                // arrives rather than on every recomposition.
                val googleItem = remember(getListConsumer.state.value) {
                    findProviderItem("google", getListConsumer.state.value)
                }
                val facebookItem = remember(getListConsumer.state.value) {
                    findProviderItem("facebook", getListConsumer.state.value)
                }
                val socialLoginOptions = socialLoginPageViewModel.socialLoginMethods.collectAsStateWithLifecycle()

                Column {
                    // Options are matched against the provider keys (as the login screen matches
                    // them), so an option matching neither key draws no row. A divider still goes before every
                    // option after the first.
                    socialLoginOptions.value.forEachIndexed { i, it ->
                        if (i > 0) {
                            HorizontalDivider(
                                modifier = Modifier.fillMaxWidth().padding(end = 16.dp),
                                thickness = 1.dp,
                                color = dividerColor()
                            )
                        }
                        // Matching is exact string equality against the provider resource strings,
                        // so an option that differs in case or spacing falls through and draws no
                        // row.
                        when (it) {
                            stringResource(R.string.social_provider_google) -> {
                                SocialLoginConnectCTA(
                                    modifier = Modifier.fillMaxWidth(),
                                    onClick = {
                                        if (googleItem != null) {
                                            // A linked row does not link again. It records the
                                            // item and opens the confirmation sheet.
                                            currentlyToUnlink.value = googleItem
                                            showUnlinkSheet.value = true
                                        } else {
                                            // Binding through linkConsumer changes that consumer's
                                            // state once the action finishes, which restarts the
                                            // reload effect and refreshes googleItem.
                                            linkConsumer.bindAction {
                                                if (activity != null) {
                                                    socialLoginPageViewModel!!.requestGoogleLink(activity)
                                                }
                                            }
                                        }
                                    },
                                    buttonTitle = googleItem?.name ?: stringResource(R.string.connect_to_google),
                                    subtitle = googleItem?.email ?: "",
                                    prefixIcon = painterResource(R.drawable.ic_google),
                                    showSuffixIcon = googleItem != null
                                )
                            }

                            stringResource(R.string.social_provider_facebook) -> { // Facebook
                                // Unlike the Google row, this row passes no subtitle, so a linked
                                // Facebook account shows only its name.
                                SocialLoginConnectCTA(
                                    modifier = Modifier.fillMaxWidth(),
                                    onClick = {
                                        if (facebookItem != null) {
                                            currentlyToUnlink.value = facebookItem
                                            showUnlinkSheet.value = true
                                        } else {
                                            linkConsumer.bindAction {
                                                if (activity != null) {
                                                    socialLoginPageViewModel!!.requestFacebookLink(activity)
                                                }
                                                // An explicit Unit ends the lambda so it fits the
                                                // consumer's Unit type whatever requestFacebookLink
                                                // returns.
                                                Unit
                                            }
                                        }
                                    },
                                    buttonTitle = facebookItem?.name ?: stringResource(R.string.connect_to_facebook),
                                    prefixIcon = painterResource(R.drawable.ic_facebook),
                                    showSuffixIcon = facebookItem != null
                                )
                            }
                        }
                    }
                }
            }
        }

        // Known provider keys map to display names. Any other value is shown with spaces
        // collapsed, and with nothing selected the name falls back to "".
        val provider = currentlyToUnlink.value?.provider
        val providerName = when (provider) {
            stringResource(R.string.social_provider_google) -> stringResource(R.string.google)
            stringResource(R.string.social_provider_facebook) -> stringResource(R.string.facebook)
            else -> provider?.collapseSpaces()
        } ?: ""

        // The sheet is always composed, and only its visible flag changes. Its title and subtitle
        // use providerName, and the subtitle also uses the app name.
        DecisionBottomSheetWithText(
            title = stringResource(R.string.unlink_social_account, providerName),
            subtitle = stringResource(
                R.string.are_you_sure_to_unlink,
                providerName,
                stringResource(R.string.app_name)
            ),
            primaryCTA = {
                PrimaryCta(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = {
                        showUnlinkSheet.value = false
                        unlinkConsumer.bindAction {
                            // Sends the selected provider key, or an empty string if nothing is
                            // selected, together with providerId, which may be null.
                            // showUnlinkSheet was cleared just before binding, so the sheet closes
                            // as soon as Confirm is tapped.
                            socialLoginPageViewModel!!.repository.requestUnlinkSocial(
                                currentlyToUnlink.value?.provider.orEmpty(),
                                currentlyToUnlink.value?.providerId
                            )
                        }
                    },
                    text = stringResource(R.string.confirm)
                )
            },
            secondaryCTA = {
                SecondaryCta(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { showUnlinkSheet.value = false },
                    text = stringResource(R.string.cancel)
                )
            },
            visible = showUnlinkSheet.value,
            onDismiss = { showUnlinkSheet.value = false }
        )
    }

    // Shown while loadingState is true. It is placed after the scaffold, so it follows the page
    // content in composition order.
    if (isLoading.value) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            SimpleBox { CircularProgressIndicator() }
        }
    }

    // Copied into a local so the null check below smart-casts it to a non-null message.
    val errorMsg = error.value

    if (errorMsg != null) {
        // Both buttons clear the error by emitting null through linkConsumer. Retry also calls
        // requestGoogleLink, whichever provider was being linked.
        CommonRetryDialog(
            title = stringResource(R.string.something_went_wrong),
            message = errorMsg,
            onSecondaryClick = {
                linkConsumer.bindAction { socialLoginPageViewModel!!.errorMessage.emit(null) }
            },
            onRetry = {
                if (activity != null) {
                    // If activity is null, Retry binds nothing, and the error and dialog stay in
                    // place.
                    linkConsumer.bindAction {
                        socialLoginPageViewModel!!.errorMessage.emit(null)
                        socialLoginPageViewModel.requestGoogleLink(activity)
                    }
                }
            }
        )
    }
}

/**
 * Returns the last entry whose provider equals the key, skipping null entries. For example, with
 * [null, google x, facebook, google y] and key "google", the result is y. A null list or no match
 * returns null.
 */
fun findProviderItem(provider: String, list: List<SocialLoginListItem?>?): SocialLoginListItem? {
    return list?.findLast { it?.provider == provider }
}
