package net.solroza.airtelsc.ui.dashboard.more

import androidx.annotation.StringRes
import net.solroza.airtelsc.R

/** An entry of the More page menu: the key its tap posts, its title and its icon's address (none: the title alone). */
data class MorePageMenuItem(val key: MorePageMenuKey, @StringRes val title: Int, val imageUrl: String? = null)

/** The More page menu: MorePageMenuKey's entries in its groups, each group under its title. */
val morePageMenuGroups: List<Pair<Int, List<MorePageMenuItem>>> = listOf(
    R.string.more_menu_offers to listOf(
        MorePageMenuItem(MorePageMenuKey.PAGE_SUPER_DEAL, R.string.super_deals),
        MorePageMenuItem(MorePageMenuKey.PAGE_INTERNET_PACK, R.string.internet),
        MorePageMenuItem(MorePageMenuKey.PAGE_MINUTE_PACKS, R.string.minutes),
        MorePageMenuItem(MorePageMenuKey.PAGE_BUNDLES, R.string.bundles),
        MorePageMenuItem(MorePageMenuKey.PAGE_RECHARGE_OFFERS, R.string.recharge_offer),
        MorePageMenuItem(MorePageMenuKey.PAGE_SMART_PLAN, R.string.smart_plan),
        MorePageMenuItem(MorePageMenuKey.PAGE_GIFT, R.string.gift),
        MorePageMenuItem(MorePageMenuKey.PAGE_TONG_OFFER, R.string.tong_offers),
        MorePageMenuItem(MorePageMenuKey.PAGE_RATE_CUTTERS, R.string.rate_cutters),
        MorePageMenuItem(MorePageMenuKey.PAGE_ENTERTAINMENT, R.string.more_menu_entertainment),
    ),
    R.string.more_menu_account to listOf(
        MorePageMenuItem(MorePageMenuKey.PAGE_ACCOUNT_DETAILS, R.string.account_details),
        MorePageMenuItem(MorePageMenuKey.PAGE_RECHARGE_AND_BILL, R.string.more_menu_recharge_and_bill),
        MorePageMenuItem(MorePageMenuKey.PAGE_E_BILL, R.string.e_bills),
        MorePageMenuItem(MorePageMenuKey.PAGE_UTILITY_BILL, R.string.utility_bill),
        MorePageMenuItem(MorePageMenuKey.PAGE_BALANCE_TRANSFER, R.string.balance_transfer),
        MorePageMenuItem(MorePageMenuKey.PAGE_USAGE_HISTORY, R.string.lbl_usage_history),
        MorePageMenuItem(MorePageMenuKey.PAGE_RECHARGE_HISTORY, R.string.more_menu_recharge_history),
        MorePageMenuItem(MorePageMenuKey.PAGE_EMERGENCE_LOAN, R.string.emergency_loan),
        MorePageMenuItem(MorePageMenuKey.PAGE_VAS, R.string.airtel_services_vas),
        MorePageMenuItem(MorePageMenuKey.PAGE_FNF, R.string.title_manage_fnf),
        MorePageMenuItem(MorePageMenuKey.PAGE_SECONDARY_ACCOUNTS, R.string.more_menu_secondary_numbers),
        MorePageMenuItem(MorePageMenuKey.PAGE_PARENT_ACCOUNTS, R.string.title_parent_account),
        MorePageMenuItem(MorePageMenuKey.PAGE_VOLTE, R.string.title_volte),
        MorePageMenuItem(MorePageMenuKey.PAGE_QUICK_PAYMENTS, R.string.instant_payments_title_quick_payments),
    ),
    R.string.more_menu_sim to listOf(
        MorePageMenuItem(MorePageMenuKey.PAGE_SIM_PURCHASE, R.string.sim_purchase),
        MorePageMenuItem(MorePageMenuKey.PAGE_SIM_REPLACEMENT, R.string.sim_replacement),
        MorePageMenuItem(MorePageMenuKey.PAGE_MNP, R.string.mnp),
        MorePageMenuItem(MorePageMenuKey.PAGE_INTERNATIONAL_ROAMING, R.string.international_roaming),
        MorePageMenuItem(MorePageMenuKey.PAGE_ESIM_CONVERSION, R.string.esim_conversion),
        MorePageMenuItem(MorePageMenuKey.PAGE_OWNERSHIP_TRANSFER, R.string.ownership_transfer),
        MorePageMenuItem(MorePageMenuKey.PAGE_PRE_TO_POST, R.string.pre_to_post),
        MorePageMenuItem(MorePageMenuKey.PAGE_MIGEATE_TO_YOLO, R.string.migrate_to_yolo),
        MorePageMenuItem(MorePageMenuKey.PAGE_YOUR_SIMS, R.string.your_sims),
        MorePageMenuItem(MorePageMenuKey.PAGE_DOORSTEP_SERVICE, R.string.text_doorstep_service),
    ),
    R.string.more_menu_entertainment to listOf(
        MorePageMenuItem(MorePageMenuKey.PAGE_BINGE, R.string.binge),
        MorePageMenuItem(MorePageMenuKey.PAGE_RABBITHOLE, R.string.title_rabbithole),
        MorePageMenuItem(MorePageMenuKey.PAGE_TSPORTS, R.string.title_t_sports),
        MorePageMenuItem(MorePageMenuKey.PAGE_AIRTEL_TUNE, R.string.goon_goon),
        MorePageMenuItem(MorePageMenuKey.PAGE_BUY_TICKETS, R.string.buy_tickets),
        MorePageMenuItem(MorePageMenuKey.PAGE_ROBI_SHOP, R.string.robi_shop),
        MorePageMenuItem(MorePageMenuKey.PAGE_DISCOVER, R.string.discover),
        MorePageMenuItem(MorePageMenuKey.PAGE_GAMES, R.string.more_menu_games),
    ),
    R.string.airtel_treat to listOf(
        MorePageMenuItem(MorePageMenuKey.PAGE_AIRTEL_TREAT, R.string.airtel_treat),
        MorePageMenuItem(MorePageMenuKey.PAGE_AIRTEL_TREAT_BENEFITS, R.string.more_menu_treat_benefits),
        MorePageMenuItem(MorePageMenuKey.PAGE_UPGRADE_TREAT_CATEGORY, R.string.treat_upgrade_offers),
    ),
    R.string.more_menu_points to listOf(
        MorePageMenuItem(MorePageMenuKey.PAGE_EARN_POINTS, R.string.more_menu_earn_points),
        MorePageMenuItem(MorePageMenuKey.PAGE_REDEEM_POINT, R.string.redeem_points),
        MorePageMenuItem(MorePageMenuKey.PAGE_REFER_A_FRIEND, R.string.refer_a_friend),
    ),
    R.string.more_menu_help to listOf(
        MorePageMenuItem(MorePageMenuKey.PAGE_APP_GUIDE, R.string.app_guide),
        MorePageMenuItem(MorePageMenuKey.PAGE_CUSTOMER_SERVICES, R.string.customer_service),
        MorePageMenuItem(MorePageMenuKey.PAGE_PRIVACY_POLICY, R.string.privacy_notice),
    ),
    R.string.settings to listOf(
        MorePageMenuItem(MorePageMenuKey.PAGE_EDIT_PROFILE, R.string.more_menu_edit_profile),
        MorePageMenuItem(MorePageMenuKey.PAGE_VIEW_PIN_PUK, R.string.pin_puk_header),
        MorePageMenuItem(MorePageMenuKey.PAGE_AIRTEL_CARE_LOCATOR, R.string.airtel_care_locator),
        MorePageMenuItem(MorePageMenuKey.PAGE_APP_SETTINGS, R.string.more_menu_app_settings),
    ),
    R.string.more_menu_noor to listOf(
        MorePageMenuItem(MorePageMenuKey.PAGE_NOOR, R.string.more_menu_noor),
    ),
    R.string.app_customization to listOf(
        MorePageMenuItem(MorePageMenuKey.PAGE_APP_CUSTOMIZATION, R.string.app_customization),
    ),
    R.string.more_menu_islamic to listOf(
        MorePageMenuItem(MorePageMenuKey.PAGE_READ_QURAN, R.string.more_menu_read_quran),
        MorePageMenuItem(MorePageMenuKey.PAGE_HAJJ_REGISTRATION, R.string.more_menu_hajj_registration),
        MorePageMenuItem(MorePageMenuKey.PAGE_ISLAMIC_PODCAST, R.string.more_menu_islamic_podcast),
        MorePageMenuItem(MorePageMenuKey.PAGE_RAMADAN_TIMING, R.string.more_menu_ramadan_timing),
    ),
)
