/*
 * Packs many small callbacks into one Function1 whose behaviour is picked by an integer kind fixed
 * at construction. The two captured values, target and extra, must have the types each kind
 * expects, and a mismatch fails with a cast exception. The single runtime argument p1 may be a
 * SQLite connection, text, a flag, a number or a contact list, depending on kind. Branches insert
 * through DAO adapters, update Compose state, forward to other captured functions or log
 * analytics. Every kind except 15 returns Unit, and any unlisted kind calls extra with the first
 * contact, if there is one, and then always calls target.
 */
package app.callbacks

import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.sqlite.SQLiteConnection

import com.evnorex.robi_airtel_super_app.data.api.dto.response.NewSimOfferDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.SubscriptionsResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ebill.Bill
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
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
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.toTextFieldValue
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.amount_picker_card.components.MobileAmountInputData

import java.util.LinkedHashSet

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
     * The unchecked suppression is needed because p1, target and extra all arrive as Any? and are
     * narrowed per kind; the opt-in covers reading SheetState in kind 13.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalMaterial3Api::class)
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Binds each id in extra to the SQL text in target at 1-based positions, so ids [7, 9]
        // fill parameters 1 and 2. The finally block closes the statement even when binding or
        // step throws.
        1 -> { val ids = extra as List<*>; val statement = (p1 as SQLiteConnection).prepare(target as String); try { var argIndex = 1; for (id in ids) { statement.bindLong(argIndex, (id as Number).toInt().toLong()); argIndex++ }; statement.step() } finally { statement.close() }; Unit }
        // Kinds 3 and 4 share one insert adapter, differing only in passing a single entity or a
        // list.
        3 -> { (target as OneTimeConsumedPackDao_Impl).__insertAdapterOfOneTimeConsumedPackEntity.insert(p1 as SQLiteConnection, extra as OneTimeConsumedPackEntity); Unit }
        4 -> { (target as OneTimeConsumedPackDao_Impl).__insertAdapterOfOneTimeConsumedPackEntity.insert(p1 as SQLiteConnection, extra as List<OneTimeConsumedPackEntity>); Unit }
        // Passes the offer's button link on, or null when the offer or its button is absent.
        10 -> { (target as Function1<Any?, Any?>).invoke((extra as NewSimOfferDetails?)?.button?.link); Unit }
        12 -> { (target as SearchQueryDao_Impl).__insertAdapterOfSearchQueryEntity.insert(p1 as SQLiteConnection, extra as SearchQueryEntity); Unit }
        // Ignores p1 and copies the sheet's current visibility into the boolean state.
        13 -> { (extra as MutableState<Boolean>).value = (target as SheetState).isVisible; Unit }
        // Only branch with a non-Unit result: the resource string formatted with the bill title.
        15 -> (target as Context).getString(com.evnorex.robi_airtel_super_app.R.string.fully_downloaded_clickAction, (extra as Bill).title)
        // Text containing a newline is never stored; focus is cleared instead, so an entered line
        // break ends editing.
        16 -> { val text = p1 as String; if (!text.contains("\n")) (extra as MutableState<String>).value = text else (target as FocusManager).clearFocus(false); Unit }
        17 -> { (target as EventListener).onFilterCheckChanged.invoke(extra as SectionFilterResponse, p1 as Boolean); Unit }
        // Expects at least one contact, since first() throws on an empty list. A contact without a
        // number forwards an empty string, and focus is cleared afterwards.
        18 -> { val contacts = p1 as List<Contact>; (target as Function1<Any?, Any?>).invoke(contacts.first().number?.let { normalizeBdPhone(it) } ?: ""); (extra as FocusManager).clearFocus(false); Unit }
        19 -> { (target as Function2<Any?, Any?, Any?>).invoke(extra as EasyPlanSliderItem, p1 as Float); Unit }
        // The flag is read but unused, so every call toggles; nothing happens when the view model
        // is null.
        20 -> { p1 as Boolean; (target as EasyPlanViewModel?)?.toggleSubscription(extra as SubscriptionsResponse.SubscriptionItem); Unit }
        // Tracks the click with screen, section and title (empty when null) before handing the
        // item to extra.
        21 -> { val news = p1 as NewsItemUiData; val bundle = createItemClickBundle("Home_Page", "News", news.title ?: ""); (target as AnalyticsManager).trackAdjustEvent("44ogz3", bundle); (extra as Function1<Any?, Any?>).invoke(news); Unit }
        // Builds a new LinkedHashSet rather than mutating, so the state receives a new instance
        // and keeps insertion order. Adding a duplicate or removing an absent add-on still assigns
        // a new set.
        23 -> { val isSelected = p1 as Boolean; val selected = target as MutableState<Set<AddOn>>; val updated = LinkedHashSet(selected.value); val addOn = extra as AddOn; if (isSelected) { if (updated.size < Int.MAX_VALUE) { updated.add(addOn) } } else { updated.remove(addOn) }; selected.value = updated; Unit }
        // With no limit, text passes through unchanged; a limit of 3 turns "12345" into "123".
        25 -> { val text = p1 as String; val maxLength = target as Int?; val onValueChange = extra as Function1<Any?, Any?>; if (maxLength == null) onValueChange.invoke(text) else onValueChange.invoke(text.take(maxLength)); Unit }
        26 -> { (target as Function1<Any?, Any?>).invoke(extra as String?); Unit }
        // Adds the increment to the current amount, e.g. 100 plus 50 gives "150". A null amount
        // yields empty text whatever the increment.
        27 -> { val increment = p1 as Int; val text = (extra as State<Int?>).value?.let { (it + increment).toString() } ?: ""; (target as MutableState<MobileAmountInputData>).value = MobileAmountInputData(text.toTextFieldValue(), true); Unit }
        // A null amount clears the field. The event reports the text read back from the state just
        // assigned, sent to four analytics platforms.
        28 -> { val text = (p1 as Int?)?.toString() ?: ""; val amountState = extra as MutableState<MobileAmountInputData>; amountState.value = MobileAmountInputData(TextFieldValue(text)); (target as AnalyticsManager).trackEvent("fix_amount_selected", listOf(AnalyticsType.CleverTap, AnalyticsType.MoEngage, AnalyticsType.Facebook, AnalyticsType.TikTok), bundleOf("input_amount" to amountState.value.amount.annotatedString.text)); Unit }
        else -> { val contacts = p1 as List<Contact>; contacts.firstOrNull()?.let { (extra as Function1<Any?, Any?>).invoke(it) }; (target as Function0<Any?>).invoke(); Unit }
    }
}
