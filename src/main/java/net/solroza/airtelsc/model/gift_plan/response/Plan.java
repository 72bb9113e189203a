/*
 * Plan returned in a gift-plan reply, with the same pack, price and validity keys as GiftPlanModel
 * plus "calculated_price". All four are boxed, so absent keys leave null.
 */
package net.solroza.airtelsc.model.gift_plan.response;

import com.google.gson.annotations.SerializedName;

public final class Plan {
    public static final int $stable = 8;

    /**
     * Read from its own key, independent of price; no code here derives one price from the other.
     */
    @SerializedName("calculated_price")
    private Double calculatedPrice;

    @SerializedName("pack")
    private Pack pack;

    /**
     * Held as a Double, so a JSON integer such as 100 is read as 100.0.
     */
    @SerializedName("price")
    private Double price;

    @SerializedName("validity")
    private Integer validity;

    public final Double getCalculatedPrice() {
        return this.calculatedPrice;
    }

    public final Pack getPack() {
        return this.pack;
    }

    public final Double getPrice() {
        return this.price;
    }

    public final Integer getValidity() {
        return this.validity;
    }

    public final void setCalculatedPrice(Double calculatedPrice) {
        this.calculatedPrice = calculatedPrice;
    }

    public final void setPack(Pack pack) {
        this.pack = pack;
    }

    public final void setPrice(Double price) {
        this.price = price;
    }

    public final void setValidity(Integer validity) {
        this.validity = validity;
    }
}
