/*
 * A radio button for one subscription pack. bind stores the price and the user's subscription,
 * builds the label from whichever price, period and name fields are present, and sets two flags
 * that PlanViewLayout reads. isSubscribed is true whenever a subscription is passed. activePlan is
 * true only when the subscription's catalog subscription id equals the pack's catalog subscription
 * id or its id.
 */
package com.vallevel.rbtsdkui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;

/**
 * One selectable pack in a PlanViewLayout: its name, price and validity on a radio button.
 * activePlan marks the user's current pack; isSubscribed that the user has a subscription.
 */
public class PlanView extends RadioButton {

    private PricingSubscriptionDTO priceDTO;
    private UserSubscriptionDTO userSubscriptionDTO;
    public boolean activePlan;
    public boolean isSubscribed;

    public PlanView(Context context) {
        super(context);
    }

    public PlanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PricingSubscriptionDTO getPriceDTO() {
        return priceDTO;
    }

    public UserSubscriptionDTO getUserSubscriptionDTO() {
        return userSubscriptionDTO;
    }

    /** Shows a pack: "name - amount currency / length unit". */
    public void bind(PricingSubscriptionDTO price, UserSubscriptionDTO subscription) {
        this.priceDTO = price;
        this.userSubscriptionDTO = subscription;
        // Each part is appended only when its fields are non-null. For example, name "Monthly",
        // amount 30, null currency, length 1 and unit "month" give "Monthly - 30 / 1 month"; with
        // everything missing the text is empty.
        StringBuilder text = new StringBuilder(price.getName() != null ? price.getName() : "");
        if (price.getRetail_priceObject() != null && price.getRetail_priceObject().getAmount() != null) {
            text.append(" - ").append(price.getRetail_priceObject().getAmount());
            if (price.getRetail_priceObject().getCurrency() != null) text.append(" ").append(price.getRetail_priceObject().getCurrency());
        }
        if (price.getPeriodObject() != null && price.getPeriodObject().getLength() != null) {
            text.append(" / ").append(price.getPeriodObject().getLength()).append(" ")
                    .append(price.getPeriodObject().getUnit() != null ? price.getPeriodObject().getUnit() : "");
        }
        setText(text.toString());
        isSubscribed = subscription != null;
        String current = subscription != null ? subscription.getCatalog_subscription_id() : null;
        // A null current id means no pack is active. Calling equals on current avoids calling it
        // on the pack's ids, which may be null.
        activePlan = current != null && (current.equals(price.getCatalog_subscription_id()) || current.equals(price.getId()));
    }
}
