/*
 * Renders the VoLTE landing flow. First it screens out child accounts. Then it fetches eligibility
 * and shows either the setup content or an explanation of why VoLTE is not available. The device
 * VoLTE setting is read locally from the telephony IMS settings each time the screen resumes,
 * while the SIM state comes from the view model's enabledState flow. Together these two decide
 * whether the package is fetched and whether the calling and package sections appear. Network
 * calls are handed to autoUserActionConsumer instances, whose state values are read back on
 * recomposition. Turning SIM VoLTE off goes through a confirmation sheet, and opening device
 * settings goes through a phone-state permission helper.
 */
package com.evnorex.robi_airtel_super_app.ui.features.voLTE

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import kotlinx.coroutines.awaitCancellation
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.brand_ui.components.cta.SecondaryOutlinedColoredCta
import com.evnorex.robi_airtel_super_app.brand_ui.theme.primaryTextColor
import com.evnorex.robi_airtel_super_app.brand_ui.theme.secondaryTextColor
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.CsoResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTEEligibilityResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTEIneligible
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTESliderItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.volte.VoLTESliderResponse
import com.evnorex.robi_airtel_super_app.ui.components.CenterProgressContainer
import com.evnorex.robi_airtel_super_app.ui.components.DecisionBottomSheetWithText
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleLinkClick
import android.content.Context
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.ims.ImsMmTelManager
import com.evnorex.robi_airtel_super_app.ui.components.PrimaryCta
import com.evnorex.robi_airtel_super_app.ui.components.bottomsheets.SecondaryAccountPermissionNotAvailableDialog
import com.evnorex.robi_airtel_super_app.ui.components.commonRetry.autoUserActionConsumer
import com.evnorex.robi_airtel_super_app.ui.components.cta.SecondaryTextCta
import com.evnorex.robi_airtel_super_app.ui.components.lottie.errorLottie
import com.evnorex.robi_airtel_super_app.ui.features.voLTE.component.VoLTECard
import com.evnorex.robi_airtel_super_app.ui.features.voLTE.component.VoLTECarousel
import com.evnorex.robi_airtel_super_app.ui.features.voLTE.component.VoLTEDeviceSetting
import com.evnorex.robi_airtel_super_app.ui.features.voLTE.component.VoLTEIneligibleCard
import com.evnorex.robi_airtel_super_app.ui.features.voLTE.component.VoLTEPackage
import com.evnorex.robi_airtel_super_app.ui.features.voLTE.component.VoLTESimSetting
import com.evnorex.robi_airtel_super_app.ui.navigation.currentNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.theme.textLgKhand
import com.evnorex.robi_airtel_super_app.ui.theme.textSm
import com.evnorex.robi_airtel_super_app.ui.theme.textXlBold
import com.evnorex.robi_airtel_super_app.ui.ui_utils.findActivity

/**
 * Stateless layout: all state and callbacks come from VoLTELandingScreen. The defaults let it
 * render with both settings on and no package.
 */
@Composable
fun VoLTELandingScreenContent(
    isDeviceEnabled: Boolean = true,
    isSimEnabled: Boolean = true,
    onDeviceToggle: () -> Unit = {},
    onSimToggle: (Boolean) -> Unit = {},
    carouselItems: List<VoLTESliderItem>,
    voLTEPackage: CsoResponse? = null
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState())
    ) {
        Box(modifier = Modifier.height(24.dp))
        // The carousel and the 63dp gap after it are dropped when there are no slider items, so an
        // empty or still-missing slider list moves the title up instead of leaving blank space.
        carouselItems.takeIf { it.isNotEmpty() }?.let { items ->
            VoLTECarousel(
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
                list = items
            )
            Box(modifier = Modifier.height(63.dp))
        }
        Text(
            text = stringResource(R.string.volte_setup_title),
            color = primaryTextColor(),
            style = MaterialTheme.typography.textLgKhand
        )
        Box(modifier = Modifier.height(16.dp))
        // Tapping the device row changes nothing here; the caller's onDeviceToggle decides what
        // happens, and the new value only arrives through isDeviceEnabled.
        VoLTEDeviceSetting(
            selected = isDeviceEnabled,
            onClick = onDeviceToggle
        )
        Box(modifier = Modifier.height(8.dp))
        VoLTESimSetting(
            checked = isSimEnabled,
            onCheckedChange = onSimToggle
        )
        // The call card and package section appear only when both the device setting and the SIM
        // setting are on; if either is off, only the two setting rows and the bottom spacer
        // remain.
        if (isDeviceEnabled && isSimEnabled) {
            val context = LocalContext.current
            Box(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.volte_enabled_title),
                color = primaryTextColor(),
                style = MaterialTheme.typography.textLgKhand
            )
            Box(modifier = Modifier.height(20.dp))
            // ACTION_DIAL with no data opens the dialer with no number filled in.
            VoLTECard(
                modifier = Modifier,
                icon = {},
                title = stringResource(R.string.volte_call_card_title),
                description = stringResource(R.string.volte_call_card_description),
                onClick = { context.startActivity(Intent(Intent.ACTION_DIAL)) }
            )
            // Only the first package item is shown. A null response, a null items list or an empty
            // list hides the whole package section, including its title and spacer.
            voLTEPackage?.items?.firstOrNull()?.let { item ->
                Box(modifier = Modifier.height(32.dp))
                Text(
                    text = stringResource(R.string.volte_package_title),
                    color = primaryTextColor(),
                    style = MaterialTheme.typography.textLgKhand
                )
                Box(modifier = Modifier.height(16.dp))
                VoLTEPackage(item = item)
            }
        }
        Box(modifier = Modifier.height(24.dp))
    }
}

/**
 * Null title or description render as empty text rather than removing the Text, so the spacing
 * below them stays the same.
 */
@Composable
fun VoLTEIneligibleContent(ineligible: VoLTEIneligible) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 24.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        errorLottie(
            modifier = Modifier
                .size(100.dp)
                .padding(vertical = 8.dp)
        )
        Text(
            text = ineligible.title ?: "",
            color = primaryTextColor(),
            style = MaterialTheme.typography.textXlBold
        )
        Box(modifier = Modifier.height(12.dp))
        Text(
            text = ineligible.description ?: "",
            color = secondaryTextColor(),
            style = MaterialTheme.typography.textSm
        )
        // A null items list skips the cards and their 30dp spacer; null entries inside the list
        // are removed before the cards are drawn.
        ineligible.items?.let { items ->
            Box(modifier = Modifier.height(30.dp))
            Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                items.filterNotNull().forEachIndexed { _, item ->
                    VoLTEIneligibleCard(modifier = Modifier, voLTEIneligibleItem = item)
                }
            }
        }
        val navController = currentNavHostController()
        // Without a button from the response, the only action is a full-width go back after 40dp.
        // With one, go back shares a row with a fixed 176x48 primary button after 32dp.
        if (ineligible.button == null) {
            Box(modifier = Modifier.height(40.dp))
            SecondaryOutlinedColoredCta(
                modifier = Modifier.fillMaxWidth(),
                onClick = { navController.navigateUp() },
                text = stringResource(R.string.go_back)
            )
        } else {
            Box(modifier = Modifier.height(32.dp))
            val uriHandler = LocalUriHandler.current
            val context = LocalContext.current
            Row {
                SecondaryTextCta(
                    modifier = Modifier.weight(1f),
                    onClick = { navController.navigateUp() },
                    text = stringResource(R.string.go_back)
                )
                // Does nothing when the button's link is null; a null label falls back to empty
                // text.
                PrimaryCta(
                    modifier = Modifier
                        .width(176.dp)
                        .height(48.dp),
                    onClick = { ineligible.button.link?.handleLinkClick(navController, uriHandler, context, false) },
                    text = ineligible.button.label ?: ""
                )
            }
        }
    }
}

/**
 * Picks one of three states: a spinner while eligibility is null, the setup content when
 * isDeviceEligible and isSimEligible are both true, and the ineligibility content otherwise.
 */
@Composable
fun VoLTELandingScreen(
    viewModel: VoLTEViewModel = hiltViewModel()
) {
    val rootNavController: NavHostController = rootNavHostController()
    val loginResponse = viewModel.sessionRepository.getLoginResponse()
    // The early return means none of the fetches, observers or permission handling below are set
    // up for child accounts; dismissing the dialog navigates up on the root controller.
    if (loginResponse?.isChildAccount == true) {
        SecondaryAccountPermissionNotAvailableDialog(
            visible = true,
            onDismiss = { rootNavController.navigateUp() },
        )
        return
    }
    val context = LocalContext.current
    // Starts false and is written only by the resume observer below.
    var voLTEDeviceEnabled by remember { mutableStateOf(false) }
    // Lets the long-running effect read the current lifecycle owner without being restarted when
    // the owner changes.
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    val voLTESimEnabled by viewModel.enabledState.collectAsStateWithLifecycle()
    val voLTEEligibilityAutoConsumer = autoUserActionConsumer<VoLTEEligibilityResponse>()
    val voLTEEligibilityResponse = voLTEEligibilityAutoConsumer.state.value
    val voLTEStatusAutoConsumer = autoUserActionConsumer<Unit>()
    val voLTEPackageAutoConsumer = autoUserActionConsumer<CsoResponse>()
    val voLTEPackage = voLTEPackageAutoConsumer.state.value
    // The first value is a State holder, not a Boolean, so the click handler reads .value at tap
    // time and sees the current grant.
    val (isPhoneStatePermissionGranted, requestPhoneStatePermission) = phoneStatePermissionHandler()
    var showIfNotEligibleSheet by remember { mutableStateOf(false) }
    // The key is the remembered State holder rather than its value, so the effect is not restarted
    // by a permission change; the device value is refreshed by the resume observer instead.
    LaunchedEffect(
        key1 = isPhoneStatePermissionGranted
    ) {
        // Re-check the device setting whenever the screen comes back from the system settings
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Runs on every resume, so coming back from the network operator settings or
                    // the app details page picks up the changed setting.
                    voLTEDeviceEnabled = isVoLTEEnabledOnDevice(context)
                }
            }
        // A lifecycle registry brings a newly added observer up to the current state. If the
        // screen is already resumed, ON_RESUME fires at once and sets the first device value.
        lifecycle.addObserver(observer)
        // The eligibility fetch is bound when this effect starts; its result comes back as
        // voLTEEligibilityResponse on recomposition.
        voLTEEligibilityAutoConsumer.bindAction {
            viewModel.fetchVoLTEEligibility()
        }
        try {
            // Suspends until the effect leaves composition or restarts, so the finally block is
            // the single place the observer is removed; without it the observer would keep writing
            // state after the screen is gone.
            awaitCancellation()
        } finally {
            lifecycle.removeObserver(observer)
        }
    }
    LaunchedEffect(
        key1 = voLTEDeviceEnabled,
        key2 = voLTESimEnabled
    ) {
        // Fetches only when both settings are on and no package is held yet. For example, turning
        // SIM on while the device is already on triggers it, but toggling off and on again after a
        // package has arrived does not fetch again.
        if (voLTESimEnabled && voLTEDeviceEnabled && voLTEPackage == null) voLTEPackageAutoConsumer.bindAction {
            viewModel.repository.fetchVoLTEPackage()
        }
    }

    // Confirms turning SIM VoLTE off. Only Confirm sends setVoLTEEnableDisable(false); Cancel and
    // dismiss just hide the sheet and leave the SIM state as it was.
    if (showIfNotEligibleSheet) DecisionBottomSheetWithText(
        visible = showIfNotEligibleSheet,
        primaryCTA = {
            PrimaryCta(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.common_confirm),
                onClick = {
                    showIfNotEligibleSheet = false
                    voLTEStatusAutoConsumer.bindAction {
                        viewModel.setVoLTEEnableDisable(false)
                    }
                }
            )
        },
        secondaryCTA = {
            SecondaryTextCta(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.common_cancel),
                onClick = { showIfNotEligibleSheet = false }
            )
        },
        subtitle = stringResource(R.string.volte_sim_not_support_body),
        title = stringResource(R.string.what_is_volte),
        align = TextAlign.Center,
        onDismiss = { showIfNotEligibleSheet = false }
    )

    Scaffold(
        topBar = {}
    ) { contentPadding ->
        Box(modifier = Modifier.padding(contentPadding)) {
            // Until the eligibility consumer holds a response, only a centered progress indicator
            // is shown.
            if (voLTEEligibilityResponse == null) {
                CenterProgressContainer(isLoading = true) {}
            } else if (voLTEEligibilityResponse.isDeviceEligible == true && voLTEEligibilityResponse.isSimEligible == true) {
                // Sliders are fetched only after eligibility passes. The consumer and the
                // Unit-keyed effect live inside this branch, so they are created, and the fetch is
                // bound, each time the branch enters composition.
                val voLTESlidersAutoConsumer = autoUserActionConsumer<VoLTESliderResponse>()
                LaunchedEffect(
                    key1 = Unit
                ) {
                    voLTESlidersAutoConsumer.bindAction {
                        viewModel.repository.getVoLTESliderItems()
                    }
                }
                val voLTESliders = voLTESlidersAutoConsumer.state.value
                VoLTELandingScreenContent(
                    isDeviceEnabled = voLTEDeviceEnabled,
                    isSimEnabled = voLTESimEnabled,
                    onDeviceToggle = {
                        if (isPhoneStatePermissionGranted.value) {
                            // With the permission, the tap opens the system network operator
                            // settings. Without it, the helper either shows the system prompt or
                            // the rationale sheet, and settings are not opened on that tap.
                            context.startActivity(Intent(Settings.ACTION_NETWORK_OPERATOR_SETTINGS))
                        } else {
                            requestPhoneStatePermission()
                        }
                    },
                    onSimToggle = { isEnabled ->
                        if (isEnabled) {
                            // Turning SIM on is sent straight to the view model, while turning it
                            // off waits for confirmation in the bottom sheet above.
                            voLTEStatusAutoConsumer.bindAction {
                                viewModel.setVoLTEEnableDisable(isEnabled)
                            }
                        } else {
                            showIfNotEligibleSheet = true
                        }
                    },
                    carouselItems = voLTESliders?.items?.filterNotNull() ?: emptyList(),
                    voLTEPackage = voLTEPackage
                )
            } else {
                (voLTEEligibilityResponse.deviceIneligible ?: voLTEEligibilityResponse.simIneligible)?.let {
                    // Device ineligibility is shown in preference to SIM ineligibility; if both
                    // are null, nothing is drawn inside the scaffold.
                    VoLTEIneligibleContent(it)
                }
            }
        }
    }
}

/**
 * Returns the live grant state and a request action. The rationale sheet it composes stays in the
 * tree and is visible only while the rationale flag is set and the permission is still missing.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun phoneStatePermissionHandler(): Pair<State<Boolean>, () -> Unit> {
    val permissionState = rememberPermissionState(
        permission = Manifest.permission.READ_PHONE_STATE
    )
    // Remembered once, so callers holding the returned pair see later grant changes without
    // calling the helper again.
    val isPermissionGranted = remember { derivedStateOf { permissionState.status.isGranted } }
    var isShowRationale by remember { mutableStateOf(false) }
    // May be null, in which case Allow only closes the sheet.
    val currentActivity = findActivity()
    val permissionDialogTitle = stringResource(R.string.volte_phone_state_permission_title)
    val permissionDialogRequestBody = "Phone state permission not granted!"
    // Allow opens this app's details page in system settings, where the permission can be granted
    // by hand; Later and dismiss only clear the flag.
    DecisionBottomSheetWithText(
        visible = isShowRationale && !isPermissionGranted.value,
        subtitle = permissionDialogRequestBody,
        title = permissionDialogTitle,
        secondaryCTA = {
            SecondaryTextCta(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.common_later),
                onClick = { isShowRationale = false }
            )
        },
        primaryCTA = {
            PrimaryCta(
                text = stringResource(R.string.common_allow),
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    isShowRationale = false
                    currentActivity?.let { activity ->
                        activity.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.packageName, null)
                            )
                        )
                    }
                }
            )
        },
        onDismiss = {
            isShowRationale = false
        }
    )
    // When the system reports that a rationale should be shown, the custom sheet appears instead
    // of the system prompt; otherwise the system request is launched directly. Keyed on
    // permissionState, so the same lambda is handed out across recompositions.
    val requestPermission: () -> Unit = remember(permissionState) {
        {
            if (permissionState.status.shouldShowRationale) isShowRationale = true
            else permissionState.launchPermissionRequest()
        }
    }
    return isPermissionGranted to requestPermission
}

/**
 * Whether VoLTE (advanced calling) is switched on in the device settings for the default voice
 * SIM. Reading it needs the phone state permission; without it, or before Android 10, it reads off.
 */
private fun isVoLTEEnabledOnDevice(context: Context): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return false
    val subscriptionId = SubscriptionManager.getDefaultVoiceSubscriptionId()
    // With no default voice SIM the id is invalid, and the result is off without querying IMS.
    if (!SubscriptionManager.isValidSubscriptionId(subscriptionId)) return false
    return try {
        ImsMmTelManager.createForSubscriptionId(subscriptionId).isAdvancedCallingSettingEnabled
    } catch (e: Exception) {
        // Any failure while creating the manager or reading the setting becomes off, so no
        // exception reaches the resume observer.
        false
    }
}
