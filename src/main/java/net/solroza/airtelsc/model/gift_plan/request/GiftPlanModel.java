/*
 * Body of a gift-plan request: a Pack of data, sms and voice amounts plus a price and a validity,
 * written to JSON by Gson under the keys given in @SerializedName.
 */
package net.solroza.airtelsc.model.gift_plan.request;

import com.google.gson.annotations.SerializedName;

public final class GiftPlanModel {
    public static final int $stable = 8;
    @SerializedName("pack")
    private Pack pack;

    @SerializedName("price")
    private Double price;

    @SerializedName("validity")
    private Integer validity;

    public final Pack getPack() {
        return this.pack;
    }

    public final Double getPrice() {
        return this.price;
    }

    public final Integer getValidity() {
        return this.validity;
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
