/*
 * Shared Compose helpers: an image loader that picks a density- and theme-specific URL and sends
 * it to Lottie, Glide or AsyncImage; dispatch of server-defined links to deep links, browsers,
 * custom tabs, mail and the dialer; back-press and route checks against the navigation controller;
 * and modifiers for debounced clicks, shimmer and drawn shadows. Most helpers are composables that
 * read composition locals such as context, density, inspection mode or the root nav controller, so
 * they must run inside composition. The plain functions take their context or controller as
 * arguments instead. Link handling flows from linkInvoker into handleLinkClick, which may call
 * openUriWithScheme or push the in-app browser route that handleInAppBrowserBack later pops.
 */
package com.evnorex.robi_airtel_super_app.ui.ui_utils

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BlurMaskFilter
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import coil.transform.Transformation
import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Images
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.ui.components.AsyncImage
import com.evnorex.robi_airtel_super_app.ui.components.lottie.networkLottie
import com.evnorex.robi_airtel_super_app.ui.navigation.LocalRootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.deepLinks.DeeplinkHandler
import com.evnorex.robi_airtel_super_app.ui.navigation.findBackStackEntry
import com.evnorex.robi_airtel_super_app.ui.navigation.rootNavHostController
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.RootRoute
import com.evnorex.robi_airtel_super_app.ui.theme.isDarkTheme
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import java.util.Locale

@Composable
fun SimpleBox(
        modifier: Modifier = Modifier,
        child: @Composable () -> Unit
) {
    // Centers the single child inside whatever bounds the caller's modifier gives.
    Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
    ) { child() }
}

@Composable
fun ShowIfNotBlank(text: String?, content: @Composable (String) -> Unit) {
    // The blank check is cached per text value; content only runs for non-null, non-blank text,
    // which is why the non-null assertion below cannot fail.
    val isBlank = remember(text) { text.isNullOrBlank() }
    if (!isBlank)
            content(text!!)
}

@Composable
fun RegisterReceiver(
        receiver: BroadcastReceiver,
        intentFilter: IntentFilter,
        flags: Int = ContextCompat.RECEIVER_EXPORTED
) {
    val context = LocalContext.current

    // Keyed on Unit, so the receiver is registered once when this enters composition and
    // unregistered when it leaves; passing a different receiver or filter on a later recomposition
    // does not re-register.
    DisposableEffect(Unit) {
        ContextCompat.registerReceiver(context, receiver, intentFilter, flags)
        onDispose { context.unregisterReceiver(receiver) }
    }
}

@Composable
fun ToComposable(
        images: Images?,
        modifier: Modifier = Modifier,
        @DrawableRes placeholder: Int? = R.drawable.app_placeholder,
        @DrawableRes error: Int? = null,
        contentScale: ContentScale = ContentScale.Fit,
        crossfade: Boolean = false,
        transformation: Transformation? = null,
        colorFilter: ColorFilter? = null,
        painter: Painter? = painterResource(R.drawable.no_image_placeholder),
        isCircularImage: Boolean = false,
        onRetry: () -> Unit = {}
) {
    val context = LocalContext.current
    // Screens at or above the XHIGH density bucket (320 dpi) get the large URL, lower densities
    // the small one.
    val image =
            if (context.resources.displayMetrics.densityDpi >= DisplayMetrics.DENSITY_XHIGH)
                    images?.large
            else images?.small
    val darkImage =
            if (context.resources.displayMetrics.densityDpi >= DisplayMetrics.DENSITY_XHIGH)
                    images?.largeDark
            else images?.smallDark
    // In dark theme the dark variant wins when present, otherwise the light URL is reused; a null
    // Images gives a null url.
    val url = if (isDarkTheme()) darkImage ?: image else image
    // Type detection is a plain substring test on the URL, so a query string containing ".svg" or
    // ".json" also counts.
    val isSvg = url?.contains(".svg") == true
    val isLottie = url?.contains(".json") == true

    // Glide handles circular images that are neither crossfaded nor SVG; Lottie URLs take this
    // branch too. Every other case, including a null url, goes to AsyncImage.
    if ((isCircularImage && !crossfade && !isSvg) || isLottie) {
        // isLottie can only be true for a non-null url, so the else branch here serves the
        // circular Glide case.
        if (isLottie && url != null) {
            networkLottie(modifier, contentScale, painter, url)
        } else {
            // While loading nothing is drawn; on failure the fallback painter is shown, and with a
            // null painter the area stays empty. The placeholder drawable is not used on this
            // path.
            GlideImage(
                    imageModel = { url },
                    imageOptions =
                            ImageOptions(
                                    alignment = Alignment.Center,
                                    contentScale = contentScale,
                            ),
                    modifier = modifier,
                    previewPlaceholder = painterResource(R.drawable.ic_placeholder),
                    success = { state, painter ->
                        androidx.compose.foundation.Image(
                                painter = painter,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                contentScale = contentScale,
                                colorFilter = colorFilter
                        )
                    },
                    loading = {},
                    failure = {
                        painter?.let {
                            // The failure image takes the caller's modifier, unlike the success
                            // image, which just fills the Glide container.
                            androidx.compose.foundation.Image(
                                    painter = it,
                                    contentDescription = null,
                                    modifier = modifier,
                                    contentScale = contentScale,
                            )
                        }
                    }
            )
        }
    } else {
        // The error drawable is what shows when the image fails, not a description.
        AsyncImage(
                modifier,
                url,
                placeholder,
                scale = contentScale,
                isSvg = isSvg,
                filter = colorFilter,
                transformation = transformation,
                painter = error?.let { painterResource(it) } ?: painter,
                onLoadError = onRetry
        )
    }
}

@Composable
fun findOnBackPressedDispatcher(): OnBackPressedDispatcher? {
    // Walks up the context chain to the hosting activity; only a ComponentActivity exposes a
    // dispatcher, any other activity or none gives null.
    return key(Unit) {
        val activity = findActivity()
        if (activity is ComponentActivity) activity.onBackPressedDispatcher else null
    }
}

fun Modifier.clickableDebounce(
        debounceMillis: Long,
        onClick: () -> Unit
): Modifier = composed {
    // Wrapped in composed so the debounce state can be remembered from a modifier chain built
    // outside a composable.
    debouncedClickable(debounceMillis, onClick)
}


/**
 * Preview rendering passes the default Locale explicitly; at runtime the no-argument overload is
 * used.
 */
@Composable
fun formatNumber(number: Float): String =
        if (isInspectionMode()) number.formatNumber(Locale.getDefault())
        else number.formatNumber()


@Composable
fun findActivity(): Activity? {
    var context = LocalContext.current
    // Unwraps nested wrappers through baseContext, for example a theme wrapper around the
    // activity. The loop stops at the first context that is not a ContextWrapper, such as an
    // application base context, and then returns null.
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}

/**
 * Handles back presses while an in-app browser route is on the back stack, otherwise runs [onBack].
 * Returns whether the in-app browser route was found.
 */
@Composable
fun handleInAppBrowserBack(onBack: @Composable () -> Unit): Boolean {
    val rootNavController = LocalRootNavHostController.current
    val backEntry =
            rootNavController?.findBackStackEntry(
                    RootRoute.InAppBrowserRoute.Companion,
                    true
            )
    val destinationId = backEntry?.destination?.id

    // BackHandler is only installed while the browser route is on the back stack, so system back
    // falls through to onBack otherwise.
    if (destinationId != null)
            // The callback is remembered per controller and destination id; popping with inclusive
            // set to true removes the browser entry itself along with everything above it.
            BackHandler(
                    onBack = remember(rootNavController, destinationId) {
                        { rootNavController?.popBackStack(destinationId, true) }
                    }
            )
    else onBack()
    return destinationId != null
}

@Composable
fun <T> runUnlessInspecting(callBack: @Composable () -> T): T? {
    // In previews the callback never runs and callers receive null, so they must handle a null
    // result.
    if (LocalInspectionMode.current) return null
    return callBack()
}

fun parseHexColor(hex: String): Color {
    // Throws NumberFormatException when the text after the prefix is not valid hex.
    val colorLong = hex.removePrefix("#").toLong(radix = 16)
    // Six-digit forms get full alpha: "#336699" becomes 0xFF336699. Longer forms keep their own
    // alpha, so "#80336699" gives alpha 0x80. The check measures the original string, '#'
    // included.
    return if (hex.length == 7 || hex.length == 6) {
        Color(colorLong or 0xFF000000)
    } else {
        Color(colorLong)
    }
}

internal fun Link.handleLinkClick(navController: NavController, uriHandler: UriHandler, context: Context, isDarkTheme: Boolean) {
    val link = this
    // Dispatches on the link type. Branches that need a URL do nothing when it is null, except the
    // in-app deep link branch, which passes it through.
    when (link.type) {
        com.evnorex.robi_airtel_super_app.data.api.dto.response.common.LinkType.in_app -> {
            DeeplinkHandler(context, navController, null).handleDeeplink(link.url, false)
        }

        com.evnorex.robi_airtel_super_app.data.api.dto.response.common.LinkType.external_browser -> {
            link.url?.let {
                try {
                    // Opening can throw when no app handles the URI; the user then gets a short
                    // toast instead of a crash.
                    uriHandler.openUri(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, R.string.cannot_perform_action, Toast.LENGTH_SHORT).show()
                }
            }
        }

        com.evnorex.robi_airtel_super_app.data.api.dto.response.common.LinkType.in_app_browser -> {
            link.url?.let {
                // A null flag counts as false and leads to the in-app browser route further down.
                if (link.advanceBrowserSupport == true) {
                    try {
                        val customTabsIntent = CustomTabsIntent.Builder()
                        // The toolbar color is OR-ed with 0xff000000, forcing full alpha, so even
                        // a translucent color resource shows opaque.
                        customTabsIntent.setDefaultColorSchemeParams(
                            CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(
                                    (if (isDarkTheme) context.getColor(R.color.black) else context.getColor(
                                        R.color.white
                                    ))
                                            or 0xff000000.toInt()
                                )
                                .build()
                        )
                        customTabsIntent.setShowTitle(false)
                        customTabsIntent.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                        customTabsIntent.setUrlBarHidingEnabled(true)
                        val customTabsIntentBuild = customTabsIntent.build()
                        customTabsIntentBuild.intent.setPackage("com.android.chrome")
                        // NEW_TASK is set because the context passed in need not be an activity.
                        customTabsIntentBuild.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            customTabsIntentBuild.intent.putExtra(
                                "android.support.customtabs.extra.DISABLE_PIP",
                                true
                            )
                        }
                        customTabsIntentBuild.intent.data = Uri.parse(it)
                        context.startActivity(customTabsIntentBuild.intent, null)
                    } catch (ex: Exception) {
                        // Fall back to any browser when the Chrome custom tab can't be opened
                        try {
                            // Plain ACTION_VIEW lets the system pick any handler; if that also
                            // fails, the error is logged and a toast shown.
                            context.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse(it))
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            )
                        } catch (e: Exception) {
                            e.logException()
                            Toast.makeText(context, R.string.cannot_perform_action, Toast.LENGTH_SHORT).show()
                        }
                    }
                } else {
                  // A missing title becomes an empty string in the route.
                  navController.navigate(
                            RootRoute.InAppBrowserRoute(
                                    it,
                                    link.title ?: "",
                            )
                    )
                }
            }
        }

        com.evnorex.robi_airtel_super_app.data.api.dto.response.common.LinkType.internal_tab -> {
            Toast.makeText(
                    context,
                    "${com.evnorex.robi_airtel_super_app.data.api.dto.response.common.LinkType.internal_tab.name} is not implemented yet",
                    Toast.LENGTH_LONG
            ).show()
        }

        com.evnorex.robi_airtel_super_app.data.api.dto.response.common.LinkType.in_page -> {
            Toast.makeText(
                    context,
                    "${com.evnorex.robi_airtel_super_app.data.api.dto.response.common.LinkType.in_page.name} is not implemented yet",
                    Toast.LENGTH_LONG
            ).show()
        }

        com.evnorex.robi_airtel_super_app.data.api.dto.response.common.LinkType.email -> {
            link.url?.let { context.openUriWithScheme(it, "mailto", Intent.ACTION_SENDTO) } ?: return
        }

        com.evnorex.robi_airtel_super_app.data.api.dto.response.common.LinkType.dial -> {
            // A plain number such as "121" becomes "tel:121" and opens the dialer without placing
            // the call.
            link.url?.let { context.openUriWithScheme(it, "tel", Intent.ACTION_DIAL) } ?: return
        }

        null ->
            Toast.makeText(
                    context,
                    "Unknown type",
                    Toast.LENGTH_LONG
            ).show()
    }
}

fun Any.isCurrentRoute(navController: NavController): Boolean {
    // No current destination means no match.
    val currentRoute = navController.currentDestination?.route ?: return false
    // A route object's class name, such as "pkg.RootRoute$Home$Companion", becomes
    // "pkg.RootRoute.Home" and is compared as a prefix of the current route string, so arguments
    // after it do not prevent a match.
    return currentRoute.startsWith(
        this::class.java.name.replace("\$Companion", "").replace("$", ".")
    )
}



@Composable
fun rememberImeVisible(): State<Boolean> {
    // Reads the keyboard's bottom inset in pixels; any positive height counts as visible.
    val isImeVisible = WindowInsets.ime.getBottom(density = LocalDensity.current) > 0
    // The returned State is refreshed on every recomposition, so readers see the latest inset.
    return rememberUpdatedState(isImeVisible)
}

@Composable
fun linkInvoker(): LinkInvoker {
    val navController = rootNavHostController()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // Created once per composition lifetime with the controller, URI handler and context captured
    // at that time; the light-theme toolbar color is always requested.
    val invoker = remember {
        object : LinkInvoker {
            override fun openLink(link: Link?) {
                // A null link is ignored.
                link?.handleLinkClick(navController, uriHandler, context, false)
            }
        }
    }
    return invoker
}

internal fun isRouteMatch(
        currentRoute: String?,
        isContainIgnoreQueries: Boolean,
        route: Any
): Boolean {
    // Same class-name-to-route conversion as isCurrentRoute; with isContainIgnoreQueries set, the
    // name is cut at its first "?" before the prefix test. A null currentRoute never matches.
    val cleanRoute = route::class.java.name.replace("\$Companion", "")
            .replace("$", ".")
    return currentRoute?.startsWith(
            if (isContainIgnoreQueries) cleanRoute.split("?").first() else cleanRoute
    )
            ?: false
}

@Composable
fun Modifier.debouncedClickable(
        debounceMillis: Long = 1000,
        onClick: () -> Unit
): Modifier {
    // Falls back to the undebounced callback when no debouncer is returned.
    val clickHandler = rememberClickDebouncer(onClick, debounceMillis) ?: onClick

    // The interaction source is remembered and indication is null, so presses draw no ripple.
    return clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = clickHandler
    )
}

@Composable
fun <T> orEmptyState(state: State<T?>?): State<T?> {
    // A null input yields a remembered State holding null that stays the same instance across
    // recompositions.
    return state ?: remember { mutableStateOf<T?>(null) }
}

/**
 * The JvmName keeps this extension from clashing on the JVM with the function above, since both
 * take a single State parameter there.
 */
@Composable
@JvmName("orEmptyStateReceiver")
fun <T> State<T?>?.orEmptyState(): State<T?> = orEmptyState(this)

internal fun Context.openUriWithScheme(uri: String, schema: String, action: String) {
    try {
        // Failures such as a missing mail or dialer app are logged and swallowed, with no message
        // to the user.
        startActivity(Intent(action, Uri.fromParts(schema, uri, null)))
    } catch (e: Exception) {
        e.logException()
    }
}

fun Modifier.rasaShimmer(enabled: Boolean = true, backgroundColor: Color? = null): Modifier = composed {
    // When disabled, the composed factory returns its empty receiver, so nothing is added to the
    // chain.
    if (!enabled) return@composed this
    // Each shimmer sweep runs 500 ms after a 500 ms pause and restarts, giving one sweep per
    // second; bounds are measured against the view itself.
    val customShimmer = rememberShimmer(
        shimmerBounds = ShimmerBounds.View,
        theme = defaultShimmerTheme.copy(
            animationSpec = infiniteRepeatable(
                animation = tween(durationMillis = 500, delayMillis = 500, easing = LinearEasing),
                repeatMode = RepeatMode.Restart
            )
        )
    )
    // The optional background follows the shimmer in the chain, so it is drawn under the shimmer
    // effect.
    shimmer(customShimmer).then(
        backgroundColor?.let { Modifier.background(it, RectangleShape) } ?: Modifier
    )
}

fun Modifier.shadow(
    color: Color,
    blurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp
): Modifier = drawBehind {
    // A new Paint is built on every draw; blur is applied only for a non-zero radius, converted to
    // pixels.
    drawIntoCanvas { canvas ->
        val paint = android.graphics.Paint().apply {
            this.color = color.toArgb()
            if (blurRadius != 0.dp) {
                maskFilter = BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
            }
        }
        // The rectangle matches the node's size and is shifted by the offsets: a 100×40 px node
        // with offsetY of 4 px fills from (0, 4) to (100, 44), behind the content.
        canvas.nativeCanvas.drawRect(
            offsetX.toPx(),
            offsetY.toPx(),
            size.width + offsetX.toPx(),
            size.height + offsetY.toPx(),
            paint
        )
    }
}

fun Context.showDefaultErrorToast() {
  // Short toast with the app's generic error text.
  Toast.makeText(this, getString(R.string.default_error_msg), Toast.LENGTH_SHORT).show()
}

fun showToast(context: Context, message: String) {
  // Shows the given text as a short toast.
  Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * The same image loader called on the images themselves.
 */
@JvmName("ToComposableOf")
@Composable
fun Images?.ToComposable(
        modifier: Modifier = Modifier,
        @DrawableRes placeholder: Int? = R.drawable.app_placeholder,
        @DrawableRes error: Int? = null,
        contentScale: ContentScale = ContentScale.Fit,
        crossfade: Boolean = false,
        transformation: Transformation? = null,
        colorFilter: ColorFilter? = null,
        painter: Painter? = painterResource(R.drawable.no_image_placeholder),
        isCircularImage: Boolean = false,
        onRetry: () -> Unit = {}
) = ToComposable(this, modifier, placeholder, error, contentScale, crossfade, transformation, colorFilter, painter, isCircularImage, onRetry)
