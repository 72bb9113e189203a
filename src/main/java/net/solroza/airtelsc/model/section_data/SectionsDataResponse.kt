/*
 * Turns the server's section configuration into ordered UI item lists for the account screen and
 * the home screen. Each of the two SectionDetails lists is walked in the order it was received. An
 * entry is dropped when GlobalVariable reports it is initialized and the entry is marked not
 * secondary-eligible. An entry is also dropped when its code matches no known Section. Each kept
 * entry becomes an item stamped with its position among the kept entries, and its Section is added
 * to a companion set returned with the list.
 */
package net.solroza.airtelsc.model.section_data

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlin.Pair

import kotlinx.parcelize.Parcelize

import net.solroza.airtelsc.R
import net.solroza.airtelsc.ui.account.AccountSectionItem
import net.solroza.airtelsc.ui.account.adapter.AccountSectionViewType
import net.solroza.airtelsc.ui.dashboard.home.HomeSectionItem
import net.solroza.airtelsc.ui.dashboard.home.HomeSectionViewType
import net.solroza.airtelsc.utils.GlobalVariable
import net.solroza.airtelsc.utils.Section

/**
 * Parcelable, so the parsed configuration can be put in a Bundle or Intent. Either list may be
 * null, and both conversions treat null as empty.
 */
@Parcelize
data class SectionsDataResponse(

    @SerializedName("homepage") val homepage: List<SectionDetails>? = null,

    @SerializedName("account_details") val accountDetails: List<SectionDetails>? = null

) : Parcelable {

    /**
     * Builds the account-screen items. Internet, minute and SMS balances share the BALANCE view
     * type, while roaming, elite card and main balance each get their own, and every item carries
     * a string title and a drawable icon. The returned set lets callers check which sections are
     * present without scanning the list. A code repeated by the server gives two list items but
     * only one set entry.
     */
    fun toAccountSectionList(): Pair<List<AccountSectionItem>, HashSet<Section>> {
        val list = arrayListOf<AccountSectionItem>()
        val set = hashSetOf<Section>()
        // Order counts only the sections that are actually added
        var index = 0
        // A null accountDetails skips the loop, so the result is an empty list and an empty set.
        accountDetails?.forEach { sectionDetails ->
            if (GlobalVariable.instance.isInitialized && sectionDetails.isSecondaryEligible == false) {
                // The check compares with false, so an entry whose flag is explicitly null is kept
                // even when GlobalVariable is initialized. When it is not initialized, every entry
                // passes.
                return@forEach
            }
            // A null section matches no branch and falls through to else.
            when (sectionDetails.section) {
                Section.INTERNET_BALANCE.code -> {
                    set.add(Section.INTERNET_BALANCE)
                    list.add(
                        AccountSectionItem(
                            title = R.string.internet,
                            code = sectionDetails.section,
                            order = index,
                            section = Section.INTERNET_BALANCE,
                            viewType = AccountSectionViewType.BALANCE,
                            icon = R.drawable.ic_account_internet
                        )
                    )
                }
                Section.MINUTE_BALANCE.code -> {
                    set.add(Section.MINUTE_BALANCE)
                    list.add(
                        AccountSectionItem(
                            title = R.string.minutes,
                            code = sectionDetails.section,
                            order = index,
                            section = Section.MINUTE_BALANCE,
                            viewType = AccountSectionViewType.BALANCE,
                            icon = R.drawable.ic_account_voice
                        )
                    )
                }
                Section.SMS_BALANCE.code -> {
                    set.add(Section.SMS_BALANCE)
                    list.add(
                        AccountSectionItem(
                            title = R.string.sms,
                            code = sectionDetails.section,
                            order = index,
                            section = Section.SMS_BALANCE,
                            viewType = AccountSectionViewType.BALANCE,
                            icon = R.drawable.ic_account_sms
                        )
                    )
                }
                Section.ROAMING_BALANCE.code -> {
                    set.add(Section.ROAMING_BALANCE)
                    list.add(
                        AccountSectionItem(
                            title = R.string.roaming,
                            code = sectionDetails.section,
                            order = index,
                            section = Section.ROAMING_BALANCE,
                            viewType = AccountSectionViewType.ROAMING,
                            icon = R.drawable.ic_account_roaming
                        )
                    )
                }
                Section.ELITE_CARD.code -> {
                    set.add(Section.ELITE_CARD)
                    list.add(
                        AccountSectionItem(
                            title = R.string.robi_elite,
                            code = sectionDetails.section,
                            order = index,
                            section = Section.ELITE_CARD,
                            viewType = AccountSectionViewType.ROBI_ELITE,
                            icon = R.drawable.ic_account_elite
                        )
                    )
                }
                Section.ACCOUNT_BALANCE.code -> {
                    set.add(Section.ACCOUNT_BALANCE)
                    list.add(
                        AccountSectionItem(
                            title = R.string.main_balance,
                            code = sectionDetails.section,
                            order = index,
                            section = Section.ACCOUNT_BALANCE,
                            viewType = AccountSectionViewType.MAIN_ACCOUNT,
                            icon = R.drawable.ic_account_main_balance
                        )
                    )
                }
                else -> return@forEach
            }
            // Reached only after a recognised branch, because else returns from the lambda first.
            // Example: a minute-balance entry, then an unrecognised code, then an SMS entry give
            // the minute item order 0 and the SMS item order 1. The order field of SectionDetails
            // is not consulted.
            index++
        }
        // The list follows the server's sequence, so the order values run 0, 1, 2 and so on
        // without gaps.
        return Pair(list, set)
    }

    /**
     * Uses the same filtering and indexing as toAccountSectionList, but for homepage entries, and
     * produces items that carry only a view type and an order.
     */
    fun toHomeSectionList(): Pair<List<HomeSectionItem>, HashSet<Section>> {
        val list = arrayListOf<HomeSectionItem>()
        val set = hashSetOf<Section>()
        // Order counts only the sections that are actually added
        var index = 0
        // Entries are visited in the sequence the server sent them, which decides the resulting
        // item order.
        homepage?.forEach { sectionDetails ->
            if (GlobalVariable.instance.isInitialized && sectionDetails.isSecondaryEligible == false) {
                return@forEach
            }
            when (sectionDetails.section) {

                Section.BALANCE.code -> {
                    set.add(Section.BALANCE)
                    list.add(HomeSectionItem(itemViewType = HomeSectionViewType.ITEM_BALANCE, order = index))
                }
                Section.CONTEXTUAL_CARD.code -> {
                    set.add(Section.CONTEXTUAL_CARD)
                    list.add(HomeSectionItem(itemViewType = HomeSectionViewType.ITEM_CONTEXTUAL_CARD, order = index))
                }
                Section.AD.code -> {
                    set.add(Section.AD)
                    list.add(HomeSectionItem(itemViewType = HomeSectionViewType.ITEM_ADVERTISEMENTS, order = index))
                }
                Section.QUICK_LINKS.code -> {
                    set.add(Section.QUICK_LINKS)
                    list.add(HomeSectionItem(itemViewType = HomeSectionViewType.ITEM_QUICK_LINKS, order = index))
                }
                // Section and view-type names differ here: recommended packs are rendered as
                // ITEM_HOT_DEALS.
                Section.RECOMMENDED_PACKS.code -> {
                    set.add(Section.RECOMMENDED_PACKS)
                    list.add(HomeSectionItem(itemViewType = HomeSectionViewType.ITEM_HOT_DEALS, order = index))
                }
                Section.EASY_PLAN.code -> {
                    set.add(Section.EASY_PLAN)
                    list.add(HomeSectionItem(itemViewType = HomeSectionViewType.ITEM_EASY_PLAN, order = index))
                }
                // Popular offers are rendered with ITEM_JUST_FOR_YOU.
                Section.POPULAR_OFFERS.code -> {
                    set.add(Section.POPULAR_OFFERS)
                    list.add(HomeSectionItem(itemViewType = HomeSectionViewType.ITEM_JUST_FOR_YOU, order = index))
                }
                Section.ELITE_DISCOUNT.code -> {
                    set.add(Section.ELITE_DISCOUNT)
                    list.add(HomeSectionItem(itemViewType = HomeSectionViewType.ITEM_ELITE_DISCOUNT, order = index))
                }
                Section.NEWS.code -> {
                    set.add(Section.NEWS)
                    list.add(HomeSectionItem(itemViewType = HomeSectionViewType.ITEM_NEWS, order = index))
                }
                Section.DAILY_OFFER.code -> {
                    set.add(Section.DAILY_OFFER)
                    list.add(HomeSectionItem(itemViewType = HomeSectionViewType.ITEM_DAILY_OFFER, order = index))
                }
                else -> return@forEach
            }
            index++
        }
        // A null, empty or fully filtered homepage gives an empty list and an empty set, never
        // null.
        return Pair(list, set)
    }
}
