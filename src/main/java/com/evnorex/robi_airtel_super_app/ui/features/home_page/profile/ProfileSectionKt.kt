/*
 * Draws the home-page profile header: an avatar, the user's name and phone number, and a row of
 * three round action icons. ProfileSection is the entry point that holds state. It collects user
 * info and app-guide state, runs an effect that either asks for contacts permission or syncs the
 * profile with contacts, and turns navigation and analytics calls into plain callbacks. It then
 * hands all drawing to ProfileSectionContent. That function keeps no state of its own except the
 * avatar's image-fallback flag, and it takes its layout from UserType and its colors from a
 * ProfileSectionConfig.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.profile

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController

import coil.transform.CircleCropTransformation

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.features.home_page.profile.BrandHomeProfile
import com.evnorex.robi_airtel_super_app.brand_ui.theme.onPrimaryColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryColor
import com.evnorex.robi_airtel_super_app.data.model.UserType
import com.evnorex.robi_airtel_super_app.domain.currentAnalyticsManager
import com.evnorex.robi_airtel_super_app.ui.LoginViewModel
import com.evnorex.robi_airtel_super_app.ui.components.AsyncImage
import com.evnorex.robi_airtel_super_app.ui.components.FeatureComingSoonDialog
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideState
import com.evnorex.robi_airtel_super_app.ui.components.appTour.AppGuideStateManager
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.features.profile.ProfileTabs
import android.os.Bundle
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textSmBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.composableValue
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity
import com.evnorex.robi_airtel_super_app.ui.ui_utils.localizeToAppLocale

/**
 * Connects HomeProfileViewModel, the app guide and the root navigation graph to
 * ProfileSectionContent, so the content function itself only draws and reports clicks.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ProfileSection(
    modifier: Modifier,
    model: HomeProfileViewModel,
    isGuest: Boolean,
    type: UserType,
    onLoginClick: () -> Unit,
    onProfileClick: () -> Unit,
    appGuideStateManager: AppGuideStateManager
) {
    // Read once per composition so that the icon click lambdas below can log events without
    // calling a composable.
    val analyticsManager = currentAnalyticsManager()
    val userInfo by model.userInfo.collectAsStateWithLifecycle()
    val showComingSoon = remember { mutableStateOf(false) }
    // The root controller is used by every navigation lambda passed to the content, so profile
    // routes open on the top-level graph.
    val rootNavController: NavHostController = rootNavHostController()

    // No view model in previews or outside a ComponentActivity
    val vm: LoginViewModel? = composableValue {
        // LocalInspectionMode is true inside previews, where no activity exists to own a
        // ViewModel, so vm stays null there.
        if (LocalInspectionMode.current) {
            null
        } else {
            val activity = findActivity()
            // Scoping LoginViewModel to the activity gives this section the same instance as any
            // other caller that asks for LoginViewModel with the activity as owner.
            if (activity is ComponentActivity) viewModel<LoginViewModel>(viewModelStoreOwner = activity) else null
        }
    }
    // The grant status of READ_CONTACTS is one of the keys of the effect below, so granting or
    // revoking the permission reruns it.
    val permissionState = rememberPermissionState(permission = Manifest.permission.READ_CONTACTS)
    val appGuideState by appGuideStateManager.appGuideState.collectAsStateWithLifecycle()
    // Reruns whenever the grant status or the guide state changes. For a child account without the
    // permission, the sync is skipped, and the permission request is launched only when no app
    // guide is showing. For example, while the guide is visible nothing happens. Once it becomes
    // NoAppGuide, the request is launched. After the user grants it, the status change reruns the
    // effect and the sync runs.
    LaunchedEffect(permissionState.status.isGranted, appGuideState) {
        if (permissionState.status.isGranted.not()) {
            // A null login response fails the isChildAccount == true check, so such users go
            // straight to the sync.
            val profileResponse = model.preferenceStorage.getLoginResponse()
            if (profileResponse?.isChildAccount == true) {
                if (appGuideState == AppGuideState.NoAppGuide) permissionState.launchPermissionRequest()
                return@LaunchedEffect
            }
        }
        // vm is null in previews or outside a ComponentActivity, and the sync is skipped then.
        vm?.syncProfileWithContact()
    }

    // The avatar opens the profile tab and the name block opens the settings tab. The start icon
    // logs profile_tap and opens the profile tab. The middle icon logs profile_tap and calls
    // onLoginClick. The end icon logs profile_share and calls onProfileClick. Every event is sent
    // with an empty Bundle.
    ProfileSectionContent(
        info = userInfo,
        modifier = modifier,
        type = type,
        isGuest = isGuest,
        onAvatarClick = { rootNavController.navigate(RootRoute.ProfileRoute(ProfileTabs.PROFILE)) },
        onUserInfoClick = { rootNavController.navigate(RootRoute.ProfileRoute(ProfileTabs.SETTINGS)) },
        onStartIconClick = {
            analyticsManager.trackEvent("profile_tap", Bundle())
            rootNavController.navigate(RootRoute.ProfileRoute(ProfileTabs.PROFILE))
        },
        onMiddleIconClick = {
            analyticsManager.trackEvent("profile_tap", Bundle())
            onLoginClick()
        },
        onEndIconClick = {
            analyticsManager.trackEvent("profile_share", Bundle())
            onProfileClick()
        }
    )

    // The dialog reads showComingSoon on each recomposition, and dismissing it sets the flag back
    // to false.
    FeatureComingSoonDialog(isVisible = showComingSoon.value, onDismiss = { showComingSoon.value = false })
}

/**
 * The default config is built from the isGuest argument and the current theme each time it is
 * used. For guests every color is white and there is no avatar border. In dark theme the name and
 * icons are white and the phone number is gray_400. Otherwise all three use green_button.
 * Non-guests get a 1dp border in the primary color at 8% alpha.
 */
@Composable
fun ProfileSectionContent(
    info: HomeUserInfo?,
    modifier: Modifier = Modifier,
    type: UserType? = null,
    isGuest: Boolean = false,
    config: ProfileSectionConfig = ProfileSectionConfig(
        userNameColor = if (isGuest) colorResource(R.color.white)
        else if (isDarkTheme()) colorResource(R.color.white) else colorResource(R.color.green_button),
        msisdnColor = if (isGuest) colorResource(R.color.white)
        else if (isDarkTheme()) colorResource(R.color.gray_400) else colorResource(R.color.green_button),
        iconColor = if (isGuest) colorResource(R.color.white)
        else if (isDarkTheme()) colorResource(R.color.white) else colorResource(R.color.green_button),
        profilePicBorder = if (isGuest) null
        else BorderStroke(width = 1.dp, color = primaryColor().copy(alpha = 0.08f))
    ),
    onAvatarClick: () -> Unit = {},
    onUserInfoClick: () -> Unit = {},
    onStartIconClick: () -> Unit = {},
    onMiddleIconClick: () -> Unit = {},
    onEndIconClick: () -> Unit = {}
) {
    // Main user container
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null type leaves only a weighted empty Box, which pushes the icon row to the right
        // edge. A guest gets just the placeholder image, with no name or phone. Every other type
        // gets the full avatar and info row.
        when (type) {
            null -> Box(Modifier.weight(1f))
            UserType.Guest -> Image(
                painter = painterResource(R.drawable.img_avatar_placeholder),
                contentDescription = null
            )
            else -> {
                // Weight 1f lets the avatar and info take the leftover width while the icon row
                // keeps its natural size. The avatar Box adds the config border only when
                // profilePicBorder is not null.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Avatar
                    Box(
                        modifier = Modifier
                            .size(40.dp)
                            .clip(CircleShape)
                            .background(BrandHomeProfile.buildGradient(), CircleShape)
                            .let { base -> config.profilePicBorder?.let { base.border(it, CircleShape) } ?: base }
                            .clickable {
                                // Clip comes before clickable in the modifier chain, so the touch
                                // ripple stays inside the 40dp circle.
                                onAvatarClick()
                            }
                    ) {
                        // Keyed on info, so a new info object resets the flag to true and retries
                        // a picture whose earlier load failed.
                        val showImage = remember(info) { mutableStateOf(true) }
                        // The remote image is loaded only for a non-blank URL. Its onLoadError
                        // sets showImage to false, and the next recomposition shows the fallback
                        // icon instead.
                        if (showImage.value && !info?.profilePicture.isNullOrBlank()) {
                            AsyncImage(
                                modifier = Modifier.fillMaxSize(),
                                url = info?.profilePicture,
                                placeholderRes = R.drawable.ic_user_avatar,
                                contentDescriptionRes = R.string.profile_picture,
                                transformation = CircleCropTransformation(),
                                painter = painterResource(R.drawable.ic_user_avatar),
                                onLoadError = {
                                    showImage.value = false
                                },
                            )
                        } else {
                            // The fallback is a 24dp icon tinted with onPrimaryColor, centered on
                            // the 40dp gradient circle.
                            Image(
                                painter = painterResource(R.drawable.ic_user_avatar),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp).align(Alignment.Center),
                                colorFilter = ColorFilter.tint(onPrimaryColor()),
                                contentScale = ContentScale.FillBounds,
                            )
                        }
                    }
                    // User info
                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .clickable {
                                onUserInfoClick()
                            }
                    ) {
                        // Names longer than 20 characters are cut to 20 plus "...". For example, a
                        // 26-character name becomes 23 characters. A null info or null name gives
                        // "...".
                        val displayName = info?.name?.let { name ->
                            if (name.length > 20) name.take(20) + "..." else name
                        } ?: "..."

                        // Only an empty or whitespace-only name hides the row. A null name does
                        // not, because it has already become "..." above.
                        if (displayName.isNotBlank()) {
                            Row(verticalAlignment = Alignment.Bottom) {
                                // Weight with fill = false lets a long name shrink and ellipsize
                                // without claiming spare width, so the cake always keeps room.
                                Text(
                                    text = displayName,
                                    modifier = Modifier.weight(1f, fill = false),
                                    color = config.userNameColor,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.titleMedium,
                                )
                                // The cake is drawn only when isBirthday is true, and it is
                                // shifted up 2dp to sit closer to the name's baseline.
                                if (info?.isBirthday == true) {
                                    Text(
                                        text = " 🎂",
                                        modifier = Modifier.offset(y = (-2).dp),
                                        color = config.userNameColor,
                                        style = MaterialTheme.typography.textSmBold
                                    )
                                }
                            }
                        }

                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // When localizeToAppLocale returns null, the raw phone string is shown
                            // instead.
                            info?.phoneNumber?.let { phone ->
                                Text(
                                    text = phone.localizeToAppLocale() ?: phone,
                                    modifier = Modifier.padding(end = 4.dp),
                                    color = config.msisdnColor,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.textSm
                                )
                            }

                            // Corporate users get a small light-gray card with 3dp corners after
                            // the phone number.
                            if (info?.isCorporate == true) {
                                Card(
                                    colors = CardDefaults.cardColors(Color(0xFFE3E8EF)),
                                    shape = RoundedCornerShape(3.dp),
                                    modifier = Modifier.padding(start = 3.dp),
                                ) {

                                }
                            }

                            // The chevron uses the same config icon color as the name.
                            Icon(
                                painter = painterResource(R.drawable.chevron_right),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = config.iconColor
                            )
                        }
                    }
                }
            }
        }

        // Each icon has a 40dp touch target. Padding applied after clickable sits inside that
        // target, so 40 − 2 × 10 = 20dp is left for the glyph.
        Row {
            Icon(
                painter = painterResource(R.drawable.ic_search),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable { onStartIconClick() }
                    .padding(10.dp),
                tint = config.iconColor
            )
            // The 16dp spacers keep the three 40dp targets from touching.
            Spacer(Modifier.width(16.dp))
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable { onMiddleIconClick() }
                    .padding(10.dp),
                tint = config.iconColor
            )
            Spacer(Modifier.width(16.dp))
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .clickable { onEndIconClick() }
                    .padding(10.dp),
                tint = config.iconColor
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ProfileSectionPrev() {
    // With null info and a non-guest type, the preview shows the full layout with "..." as the
    // name, no phone and the fallback avatar icon.
    ProfileSectionContent(info = null, type = UserType.Brand)
}
