/*
 * Screen-view event labels: each constant stores the string getValue returns, and getEntries
 * exposes all constants as one list built once from values() in declaration order. Callers needing
 * the label must use getValue, because the stored strings follow no single pattern and can't be
 * produced from name().
 */
package net.solroza.airtelsc.utils.events_logger;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ViewEvent {

    /**
     * Most values follow Word_Word_View with the suffix at the end, as HOME_PAGE stores
     * Home_Page_View.
     */
    HOME_PAGE("Home_Page_View"),

    INTERNET_PACK("Internet_Pack_View"),

    ENTERTAINMENT_PACK("Entertainment_Pack_View"),

    VOICE_PACK("Voice_Pack_View"),

    BUNDLE_PACK("Bundle_Pack_View"),

    RECHARGE("Recharge_View"),

    MY_OFFER("My_Offer_View"),

    MY_PLAN("My_Plan_View"),

    SPECIAL_OFFER("Special_Offer_View"),

    GOON_GOON("Goon_Goon_View"),

    AIRTEL_TUNE("Airtel_Tune_View"),

    VAS("VAS_View"),

    MANAGE_ACCOUNT("Manage_Account_View"),

    AIRTEL_WORLD("Airtel_World_View"),

    MANAGE_FNF("Manage_FnF_View"),

    BUY_MOBILE("Buy_Mobile_View"),

    BUY_TICKETS("Buy_Tickets_View"),

    BALANCE_TRANSFER("Balance_Transfer_View"),

    ROAMING("Roaming_View"),

    SHOP_LOCATOR("Shop_Locator_View"),

    CUSTOMER_SERVICE("Customer_Service_View"),

    PIN_PUK("Pin_Puk_View"),

    /**
     * Here the View word comes first, so FOUR_G_MAP stores View_4G_Map rather than ending in
     * _View.
     */
    FOUR_G_MAP("View_4G_Map"),

    UTILITY_BILL("Utility_Bill_View"),

    REFER_FRIEND("Refer_Friend_View"),

    CALL_HISTORY("Call_History_View"),

    CHANGE_TARIFF("Change_Tariff_View"),

    SPEND_CONTROL("Spend_Control_View"),

    SETTINGS("Settings_View"),

    GUEST_USER_RECHARGE("Guest_User_Recharge_View"),

    GUEST_USER_BUY_TICKETS("Guest_User_Buy_Tickets_View"),

    GUEST_USER_BUY_MOBILE("Guest_User_Buy_Mobile_View"),

    GUEST_USER_4G_MAP("Guest_User_4G_Map_View"),

    GUEST_USER("Guest_User_View"),

    INTERNET_DASHBOARD("Internet_Dashboard_View"),

    SMS_DASHBOARD("Sms_Dashboard_View"),

    VOICE_DASHBOARD("Voice_Dashboard_View"),

    SIM_PURCHASE("Sim_purchase_View"),

    /**
     * NOTIFICATION and LIFESTYLE store bare lowercase words with no View part.
     */
    NOTIFICATION("notification"),

    LIFESTYLE("lifestyle"),

    /**
     * The lifestyle sub-screens share the prefix Lifestyle_View_ and end in an upper-case part,
     * e.g. LIFESTYLE_WEATHER stores Lifestyle_View_WEATHER.
     */
    LIFESTYLE_WEATHER("Lifestyle_View_WEATHER"),
    LIFESTYLE_NAMAZ_TIMING("Lifestyle_View_NAMAZ_TIMING"),
    LIFESTYLE_ROBI_CLUB("Lifestyle_View_ROBI_CLUB"),
    LIFESTYLE_SPORTS("Lifestyle_View_SPORTS"),
    LIFESTYLE_NEWS("Lifestyle_View_NEWS"),

    /**
     * PROFILE uses a lowercase suffix, profile_view, so a case-sensitive match against
     * Profile_View would not find it.
     */
    PROFILE("profile_view"),

    /**
     * This constant's name matches its stored string exactly: Volte_View.
     */
    Volte_View("Volte_View"),

    CUSTOMER_TICKET_LIST("Customer_Ticket_List_View"),
    CUSTOMER_TICKET_STATUS("Customer_Ticket_Status_View"),

    FEEDBACK_VIEW("Feedback_View"),
    APP_GUIDE("App_Guide_View"),
    FAQ("Faq_View"),
    PRE_TO_POST_MIGRATION_VIEW("Pre_To_Post_Migration_View"),
    WEATHER_DETAILS_VIEW("Weather_Details_View"),
    MORE_PAGE("More_Page_View"),

    LOAN_HISTORY("Loan_History_View"),

    JHOTPOT_LOAN_VIEW("Jhotpot_Loan_View"),
    LOAN_PACK("Loan_Pack_View"),
    ROAMING_PACK_CONFIRMATION("Roaming_Pack_Confirmation_View"),

    AIRTEL_TREAT_VIEW("Airtel_Treat_View"),
    AIRTEL_TREAT_STATUS_VIEW("Airtel_Treat_Status_View"),

    SPIN_THE_WHEEL("Spin_The_Wheel_View"),

    RATE_CUTTER_ACTIVATION_VIEW("Rate_Cutter_Activation_View"),

    PARENT_ACCOUNT_PAGE("Page_Account_Page_View"),
    SECONDARY_ACCOUNT_PAGE("Secondary_Account_Page_View"),

    NOOR("Noor_View"),

    /**
     * SUPER_DEALS_PACK stores Super_Deals, with neither Pack nor View in it.
     */
    SUPER_DEALS_PACK("Super_Deals"),

    CHARGING_SUMMARY("Charging_Summary_View"),
    CHARGING_SUMMARY_FOR_LAST_DAY_1("Charging_Summary_For_Last_Day_1_View"),
    CHARGING_SUMMARY_FOR_LAST_DAY_7("Charging_Summary_For_Last_Day_7_View"),

    ROBI_ELITE_POINT_STATEMENT("Robi_Elite_Point_Statement_View"),

    /**
     * Last constant; a new one added after it appends to getEntries, while one inserted earlier
     * shifts the ordinals of every constant after it.
     */
    INSTANT_PAYMENTS_VIEW("Instant_Payments_View");

    /**
     * Built once, so repeated getEntries calls return the same list object.
     */
    private static final EnumEntries<ViewEvent> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;

    ViewEvent(String value) {
        this.value = value;
    }

    public static EnumEntries<ViewEvent> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }

}
