/*
 * Nested "_embedded" block of a quick recharge response, holding the quick_recharges values as an
 * ArrayList of Integer.
 */
package net.solroza.airtelsc.model.quick_recharge;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Embedded {

    public static final int $stable = 8;

    @SerializedName("quick_recharges")
    private ArrayList<Integer> quickRecharges;

    public final ArrayList<Integer> getQuickRecharges() {
        return this.quickRecharges;
    }

    public final void setQuickRecharges(ArrayList<Integer> quickRecharges) {
        this.quickRecharges = quickRecharges;
    }
}
