package app.callbacks

import android.content.Context
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.text.font.DefaultFontFamily
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.GenericFontFamily
import androidx.compose.ui.text.font.LoadedFontFamily
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.platform.AndroidTypefaceWrapper
import androidx.core.os.bundleOf
import androidx.sqlite.SQLiteConnection

import com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history.`ItemsListComposableKt$ItemsListComposable$1$1$invoke$lambda$2$lambda$1$$inlined$itemsIndexed$default$2`
import com.evnorex.robi_airtel_super_app.brand_ui.features.usage_history.`ItemsListComposableKt$ItemsListComposable$1$1$invoke$lambda$2$lambda$1$$inlined$itemsIndexed$default$3`
import com.evnorex.robi_airtel_super_app.data.api.dto.response.NewSimOfferDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.advancePack.AdvancePackListResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.SubscriptionsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao_Impl
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationDao_Impl
import com.evnorex.robi_airtel_super_app.data.local_storage.db.notification.NotificationEntity
import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackDao_Impl
import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackEntity
import com.evnorex.robi_airtel_super_app.data.local_storage.db.search.SearchQueryDao_Impl
import com.evnorex.robi_airtel_super_app.data.local_storage.db.search.SearchQueryEntity
import com.evnorex.robi_airtel_super_app.data.model.Contact
import com.evnorex.robi_airtel_super_app.domain.AnalyticsManager
import com.evnorex.robi_airtel_super_app.domain.normalizeBdPhone
import com.evnorex.robi_airtel_super_app.domain.analytics.createItemClickBundle
import com.evnorex.robi_airtel_super_app.domain.analytics.AnalyticsType
import com.evnorex.robi_airtel_super_app.ui.features.discover.EventListener
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanSliderItem
import com.evnorex.robi_airtel_super_app.ui.features.easyplan.EasyPlanViewModel
import com.evnorex.robi_airtel_super_app.ui.features.home_page.news.ui_model.NewsItemUiData
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.`AdvancePackContentComposableKt$AdvancePackContentComposable$lambda$14$lambda$13$lambda$7$lambda$6$$inlined$items$default$1`
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.`AdvancePackContentComposableKt$AdvancePackContentComposable$lambda$14$lambda$13$lambda$7$lambda$6$$inlined$items$default$3`
import com.evnorex.robi_airtel_super_app.ui.features.offers.advancePack.`AdvancePackContentComposableKt$AdvancePackContentComposable$lambda$14$lambda$13$lambda$7$lambda$6$$inlined$items$default$4`
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen.PackDetailsViewModel
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.toTextFieldValue
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components.MobileAmountInputData
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList

import java.util.LinkedHashSet
import java.util.concurrent.CancellationException

/**
 * A single [Function1] that runs one of several callback bodies, chosen by [kind],
 * over the two captured values [target] and [extra].
 */
class LambdaDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
) : Function1<Any?, Any?> {

    /**
     * Every branch casts target, extra and p1 to the types its kind expects. A mismatch throws
     * ClassCastException at the call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { (target as EasyPlanDao_Impl).insertionAdapter.c(p1 as SQLiteConnection, extra as List<Nothing>); Unit }
        // SQLite parameters are numbered from 1, so the first id binds to index 1. An empty list
        // steps the statement with nothing bound. The statement is closed even when step throws.
        1 -> { val ids = extra as List<*>; val statement = (p1 as SQLiteConnection).prepare(target as String); try { var argIndex = 1; for (id in ids) { statement.bindLong(argIndex, (id as Number).toInt().toLong()); argIndex++ }; statement.step() } finally { statement.close() }; Unit }
        2 -> { (target as NotificationDao_Impl).insertionAdapter.d(p1 as SQLiteConnection, extra as NotificationEntity); Unit }
        3 -> { (target as OneTimeConsumedPackDao_Impl).insertAdapter.d(p1 as SQLiteConnection, extra as OneTimeConsumedPackEntity); Unit }
        4 -> { (target as OneTimeConsumedPackDao_Impl).insertAdapter.c(p1 as SQLiteConnection, extra as List<Nothing>); Unit }
        // A null p1 throws here before anything is recorded. The set is updated only when extra is
        // non-null.
        5 -> { (target as ControlledComposition).o(p1!!); (extra as MutableScatterSet<Any?>?)?.d(p1); Unit }
        6 -> {
            val recomposer = target as Recomposer
            val cause = extra as Throwable?
            val runnerCause = p1 as Throwable?
            synchronized(recomposer.b) {
                // The runner's failure is attached to the recorded cause as a suppressed
                // exception, unless it is a CancellationException. If cause is null, d becomes
                // null and runnerCause is dropped. Both writes sit under recomposer.b, so no
                // reader sees ShutDown without the matching cause.
                recomposer.d = cause?.apply { runnerCause?.takeIf { it !is CancellationException }?.let { addSuppressed(it) } }
                recomposer.v.value = Recomposer.State.ShutDown
            }
            Unit
        }
        7 -> {
            val onAsyncCompletion = p1 as (TypefaceResult.Immutable) -> Unit
            val resolver = target as FontFamilyResolverImpl
            val request = extra as TypefaceRequest
            // A non-null result from resolver.d wins. Only when it returns null does the lookup
            // fall back to the platform typefaces below.
            resolver.d.a(request, resolver.a, onAsyncCompletion, resolver.f) ?: run {
                val fontFamily = request.a
                val typefaces = resolver.e.a
                val fontStyle = request.c
                val fontWeight = request.b
                val platformResult = when (fontFamily) {
                    // A null family resolves the same way as DefaultFontFamily.
                    null, is DefaultFontFamily -> TypefaceResult.Immutable(typefaces.b(fontStyle, fontWeight), true)
                    is GenericFontFamily -> TypefaceResult.Immutable(typefaces.a(fontFamily, fontWeight, fontStyle), true)
                    is LoadedFontFamily -> TypefaceResult.Immutable((fontFamily.p as AndroidTypefaceWrapper).a(fontStyle, fontWeight), true)
                    else -> null
                }
                // Any other font family type throws here instead of returning an unresolved
                // result.
                platformResult ?: throw IllegalStateException("Could not load font")
            }
        }
        // Under the cache.a lock, a result whose e() is true is stored for the request, and any
        // other result removes the request's entry.
        8 -> { val cache = target as TypefaceRequestCache; val request = extra as TypefaceRequest; val result = p1 as TypefaceResult; synchronized(cache.a) { if (result.e()) cache.b.d(request, result) else cache.b.e(request) }; Unit }
        // The command identical to target (===) gets the " > " marker. All others get three
        // spaces, so the rows stay aligned. Commit and composing commands log only the text
        // length, not the text.
        9 -> { val editCommand = p1 as EditCommand; (if (target === editCommand) " > " else "   ") + when (editCommand) { is CommitTextCommand -> "CommitTextCommand(text.length=${editCommand.annotatedString.text.length}, newCursorPosition=${editCommand.newCursorPosition})"; is SetComposingTextCommand -> "SetComposingTextCommand(text.length=${editCommand.annotatedString.text.length}, newCursorPosition=${editCommand.newCursorPosition})"; is SetComposingRegionCommand -> editCommand.toString(); is DeleteSurroundingTextCommand -> editCommand.toString(); is DeleteSurroundingTextInCodePointsCommand -> editCommand.toString(); is SetSelectionCommand -> editCommand.toString(); is FinishComposingTextCommand -> "FinishComposingTextCommand()"; is BackspaceCommand -> "BackspaceCommand()"; is MoveCursorCommand -> "MoveCursorCommand(amount=0)"; is DeleteAllCommand -> "DeleteAllCommand()"; else -> "Unknown EditCommand: " + (editCommand::class.simpleName ?: "{anonymous EditCommand}") } }
        // A null details object or button passes a null link to target.
        10 -> { (target as Function1<Any?, Any?>).invoke((extra as NewSimOfferDetails?)?.button?.link); Unit }
        // The row count is fixed from the list size at this call. The null key argument leaves
        // keys to LazyListScope's default.
        11 -> { val scope = p1 as LazyListScope; val items = (target as ImmutableList<*>).value; scope.items(items.size, null, `ItemsListComposableKt$ItemsListComposable$1$1$invoke$lambda$2$lambda$1$$inlined$itemsIndexed$default$2`(items), ComposableLambdaImpl(`ItemsListComposableKt$ItemsListComposable$1$1$invoke$lambda$2$lambda$1$$inlined$itemsIndexed$default$3`(items, extra as ComposableLambdaImpl), -1091073711, true) as (@Composable LazyItemScope.(Int) -> Unit)); Unit }
        12 -> { (target as SearchQueryDao_Impl).insertAdapter.d(p1 as SQLiteConnection, extra as SearchQueryEntity); Unit }
        13 -> { (extra as MutableState<Boolean>).value = (target as SheetState).d(); Unit }
        14 -> { val scope = p1 as GraphicsLayerScope; val scale = target as Transition<*>.TransitionAnimationState<*, *>; scope.w((scale.value as Number).toFloat()); scope.n((scale.value as Number).toFloat()); scope.c(((extra as Transition<*>.TransitionAnimationState<*, *>).value as Number).toFloat()); Unit }
        // This branch returns the formatted String, not Unit.
        15 -> (target as Context).getString(com.evnorex.robi_airtel_super_app.R.string.fully_downloaded_clickAction, (extra as Bill).title)
        // Text that contains a newline is not stored at all. It only clears focus, so pasted
        // multi-line text is discarded.
        16 -> { val text = p1 as String; if (!text.contains("\n")) (extra as MutableState<String>).value = text else (target as FocusManager).clearFocus(false); Unit }
        17 -> { (target as EventListener).onFilterCheckChanged.invoke(extra as SectionFilterResponse, p1 as Boolean); Unit }
        // first() throws on an empty list. A contact without a number passes "".
        18 -> { val contacts = p1 as List<Contact>; (target as Function1<Any?, Any?>).invoke(contacts.first().number?.let { normalizeBdPhone(it) } ?: ""); (extra as FocusManager).clearFocus(false); Unit }
        19 -> { (target as Function2<Any?, Any?, Any?>).invoke(extra as EasyPlanSliderItem, p1 as Float); Unit }
        // The Boolean is ignored, so every call selects the item. A null view model makes this a
        // no-op.
        20 -> { p1 as Boolean; (target as EasyPlanViewModel?)?.selectSubscription(extra as SubscriptionsResponse.SubscriptionItem); Unit }
        // A null title is sent as "". The analytics event is sent before extra runs.
        21 -> { val news = p1 as NewsItemUiData; val bundle = createItemClickBundle("Home_Page", "News", news.title ?: ""); (target as AnalyticsManager).sendEvent("44ogz3", bundle); (extra as Function1<Any?, Any?>).invoke(news); Unit }
        // Null items and null entries are dropped first, so row indexes refer to the filtered
        // list.
        22 -> { val scope = p1 as LazyListScope; val offers = (target as AdvancePackListResponse).items?.filterNotNull() ?: emptyList(); val contentType = `AdvancePackContentComposableKt$AdvancePackContentComposable$lambda$14$lambda$13$lambda$7$lambda$6$$inlined$items$default$1`.INSTANCE; scope.items(offers.size, null, `AdvancePackContentComposableKt$AdvancePackContentComposable$lambda$14$lambda$13$lambda$7$lambda$6$$inlined$items$default$3`(contentType, offers), ComposableLambdaImpl(`AdvancePackContentComposableKt$AdvancePackContentComposable$lambda$14$lambda$13$lambda$7$lambda$6$$inlined$items$default$4`(offers, extra as MutableState<*>), -632812321, true) as (@Composable LazyItemScope.(Int) -> Unit)); Unit }
        // A fresh LinkedHashSet is assigned, never the same instance mutated, so the state sees a
        // new value. Insertion order is kept.
        23 -> { val isSelected = p1 as Boolean; val selected = target as MutableState<Set<AddOn>>; val updated = LinkedHashSet(selected.value); val addOn = extra as AddOn; if (isSelected) { if (updated.size < Int.MAX_VALUE) { updated.add(addOn) } } else { updated.remove(addOn) }; selected.value = updated; Unit }
        24 -> { (target as PackDetailsViewModel).toggleAddOn(extra as AddOn, p1 as Boolean); Unit }
        // A null maxLength passes the text through unchanged. Otherwise "12345" with maxLength 3
        // becomes "123".
        25 -> { val text = p1 as String; val maxLength = target as Int?; val onValueChange = extra as Function1<Any?, Any?>; if (maxLength == null) onValueChange.invoke(text) else onValueChange.invoke(text.take(maxLength)); Unit }
        26 -> { (target as Function1<Any?, Any?>).invoke(extra as String?); Unit }
        // The increment is added to the current amount, for example 50 with 10 gives "60". A null
        // amount yields empty text, whatever the increment.
        27 -> { val increment = p1 as Int; val text = (extra as State<Int?>).value?.let { (it + increment).toString() } ?: ""; (target as MutableState<MobileAmountInputData>).value = MobileAmountInputData(text.toTextFieldValue(), true); Unit }
        // The event reads the amount back from the state just assigned, so it logs exactly the
        // stored text. A null p1 stores and logs "".
        28 -> { val text = (p1 as Int?)?.toString() ?: ""; val amountState = extra as MutableState<MobileAmountInputData>; amountState.value = MobileAmountInputData(TextFieldValue(text)); (target as AnalyticsManager).trackEvent("fix_amount_selected", listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok), bundleOf("input_amount" to amountState.value.amount.annotatedString.text)); Unit }
        else -> { val contacts = p1 as List<Contact>; contacts.firstOrNull()?.let { (extra as Function1<Any?, Any?>).invoke(it) }; (target as Function0<Any?>).invoke(); Unit }
    }
}
