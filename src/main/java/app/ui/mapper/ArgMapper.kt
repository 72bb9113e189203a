/*
 * A two-argument function whose branch is fixed by kind; each branch casts both arguments to the
 * types it expects, and the call fails if they do not match. Most inset branches copy Insets onto
 * the MarginLayoutParams passed in, changing that object in place and returning Unit; some leave
 * the top or the bottom margin unchanged. Other branches map pairs to grid spans, keys, UI models
 * or a profile comparison, and several only cast their arguments and return Unit.
 */
package app.ui.mapper

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.graphics.Insets
import android.view.ViewGroup
import com.evnorex.robi_airtel_super_app.data.api.dto.response.ProfileResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.axentec.CorporateItemResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.CommonError
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.SectionFilterResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.TabItem
import com.evnorex.robi_airtel_super_app.data.api.dto.response.dashboard.DashboardTypeResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.carousal.CarousalItem
import com.evnorex.robi_airtel_super_app.ui.components.dashboard.model.SectionUIModel
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetPackItemUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData
import com.evnorex.robi_airtel_super_app.ui.features.axentec_B2B.components.quickLinks.CorporateQuickLinksUIModel
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchNavItemData
import com.evnorex.robi_airtel_super_app.ui.features.global_search.SearchRecentItemData
import retrofit2.HttpException
import kotlin.Unit

class ArgMapper(val kind: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg1: Any?, arg2: Any?): Any? = when (kind) {
        // Only casts its arguments, so it returns Unit.
        0 -> {val maxPage = arg1 as SectionFilterResponse; val hasMore = arg2 as Boolean}
        // Returns a two-element list: the first entry comes from the annotated string and the
        // second from the selection, each passed through the same call with scope s.
        1 -> {val s = arg1 as SaverScope; val f = arg2 as TextFieldValue; arrayListOf(SaversKt.a(f.annotatedString, SaversKt.a, s), SaversKt.a(f.selection, SaversKt.p, s))}
        // Copies all four inset sides onto the margins; the run block ends in an assignment, so
        // the result is Unit.
        2 -> {val insets = arg1 as Insets; val params = arg2 as ViewGroup.MarginLayoutParams; params.run {
            leftMargin = insets.left
            rightMargin = insets.right
            topMargin = insets.top
            bottomMargin = insets.bottom
        }}
        // The top margin is not written and keeps whatever value it had before.
        3 -> {val insets = arg1 as Insets; val params = arg2 as ViewGroup.MarginLayoutParams; params.run {
            leftMargin = insets.left
            rightMargin = insets.right
            bottomMargin = insets.bottom
        }}
        4 -> {val insets = arg1 as Insets; val params = arg2 as ViewGroup.MarginLayoutParams; params.run {
            leftMargin = insets.left
            rightMargin = insets.right
            topMargin = insets.top
            bottomMargin = insets.bottom
        }}
        // The bottom margin is not written and keeps its previous value.
        5 -> {val insets = arg1 as Insets; val params = arg2 as ViewGroup.MarginLayoutParams; params.run {
            leftMargin = insets.left
            rightMargin = insets.right
            topMargin = insets.top
        }}
        6 -> {val insets = arg1 as Insets; val params = arg2 as ViewGroup.MarginLayoutParams; params.run {
            leftMargin = insets.left
            rightMargin = insets.right
            topMargin = insets.top
            bottomMargin = insets.bottom
        }}
        7 -> {val insets = arg1 as Insets; val params = arg2 as ViewGroup.MarginLayoutParams; params.run {
            leftMargin = insets.left
            rightMargin = insets.right
            topMargin = insets.top
            bottomMargin = insets.bottom
        }}
        8 -> {val insets = arg1 as Insets; val params = arg2 as ViewGroup.MarginLayoutParams; params.run {
            leftMargin = insets.left
            rightMargin = insets.right
            topMargin = insets.top
            bottomMargin = insets.bottom
        }}
        // As in kind 3, only the top margin is left as it was.
        9 -> {val insets = arg1 as Insets; val params = arg2 as ViewGroup.MarginLayoutParams; params.run {
            leftMargin = insets.left
            rightMargin = insets.right
            bottomMargin = insets.bottom
        }}
        // As in kind 5, only the bottom margin is left as it was.
        10 -> {val insets = arg1 as Insets; val params = arg2 as ViewGroup.MarginLayoutParams; params.run {
            leftMargin = insets.left
            rightMargin = insets.right
            topMargin = insets.top
        }}
        // Every offer spans 2 grid columns, whatever the offer holds.
        11 -> {val i = arg1 as LazyGridItemSpanScope; val offer = arg2 as Offer; GridItemSpan(2)}
        // The index is ignored; a missing sectionSlug becomes "".
        12 -> {arg1 as Int; (arg2 as SectionUIModel).section.sectionSlug ?: ""}
        // Always ends in a NullPointerException.
        13 -> {val tab = arg1 as String; val isEidPromoTab = arg2 as Boolean; throw NullPointerException()}
        // The nullable casts let null through, and the branch returns Unit.
        14 -> {arg1 as HttpException?; arg2 as CommonError.Error?; Unit}
        15 -> {val items = arg1 as List<*>; val tabs = arg2 as List<*>}
        // The index is ignored; a null tab makes the !! throw a NullPointerException.
        16 -> {arg1 as Int; (arg2 as TabItem).tab!!}
        // Kinds 17 to 20 only check their argument types and return Unit.
        17 -> {val uiItem = arg1 as InternetPackItemUiData; val isLoading = arg2 as Boolean}
        18 -> {val uiItem = arg1 as InternetPackItemUiData; val isLoading = arg2 as Boolean}
        19 -> {val uiItem = arg1 as PackItemUiData; val isLoading = arg2 as Boolean}
        20 -> {val uiItem = arg1 as PackItemUiData; val isLoading = arg2 as Boolean}
        // A null sectionType, like any type not listed below, falls to else and yields a plain
        // Any.
        21 -> {val item = arg1 as CorporateItemResponse; val sectionType = arg2 as DashboardTypeResponse?
            when (sectionType) {
            DashboardTypeResponse.CAROUSAL -> CarousalItem(
                image = item.images,
                intent = item.link,
                deepLinkAction = item.type
            )

            // BANNER builds the same CarousalItem as CAROUSAL, from the same three fields.
            DashboardTypeResponse.BANNER -> CarousalItem(
                image = item.images,
                intent = item.link,
                deepLinkAction = item.type
            )

            // A missing title becomes "", while images and link are passed as they are.
            DashboardTypeResponse.QUICK_LINKS -> CorporateQuickLinksUIModel(
                title = item.title ?: "",
                image = item.images,
                intent = item.link
            )

            else -> Any()
        }}
        // Kinds 22 to 24 accept null for both arguments and return Unit.
        22 -> {arg1 as Throwable?; arg2 as CommonError.Error?; Unit}
        23 -> {arg1 as Throwable?; arg2 as CommonError.Error?; Unit}
        24 -> {arg1 as Throwable?; arg2 as CommonError.Error?; Unit}
        // The index is ignored, and the entry's key is returned as it is.
        25 -> {arg1 as Int; (arg2 as Map.Entry<*, *>).key}
        26 -> {val maxCountPerRechargeForWeb = arg1 as SectionFilterResponse; val hasMore = arg2 as Boolean}
        // True when both msisdn values match, which includes both profiles being null or one
        // profile being null while the other has a null msisdn; for example, two profiles with the
        // same msisdn give true.
        27 -> {val oldProfile = arg1 as ProfileResponse?; val newProfile = arg2 as ProfileResponse?; val oldMsisdn = oldProfile?.msisdn; val newMsisdn = newProfile?.msisdn
            oldMsisdn == newMsisdn}
        // Recent search items span 2 columns, the same as the navigation items handled in the else
        // branch.
        28 -> {val i = arg1 as LazyGridItemSpanScope; val recent = arg2 as SearchRecentItemData; GridItemSpan(2)}
        else -> {val i = arg1 as LazyGridItemSpanScope; val nav = arg2 as SearchNavItemData; GridItemSpan(2)}
    }
}
