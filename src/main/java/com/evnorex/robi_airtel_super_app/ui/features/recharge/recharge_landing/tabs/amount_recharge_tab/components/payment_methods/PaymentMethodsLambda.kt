/*
 * Bundles many unrelated callbacks into one function object: the constructor's integer picks a
 * branch, and each branch works on the two captured values and the single call argument. The
 * branches toggle a saved-payment option and revalidate, aim a map camera, forward marker clicks,
 * fill lazy lists, route to SIM detail screens, merge speech-recognition text into a text field,
 * build a YouTube player view, set navigation pop-up targets, register a navigation graph, cancel
 * a pending handler runnable and fold migration results into a shared flag. The object keeps no
 * state beyond its three fields. Each branch casts the captured values to the types it expects, so
 * a mismatched capture throws ClassCastException only when the callback runs. Results differ by
 * branch: Unit, a Boolean, a view or a parsed value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.payment_methods

import android.app.Activity
import android.content.Context
import android.speech.RecognizerIntent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import com.evnorex.robi_airtel_super_app.ui.navigation.graphs.vasGraph
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import com.clevertap.android.sdk.cryption.CryptMigrator
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.YouTubePlayerTracker
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Link
import com.evnorex.robi_airtel_super_app.data.api.dto.response.sheba_locator.Item
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.activation.recharge.success.RoamingSuccessNavLambda
import com.evnorex.robi_airtel_super_app.ui.features.shop.component.CategoryFilterItemBody
import com.evnorex.robi_airtel_super_app.ui.features.shop.component.CategoryFilterItemContentType
import com.evnorex.robi_airtel_super_app.ui.features.shop.model.EventListener
import com.evnorex.robi_airtel_super_app.ui.features.siminfo.list.uimodel.SimUiModel
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.SubscriptionTrailContentType
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.SubscriptionTrailDefaultContentType
import com.evnorex.robi_airtel_super_app.ui.features.vas.components.SubscriptionTrailItemBody
import com.evnorex.robi_airtel_super_app.ui.features.yt_player.YoutubePlayerListener
import com.evnorex.robi_airtel_super_app.ui.navigation.routes.SimInfoRoute
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`
import kotlinx.coroutines.android.HandlerContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

// Each case is a separate callback; [arity] picks which one runs with the two captured values.
@Suppress("UNCHECKED_CAST")
class PaymentMethodsLambda(
    @JvmField val arity: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?) -> Any? {
  /**
   * Unknown arity values fall through to the else branch rather than failing, so a wrong index
   * runs the migration code and fails there on its casts.
   */
  override fun invoke(p1: Any?): Any? = when (arity) {
    0 -> {
        val savedOptionIsChecked = (second as State<Boolean>).value
        val viewModel = first as AmountRechargeViewModel
        val hasSavedOptionState = viewModel.hasSavedOptionState
        // Emits the opposite of the current checkbox state; in both branches validation runs only
        // after the new value has been emitted.
        if (!savedOptionIsChecked) {
            hasSavedOptionState.tryEmit(true)
            viewModel.updateWholeValidation()
        } else {
            hasSavedOptionState.tryEmit(false)
            viewModel.updateWholeValidation()
        }
        Unit
    }
    1 -> {
        val defaultLocation = first as LatLng
        val selectedLocation = second as State<LatLng?>
        val state = p1 as CameraPositionState
        // A null selection falls back to the captured default, so the camera always has a target;
        // zoom is 7 with tilt and bearing 0.
        val target = selectedLocation.value ?: defaultLocation
        state.position = CameraPosition(target, 7f, 0f, 0f)
        Unit
    }
    2 -> {
        val onMarkerClicked = first as (Item) -> Any?
        onMarkerClicked(second as Item)
        // Returning true tells the map the click was handled.
        true
    }
    3 -> {
        val scope = p1 as LazyListScope
        val immutableItems = first as ImmutableList<*>
        val items = immutableItems.items
        val onEvent = second as EventListener
        // A null key makes the list key items by position, so reordering the list reuses item
        // state by index.
        scope.items(
            items.size,
            null,
            CategoryFilterItemContentType(items),
            ComposableLambdaImpl(
                -1091073711,
                true,
                CategoryFilterItemBody(items, immutableItems, onEvent)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
        Unit
    }
    4 -> {
        val simCard = p1 as SimUiModel
        val navController = first as NavHostController
        // Only SIMs without an identifier go to the other-SIM route, which receives both values as
        // JSON strings.
        if (simCard.identifier == null) {
            val simCardInStr = Json.encodeToString(SimUiModel.serializer(), simCard)
            // The nullable serializer accepts a missing link; a null second value is encoded as
            // the string "null".
            val linkStr = Json.encodeToString(Link.serializer().nullable, second as Link?)
            navController.navigate(
                SimInfoRoute.SimDetailForOtherSimRoute(simCardInStr, linkStr)
            )
        } else {
            navController.navigate(SimInfoRoute.SimDetailRoute)
        }
        Unit
    }
    5 -> {
        val result = p1 as ActivityResult
        // Cancelled or failed recognition is ignored, and only the first recognized alternative is
        // used.
        if (result.resultCode == Activity.RESULT_OK) {
            val resultList = result.data?.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            val resultData = resultList?.getOrNull(0)
            if (resultData != null) {
                val textFieldValue = first as TextFieldValue
                val onTextChange = second as (TextFieldValue) -> Any?
                if (resultData.isNotBlank()) {
                    var enteredText = textFieldValue.text
                    enteredText += " $resultData"
                    val newCursorPosition = enteredText.length
                    onTextChange(
                        TextFieldValue(
                            enteredText,
                            TextRange(newCursorPosition, newCursorPosition)
                        )
                    )
                } else {
                    // A blank result re-sends the unchanged value instead of adding whitespace.
                    onTextChange(textFieldValue)
                }
            }
        }
        Unit
    }
    6 -> {
        val scope = p1 as LazyListScope
        // The captured list must be an ArrayList, not just any List, or this cast throws.
        val items: List<*> = first as ArrayList<*>
        val onItemPressed = second as (Any?) -> Any?
        scope.items(
            items.size,
            null,
            SubscriptionTrailContentType(SubscriptionTrailDefaultContentType, items),
            ComposableLambdaImpl(
                -632812321,
                true,
                SubscriptionTrailItemBody(items, onItemPressed)
            ) as @Composable LazyItemScope.(Int) -> Unit
        )
        Unit
    }
    7 -> {
        val ctx = p1 as Context
        val playerView = YouTubePlayerView(ctx)
        playerView.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Manual initialize below requires automatic initialization to be switched off first.
        playerView.enableAutomaticInitialization = false
        val iFramePlayerOptions = IFramePlayerOptions.Builder(ctx)
            .controls(0)
            .rel(0)
            .ivLoadPolicy(3)
            .build()
        playerView.initialize(
            YoutubePlayerListener(first as YouTubePlayerTracker, second as String),
            iFramePlayerOptions
        )
        // The configured view is the return value, for use as a view factory result.
        playerView
    }
    8 -> {
        val opts = p1 as NavOptionsBuilder
        opts.b = true
        val destination = first as Int?
        val secondDestination = second as Int?
        when {
            destination != null -> opts.popUpTo(
                destination,
                RoamingSuccessNavLambda(28) as PopUpToBuilder.() -> Unit
            )
            secondDestination != null -> opts.popUpTo(
                secondDestination,
                RoamingSuccessNavLambda(29) as PopUpToBuilder.() -> Unit
            )
        }
        Unit
    }
    9 -> {
        (p1 as NavGraphBuilder).vasGraph(first as List<NavDeepLink>, second as ArrayList<NavDeepLink>)
        Unit
    }
    10 -> {
        (second as MutableState<Boolean>).value = true
        (first as () -> Any?).invoke()
        Unit
    }
    11 -> {
        (first as HandlerContext).handler.removeCallbacks(second as Runnable)
        Unit
    }
    12 -> `SequencesKt___SequencesKt$minus$1`.a(first as Ref.BooleanRef, second, p1)
    else -> {
        val spData = p1 as String
        val cryptMigrator = first as CryptMigrator
        val migrationSuccessful = second as Ref.BooleanRef
        val parsed = cryptMigrator.a(spData, true)
        // The shared flag can only go from true to false, so once any call clears it, later calls
        // across the migration keep it false.
        migrationSuccessful.element = migrationSuccessful.element && parsed.b
        parsed.a
    }
  }
}
