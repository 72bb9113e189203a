/*
 * Adds an app-tour highlight to an anchor composable: the returned modifier measures the anchor,
 * and a full-screen dialog then dims everything around it and shows caller-supplied tooltip
 * content beside it. The guide appears only when the manager's visibility flow for `guideId` emits
 * true and the anchor has been positioned at least once. The anchor's window bounds are shifted by
 * the two padding arguments into the dialog's coordinate space. Inside the dialog, positioning
 * callbacks record the arrow, content and dialog bounds, and derived states use them to place the
 * content above or below the anchor. Tapping the overlay or dismissing the dialog hides this
 * guide, while the arrow icon calls `dismissAppGuide`.
 */
package com.evnorex.robi_airtel_super_app.ui.components.appTour

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.evnorex.robi_airtel_super_app.R
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * The returned modifier must be attached to the anchor. Otherwise `isVisibleFlowImmediate` never
 * turns true and the guide never shows, even when the flow emits true.
 */
@Composable
fun Modifier.attachAppTour(
    guideId: String,
    appGuideStateManager: AppGuideStateManager,
    contentAlignment: Alignment,
    backgroundOpacity: Float,
    arrowPadding: Dp,
    manualDecorFitsSystemWindows: PaddingValues,
    manualDecorPadding: PaddingValues,
    dialogContent: @Composable (modifier: Modifier, guideId: String, appGuideStateManager: AppGuideStateManager) -> Unit
): Modifier {
    // Remembered without keys, so the flow is taken once from the first `guideId` and manager, and
    // later changes to either are ignored.
    val isVisibleFlow =
        remember { appGuideStateManager.isAppGuideVisible(guideId) }
    // Starts at false, so nothing is shown until the flow emits true.
    val isVisibleFlowState = isVisibleFlow.collectAsStateWithLifecycle(false)
    // Turns true in the first positioning callback, so the dialog never opens while
    // `highlightRect` is still `Rect.Zero`.
    val isVisibleFlowImmediate = remember { mutableStateOf(false) }

    // The guide is visible only when both values are true.
    val isAppGuideToVisible = remember(isVisibleFlowState.value, isVisibleFlowImmediate.value) {
        derivedStateOf { isVisibleFlowState.value && isVisibleFlowImmediate.value }
    }

    // The anchor's bounds in dialog pixel coordinates. The canvas cut-out, the tooltip offset and
    // the alignment all read it.
    var highlightRect by remember { mutableStateOf(Rect.Zero) }

    // Lets click callbacks call the suspending `hideGuideAnchor`.
    val scope = rememberCoroutineScope()

    // Register guide anchor
    LaunchedEffect(Unit) {
        // Runs once each time this call enters composition, so an anchor that leaves and returns
        // adds its id again.
        appGuideStateManager.registeredIds.add(guideId)
    }

    val density = LocalDensity.current
    val statusBarHeight = WindowInsets.systemBars.getTop(density)

    val localLayoutDirection = LocalLayoutDirection.current
    // The keys rebuild the lambda, and so give a new modifier, whenever density, insets, paddings
    // or layout direction change.
    val updateHighlightRectState = remember(
        density,
        statusBarHeight,
        manualDecorFitsSystemWindows,
        manualDecorPadding,
        localLayoutDirection
    ) {
        { coordinates: LayoutCoordinates ->
            // Translate the anchor bounds into the dialog's coordinate space
            with(density) {
                // Example at density 2: window bounds (100,300)-(200,340), a top of 24dp (48px) in
                // `manualDecorFitsSystemWindows` with `statusBarHeight` 48 gives offsetY 0. An 8dp
                // `manualDecorPadding` then gives (84,284)-(216,356), so the padding widens the
                // cut-out on every side.
                val bounds = coordinates.boundsInWindow()
                val offsetX = manualDecorFitsSystemWindows.calculateLeftPadding(localLayoutDirection).toPx()
                val offsetY = manualDecorFitsSystemWindows.calculateTopPadding().toPx() - statusBarHeight
                highlightRect = Rect(
                    left = bounds.left + offsetX -
                        manualDecorPadding.calculateLeftPadding(localLayoutDirection).toPx(),
                    top = bounds.top + offsetY - manualDecorPadding.calculateTopPadding().toPx(),
                    right = bounds.right + offsetX +
                        manualDecorPadding.calculateRightPadding(localLayoutDirection).toPx(),
                    bottom = bounds.bottom + offsetY + manualDecorPadding.calculateBottomPadding().toPx(),
                )
            }
            // Set after the rect is stored, so the first visible frame already has real bounds.
            isVisibleFlowImmediate.value = true
        }
    }

    // Chained onto the receiver, so the caller's modifiers are kept.
    val modifier = onGloballyPositioned(updateHighlightRectState)

    // A zero-length tween with initial alpha 0 makes the overlay appear and disappear at once.
    AnimatedVisibility(
        visible = isAppGuideToVisible.value,
        enter = fadeIn(tween(0), 0f),
        exit = fadeOut(tween(0))
    ) {

        // All three are in dialog root coordinates and start at `Rect.Zero`, so offsets on the
        // first frame are computed from zeros until the callbacks run.
        var arrowRect by remember { mutableStateOf(Rect.Zero) }
        var contentRect by remember { mutableStateOf(Rect.Zero) }
        var targetRect by remember { mutableStateOf(Rect.Zero) }

        val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp

        // Remembered without keys, so the density, screen width and `arrowPadding` from the first
        // composition of this block are captured.
        val calculateTooltipOffsetState = remember {
            derivedStateOf {
                with(density) {
                    val horizontalSpace = (screenWidthDp.toPx() - contentRect.width).coerceAtLeast(0f)
                    // Centres the content under the anchor, clamped to the screen. At 720px width,
                    // content width 400 and anchor centre x 650, the result is 450 clamped to 320.
                    // Because `contentRect` is measured before the offset is applied, subtracting
                    // its left turns that target x into a shift.
                    val x = (highlightRect.center.x - contentRect.width / 2f)
                        .coerceIn(0f, horizontalSpace) - contentRect.left
                    // An anchor in the lower half of the dialog puts the content above it, with
                    // its bottom `arrowPadding` above the anchor top.
                    val y = if (highlightRect.center.y > targetRect.center.y) {
                        highlightRect.top - arrowPadding.toPx() - contentRect.bottom
                    } else {
                        // Otherwise the content goes below both the anchor and the arrow icon.
                        // With anchor bottom 200, arrow bottom 120, padding 16px and content top
                        // 0, y is 216.
                        maxOf(highlightRect.bottom, arrowRect.bottom) + arrowPadding.toPx() - contentRect.top
                    }
                    IntOffset(x.roundToInt(), y.roundToInt())
                }
            }
        }

        val alignmentState = remember {
            derivedStateOf {
                // Anchors in the lower half use `TopCenter`, so the y offset above starts from a
                // top-aligned position.
                if (highlightRect.center.y > targetRect.center.y) Alignment.TopCenter else contentAlignment
            }
        }

        // Back press or a dismiss request hides only this guide.
        Dialog(
            onDismissRequest = {
                scope.launch { appGuideStateManager.hideGuideAnchor(guideId) }
            },
            properties = DialogProperties(
                securePolicy = SecureFlagPolicy.Inherit,
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = true
            )
        ) {
            // These root bounds fill the dialog, and their centre splits the screen into upper and
            // lower halves.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .onGloballyPositioned { coordinates ->
                        targetRect = coordinates.boundsInRoot()
                    }
            ) {
                // Remove the dialog window's own dim; the canvas below draws the overlay
                val dialogWindow = (LocalView.current.parent as DialogWindowProvider).window
                // Requires the view's parent to be a `DialogWindowProvider`. The cast throws
                // otherwise.
                dialogWindow.setDimAmount(0.0f)

                // The canvas covers the whole dialog, so a tap anywhere, including on the
                // highlighted anchor, hides this guide.
                Canvas(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(onClick = {
                            scope.launch { appGuideStateManager.hideGuideAnchor(guideId) }
                        }),
                    onDraw = {
                        // Dim everything except the highlighted anchor
                        clipRect(
                            highlightRect.left,
                            highlightRect.top,
                            highlightRect.right,
                            highlightRect.bottom,
                            ClipOp.Difference
                        ) {
                            // `ClipOp.Difference` paints everywhere except the anchor rect. While
                            // the rect is `Rect.Zero`, nothing is cut out.
                            drawRect(Color.Black.copy(alpha = backgroundOpacity))
                        }
                    }
                )

                // Drawn after the canvas, so it receives its own taps. Its bounds feed
                // `arrowRect`, which keeps the content below it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_circle_up),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(
                            top = 16.dp,
                            end = 16.dp
                        )
                        .align(Alignment.TopEnd)
                        .onGloballyPositioned { coordinates ->
                            arrowRect = coordinates.boundsInRoot()
                        }
                        .clickable(onClick = {
                            appGuideStateManager.dismissAppGuide()
                        }),
                    tint = colorResource(R.color.white)
                )

                // `visible` is constant, so the content only fades in when the dialog composes it.
                AnimatedVisibility(
                    modifier = Modifier.align(alignmentState.value),
                    visible = true,
                    enter = fadeIn()
                ) {

                    // `onGloballyPositioned` comes before `offset`, so `contentRect` excludes the
                    // computed shift but includes the 16dp horizontal padding.
                    dialogContent(
                        Modifier
                            .align(alignmentState.value)
                            .onGloballyPositioned { coordinates ->
                                contentRect = coordinates.boundsInRoot()
                            }
                            .offset { calculateTooltipOffsetState.value }
                            .padding(horizontal = 16.dp),
                        guideId,
                        appGuideStateManager
                    )

                }
            }
        }
    }

    // Contains only the positioning callback. The dialog is emitted into the caller's composition.
    return modifier
}
