package net.solroza.airtelsc.ui.voice_search;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SearchPages {
    INTERNET_PACK("Internet"),
    VOICE_PACK("Voice"),
    RATE_CUTTER("Rate cutter"),
    MY_PLAN("My pack"),
    GIFT_PLAN("Gift"),
    COMBO("Combo"),
    BUNDLES("Bundles"),
    VAS("VAS"),
    VALUE_ADDED_SERVICE("Value added service"),
    RECHARGE("Recharge"),
    FNF("FnF"),
    AIRTEL_TUNE("Airtel tune"),
    TONG_OFFERS("Tong offers"),
    ROBI_SHOP("Robi shop"),
    REFER_A_FRIEND("Refer a friend"),
    CUSTOMER_SERVICE("Customer service"),
    SPORTS("Sports"),
    USAGE_HISTORY("Usage history"),
    RECHARGE_HISTORY("Recharge history"),
    PAYMENT_HISTORY("Payment history"),
    BALANCE_TRANSFER("Balance transfer"),
    BUY_TICKETS("Bdtickets"),
    ROAMING("Roaming"),
    SIM_PURCHASE("Sim purchase"),
    BINGE("Binge"),
    MNP("MNP"),
    RECHARGE_OFFERS("Recharge offers"),
    /**
     * This constant and the next differ only in the spacing of "cashback", so each spelling keeps
     * its own label.
     */
    RECHARGE_CASHBACK_OFFER("Recharge cashback offers"),
    RECHARGE_CASH_BACK_OFFER("Recharge cash back offers"),
    WATCH_PACK("Watch pack"),
    SUPER_DEAL("Super deal"),
    SPECIAL_OFFERS("Special offers"),
    VOLTE("Volte"),
    QUICK_PAYMENT("Quick payment"),
    TREAT("Airtel treat"),
    PIN_PUK("Pin puk"),
    YOUR_SIMS("My sims"),
    RABBITHOLE("Rabbithole"),
    TSPORTS("Tsports"),
    DOORSTEP_SERVICE("Doorstep service"),
    E_BILLS("EBill");

    /**
     * Created once from values(), so every getEntries() call returns this same list in declaration
     * order.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Each constant holds its own label, which need not match its name: BUY_TICKETS holds
     * "Bdtickets" and YOUR_SIMS holds "My sims".
     */
    private final String value;

    SearchPages(String value) {
        this.value = value;
    }

    public static EnumEntries<SearchPages> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
