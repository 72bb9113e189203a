/*
 * One spend limit record from a JSON payload: an amount and a used amount, a limit type code and
 * name, four date strings, and a _links block whose self entry carries an href. All values stay in
 * string form as received, so comparing amounts or dates needs parsing by the caller.
 */
package net.solroza.airtelsc.model.spend_control;

import com.google.gson.annotations.SerializedName;

public final class LimitSpendControl {

    public static final int $stable = 8;
    /**
     * amount and usedAmount are Strings; convert both before any arithmetic, and expect null for
     * missing keys.
     */
    @SerializedName("amount")
    private String amount;

    /**
     * begin_date, end_date, expire_date and start_date are four separate keys; each maps to its
     * own field, and none is derived from another.
     */
    @SerializedName("begin_date")
    private String beginDate;

    @SerializedName("end_date")
    private String endDate;

    @SerializedName("expire_date")
    private String expireDate;

    @SerializedName("limit_type")
    private String limitType;

    @SerializedName("limit_type_name")
    private String limitTypeName;

    /**
     * Reaching the link needs getLinks().getSelf().getHref(), and any step in that chain may
     * return null when its key is absent.
     */
    @SerializedName("_links")
    private Links links;

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("used_amount")
    private String usedAmount;

    public final String getAmount() {
        return this.amount;
    }

    public final String getBeginDate() {
        return this.beginDate;
    }

    public final String getEndDate() {
        return this.endDate;
    }

    public final String getExpireDate() {
        return this.expireDate;
    }

    public final String getLimitType() {
        return this.limitType;
    }

    public final String getLimitTypeName() {
        return this.limitTypeName;
    }

    public final Links getLinks() {
        return this.links;
    }

    public final String getStartDate() {
        return this.startDate;
    }

    public final String getUsedAmount() {
        return this.usedAmount;
    }

    public final void setAmount(String amount) {
        this.amount = amount;
    }

    public final void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public final void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public final void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public final void setLimitType(String limitType) {
        this.limitType = limitType;
    }

    public final void setLimitTypeName(String limitTypeName) {
        this.limitTypeName = limitTypeName;
    }

    public final void setLinks(Links links) {
        this.links = links;
    }

    public final void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public final void setUsedAmount(String usedAmount) {
        this.usedAmount = usedAmount;
    }
}
