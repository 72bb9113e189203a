/*
 * Runs one of thirty unrelated single-argument behaviours, picked by an integer kind that is fixed
 * when the object is built. Each call casts the incoming argument and the captured value to the
 * types its branch expects. The branches read one database row, add rows to lazy lists, update
 * view-model state, pass values on to callbacks, or emit events. Most branches return Unit, and a
 * few return a computed value. No state is shared between branches beyond the captured value, so
 * an instance always behaves the same way for the same argument.
 */
package app.callbacks

import android.content.Intent
import android.location.Location
import android.net.Uri
import android.webkit.ValueCallback
import androidx.activity.result.ActivityResult
import androidx.camera.lifecycle.LifecycleCamera
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.room.util.SQLiteStatementUtil
import androidx.sqlite.SQLiteConnection
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.inapp.InAppController
import com.clevertap.android.sdk.inapp.data.CtCacheType
import com.clevertap.android.sdk.inapp.images.FileResourceProvider
import com.clevertap.android.sdk.inapp.images.preload.FilePreloaderCoroutine
import com.clevertap.android.sdk.task.CTExecutors
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.gson.Gson
import com.google.mlkit.vision.barcode.common.Barcode
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_info.SavedMethod
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.country.RoamingCountryResponse
import com.evnorex.robi_airtel_super_app.data.api.interceptor.MaintenanceInterceptor
import com.evnorex.robi_airtel_super_app.data.api.interceptor.MaintenanceInterceptorTypeToken
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.entity.EasyPlanEntity
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.gen_utils.logException
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.`ComposableSingletons$ReferralFAQScreenKt` as ReferralFaqScreenSingletons
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.ReferralFaqItems1
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.ReferralFaqItems3
import com.evnorex.robi_airtel_super_app.ui.features.app_referral.ReferralFaqItems4
import com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure.AutoPayConfigureLandingViewModel
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.extension.ChromeFilePicker
import com.evnorex.robi_airtel_super_app.ui.features.my_family.landing.parant.manage.item.ContactUiModel
import com.evnorex.robi_airtel_super_app.ui.features.offers.Currency
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.component.RoamingCountryItems1
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.component.RoamingCountryItems3
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.component.RoamingCountryItems4
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.accounts_tab.AccountViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.AmountRechargeViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.BillDetailUiData
import com.evnorex.robi_airtel_super_app.ui.features.roaming.RoamingViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.payment.RoamingPaymentViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack.RoamingPackViewModel
import com.evnorex.robi_airtel_super_app.ui.features.roaming.roaming_pack.RoamingPacksUIState
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription_list_page.SubscriptionItems2
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription_list_page.SubscriptionItems3
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components.BillDetailItems2
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.components.BillDetailItems3
import unnamed.packDetailsGraph
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.FlowCustomTarget
import io.github.drararo.quickie.QRCodeAnalyzer
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.MutableSharedFlow
import org.json.JSONObject

/**
 * Single-argument callback whose behaviour is chosen by [kind]; [captured] holds the value the callback works on.
 */
class SwitchLambda(
    val captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * The caller must pair each kind with matching argument and captured types. If the outer type
     * does not match, the cast throws ClassCastException; generic type arguments are erased and
     * are not checked. Every kind outside 0 to 28, negative values included, falls through to the
     * final branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val connection = p1 as SQLiteConnection
            // The query has one placeholder, bound below at parameter index 1 from the captured
            // id.
            val statement = connection.prepare("select * from easy_plan_db where id=?")
            val id = captured as Double?
            try {
                // A null id takes a separate call instead of binding a number, so the same query
                // serves both cases.
                if (id == null) {
                    statement.y(1)
                } else {
                    statement.x(id, 1)
                }
                // These values are used below as column positions by the typed getters. Reading
                // them before stepping means they depend on the column names rather than on the
                // table's column order.
                val idIndex = SQLiteStatementUtil.d(statement, "id")
                val validityIndex = SQLiteStatementUtil.d(statement, "validity")
                val internetIndex = SQLiteStatementUtil.d(statement, "internet")
                val voiceIndex = SQLiteStatementUtil.d(statement, "voice")
                val smsIndex = SQLiteStatementUtil.d(statement, "sms")
                val priceIndex = SQLiteStatementUtil.d(statement, "price")
                val giftIndex = SQLiteStatementUtil.d(statement, "gift")
                val unlimitedIndex = SQLiteStatementUtil.d(statement, "unlimited")
                // Only the first row is read; if no row matches, the branch returns null.
                // Whole-number columns are read as Long and narrowed with toInt, so a stored value
                // outside Int range wraps. Price and gift are read as Double and narrowed to
                // Float.
                if (statement.step()) {
                    EasyPlanEntity(
                        statement.getDouble(idIndex),
                        statement.getLong(validityIndex).toInt(),
                        statement.getLong(internetIndex).toInt(),
                        statement.getLong(voiceIndex).toInt(),
                        statement.getLong(smsIndex).toInt(),
                        statement.getDouble(priceIndex).toFloat(),
                        statement.getDouble(giftIndex).toFloat(),
                        statement.getLong(unlimitedIndex).toInt(),
                    )
                } else {
                    null
                }
            } finally {
                // Closing in finally releases the statement even when binding or reading throws.
                statement.close()
            }
        }

        // Adds the pack-details destinations to the graph builder, passing the captured deep-link
        // list.
        1 -> {
            (p1 as NavGraphBuilder).packDetailsGraph(captured as ArrayList<NavDeepLink>)
            Unit
        }

        2 -> {
            // Builds a quoted axis tag followed by its value. For example, axis "wght" with value
            // 700f gives "'wght' 700.0". The captured Density is needed to turn the setting into a
            // Float.
            val setting = p1 as FontVariation.Setting
            "'" + setting.axisName + "' " + setting.toVariationValue(captured as Density)
        }

        3 -> {
            // Returns the opposite of the Boolean that the captured controller gives back for this
            // JSON object.
            val jsonObject = p1 as JSONObject
            (captured as InAppController).g(jsonObject).not()
        }

        4 -> {
            // The pair holds a URL and its cache type, and the type selects one of three provider
            // calls. The provider is fetched afresh for each call, and the call's result is
            // returned. The when covers IMAGE, GIF and FILES.
            val urlMeta = p1 as Pair<*, *>
            val filePreloaderCoroutine = captured as FilePreloaderCoroutine
            val url = urlMeta.first as String
            when (urlMeta.second as CtCacheType) {
                CtCacheType.IMAGE -> (filePreloaderCoroutine.a.invoke() as FileResourceProvider).g(url)
                CtCacheType.GIF -> (filePreloaderCoroutine.a.invoke() as FileResourceProvider).f(url)
                CtCacheType.FILES -> (filePreloaderCoroutine.a.invoke() as FileResourceProvider).e(url)
            }
        }

        5 -> {
            // Each call builds a new executor holder from the captured config and ignores the
            // argument.
            CTExecutors(captured as CleverTapInstanceConfig)
        }

        6 -> {
            // Hands the captured listener to the player that is passed in.
            val youTubePlayer = p1 as YouTubePlayer
            youTubePlayer.a(captured as AbstractYouTubePlayerListener)
            Unit
        }

        7 -> {
            val it = p1 as LayoutCoordinates
            // Stores the measured height in pixels, since LayoutCoordinates.size is in pixels, and
            // each new layout pass overwrites it. A 240-pixel-tall node stores 240f.
            val height = it.size.height.toFloat()
            (captured as MutableFloatState).floatValue = height
            Unit
        }

        8 -> {
            // The response body is parsed with Gson into the type described by the captured token.
            // If parsing fails, the exception is logged and null is emitted in its place.
            val interceptor = captured as MaintenanceInterceptor
            val body = p1 as String
            // runCatching swallows any other failure in this block, such as a failed cast of the
            // flow, and its result is thrown away.
            runCatching {
                val maintenanceEvents = interceptor.maintenanceEvents as MutableSharedFlow<Any?>
                var maintenance: Any? = null
                try {
                    maintenance = Gson().fromJson<Any?>(body, MaintenanceInterceptorTypeToken().type)
                } catch (e: Exception) {
                    logException(e)
                }
                logMessage(maintenance, "MAINTAIN_EMIT")
                // tryEmit does not suspend. If the shared flow's buffer cannot take the value it
                // returns false, the event is dropped, and that return value is ignored here.
                maintenanceEvents.tryEmit(maintenance)
                true
            }
            Unit
        }

        9 -> {
            // Null locations are skipped; only non-null fixes reach the captured producer scope.
            val location = p1 as Location?
            if (location != null) {
                val scope = captured as ProducerScope<Location>
                scope.w(location)
            }
            Unit
        }

        10 -> {
            val scope = p1 as LazyListScope
            // Adds one lazy row per FAQ entry with no keys. The content type comes from the shared
            // default wrapped with the list, and the row content is a composable lambda built over
            // the same list.
            val faqs = (captured as ImmutableList<*>).value
            val defaultContentType = ReferralFaqItems1.INSTANCE
            scope.items(
                faqs.size,
                null,
                ReferralFaqItems3(defaultContentType, faqs),
                ComposableLambdaImpl(ReferralFaqItems4(faqs), -632812321, true) as (@Composable LazyItemScope.(Int) -> Unit),
            )
            // Appended after the FAQ rows, so this single item always comes last.
            scope.item(content = ReferralFaqScreenSingletons.insetSpacerLambda)
            Unit
        }

        11 -> {
            (captured as AutoPayConfigureLandingViewModel).selectedSchedulerIndex.value = p1 as Int
            Unit
        }

        12 -> {
            val intent = p1 as Intent?
            val data = intent?.data
            // The callback always receives a value: a one-element array when both the intent and
            // its data are non-null, and null otherwise.
            (captured as ValueCallback<Array<Uri>>?)?.onReceiveValue(if (data != null) arrayOf(data) else null)
            Unit
        }

        13 -> {
            // The picker sits in a Ref, so it can be assigned after this callback is created. If
            // the picker or its handler is still null, the result is dropped.
            val result = p1 as ActivityResult
            (captured as Ref.ObjectRef<ChromeFilePicker?>).element?.resultHandler?.invoke(result.data)
            Unit
        }

        14 -> {
            val error = p1 as CommonError.Error
            (captured as Function2<Any?, CommonError.Error, Unit>).invoke(null, error)
            Unit
        }

        15 -> {
            // Matches on phone number alone. When the captured contact is null, the model's number
            // is compared against null.
            val contactUiModel = p1 as ContactUiModel
            val other = captured as Contact?
            contactUiModel.contact.number == other?.number
        }

        16 -> {
            val scope = p1 as LazyListScope
            // Copies the immutable list before counting and indexing it. Unlike kind 10, no
            // trailing item is added.
            val countries = (captured as kotlinx.collections.immutable.ImmutableList<*>).toList()
            val defaultContentType = RoamingCountryItems1.INSTANCE
            scope.items(
                countries.size,
                null,
                RoamingCountryItems3(defaultContentType, countries),
                ComposableLambdaImpl(RoamingCountryItems4(countries), -632812321, true) as (@Composable LazyItemScope.(Int) -> Unit),
            )
            Unit
        }

        17 -> {
            (captured as AccountViewModel).loadingEvents.value = false
            Unit
        }

        18 -> {
            val scope = p1 as LazyListScope
            val billDetail = captured as BillDetailUiData
            // Both the row list and the whole bill detail go to the row content, while the content
            // type is built from the rows only.
            val items = billDetail.items
            scope.items(
                items.size,
                null,
                BillDetailItems2(items),
                ComposableLambdaImpl(BillDetailItems3(items, billDetail), -1091073711, true) as (@Composable LazyItemScope.(Int) -> Unit),
            )
            Unit
        }

        19 -> {
            // Picking a saved method clears the tokenized and regular selections, selects the
            // saved method and hides the contact name. Validation runs last so it sees all four
            // updates.
            val method = p1 as SavedMethod
            val model = captured as AmountRechargeViewModel
            model.bkashTokenizedState.e(null)
            model.selectedMethodState.e(null)
            model.selectedSavedMethodState.e(method)
            model.isContactNameVisibleState.e(false)
            model.updateWholeValidation()
            Unit
        }

        20 -> {
            val it = p1 as String
            (captured as RoamingPaymentViewModel).updateAmount(it)
            Unit
        }

        21 -> {
            val it = p1 as Currency
            val model = captured as RoamingPackViewModel
            val stateFlow = model.packsUiState
            // Compare-and-set loop: if another writer changes the state between the read and the
            // swap, the loop reads again and retries, so concurrent updates are not lost. Only
            // selectedCurrency is replaced in the copied state.
            while (true) {
                val value = stateFlow.value
                if (stateFlow.compareAndSet(value, (value as RoamingPacksUIState).copy(selectedCurrency = it))) break
            }
            Unit
        }

        22 -> {
            val item = p1 as RoamingCountryResponse.ItemResponse
            (captured as RoamingViewModel).unselectCountry(item)
            Unit
        }

        23 -> {
            val scope = p1 as LazyListScope
            val packages = captured as List<*>
            // One lazy row per package with no keys; the row content receives the same list twice.
            scope.items(
                packages.size,
                null,
                SubscriptionItems2(packages),
                ComposableLambdaImpl(SubscriptionItems3(packages, packages), -1091073711, true) as (@Composable LazyItemScope.(Int) -> Unit),
            )
            Unit
        }

        24 -> {
            // Sets two semantics properties on the receiver: the first comes from the captured
            // image options and the second uses a fixed Role constant.
            val semantics = p1 as SemanticsPropertyReceiver
            SemanticsPropertiesKt.h(semantics, (captured as ImageOptions).b)
            SemanticsPropertiesKt.n(semantics, Role.g)
            Unit
        }

        25 -> {
            // Stores the failure on the captured target, replacing any earlier one.
            val error = p1 as Throwable
            (captured as FlowCustomTarget).p = error
            Unit
        }

        26 -> {
            val barcodes = p1 as List<Barcode?>
            // Only the first non-null barcode is forwarded, and the loop stops there. An empty or
            // all-null list forwards nothing.
            for (barcode in barcodes) {
                if (barcode != null) {
                    (captured as QRCodeAnalyzer).b.invoke(barcode)
                    break
                }
            }
            Unit
        }

        27 -> {
            // Forwards the Boolean argument through the captured camera.
            val it = p1 as Boolean
            (captured as LifecycleCamera).c.M.g(it)
            Unit
        }

        28 -> {
            // Returns whatever the call produces for the captured type reference and the given
            // projection.
            TypeReference.a(captured as TypeReference, p1 as KTypeProjection)
        }

        else -> {
            (captured as CancellationTokenSource).cancel()
            Unit
        }
    }
}
