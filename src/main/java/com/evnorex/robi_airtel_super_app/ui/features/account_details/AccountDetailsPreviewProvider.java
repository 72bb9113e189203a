/*
 * A no-argument function that returns sample account-details UI models chosen by kind, and Unit
 * for every kind that has no model. Kinds 7, 9, 13, 15, 16, 17, 22 and 23 build fixed objects,
 * whose values are all literal except one carry-forward timestamp. Every other value, including
 * negatives and values above 28, yields Unit. The instance holds no state beyond kind, so each
 * invoke builds a new object.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details;

import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.ActiveRateCutterUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.BaseRateUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.CarryForwardData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.MainBalanceHeaderPostpaidUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.OutstandingBillUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PostpaidRoamingProgressUiData;
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.RoamingBalanceUiData;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class AccountDetailsPreviewProvider implements Function0 {
    public final int kind;

    public AccountDetailsPreviewProvider(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int currentKind = this.kind;
        // One shared Unit value serves as the result of every case without a model, so those cases
        // only return it.
        Unit unit = Unit.INSTANCE;
        switch (currentKind) {
            case 0:
                return unit;
            case 1:
                return unit;
            case 2:
                return unit;
            case 3:
                return unit;
            case 4:
                return unit;
            case 5:
                return unit;
            case 6:
                return unit;
            case 7:
                // This is the only value not fixed in the code. System.currentTimeMillis() / 1000
                // uses integer division to give whole seconds, so for example 3,999 ms becomes 3.
                // The other arguments are literals, including an empty-string entry and a
                // single-element list.
                return new PackItemUiData("", "DataBonusPack_398TK", "17.63 GB", "02 Jun \u201824 | 10:43 AM", "30 GB", true, false, true, "", true, CollectionsKt.arrayListOf(""), new CarryForwardData("DEMO_OFFER_ID", System.currentTimeMillis() / 1000));
            case 8:
                return unit;
            case 9:
                return new MainBalanceHeaderPostpaidUiData("Main Balance", "৳ 14", "৳ 84", "৳ 100", 14.0f);
            case 10:
                return unit;
            case 11:
                return unit;
            case 12:
                return unit;
            case 13:
                // The third string holds HTML span markup as literal text, so anything that shows
                // this sample receives the tags, not formatted text.
                return new OutstandingBillUiData("Outstanding Bill", "৳ 31.37", "<span>Valid till <b>31 Jan 2023</b></span>", "Sep 22- Nov 24", 31.37f);
            case 14:
                return unit;
            case 15:
                // This model takes only three strings and no numeric value, unlike the balance and
                // bill samples around it.
                return new ActiveRateCutterUiData("Active Rate Cutter", "56p/Min + Tax, 10 Sec Pulse, 30 Days @৳159", "<span>Valid till <strong>31 Jan 2023</strong></span>");
            case 16:
                return new BaseRateUiData("Base Rates", "50p", "৳1.84/min", "৳1.84/min");
            case 17:
                return new PostpaidRoamingProgressUiData("Roaming", "৳ 14", "৳ 84", "৳ 100", 14.0f);
            case 18:
                return unit;
            case 19:
                return unit;
            case 20:
                return unit;
            case 21:
                return unit;
            case 22:
                // This case and the next differ only in their title and in the swapped pair of
                // booleans: false, true here and true, false below.
                return new RoamingBalanceUiData("Roaming Balance", "$ 31.37", "<span>Due on <b>20 Jan, 2024</b></span>", false, true);
            case 23:
                return new RoamingBalanceUiData("Roaming Bill", "$ 31.37", "<span>Due on <b>20 Jan, 2024</b></span>", true, false);
            case 24:
                return unit;
            case 25:
                return unit;
            case 26:
                return unit;
            case 27:
                return unit;
            case 28:
                return unit;
            // Unmatched kinds also return Unit instead of throwing, so a wrong kind fails
            // silently.
            default:
                return unit;
        }
    }
}
