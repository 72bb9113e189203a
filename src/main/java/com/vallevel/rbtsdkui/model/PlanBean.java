package com.vallevel.rbtsdkui.model;

import android.content.Context;

import com.vallevel.rbtsdkui.http.api_action.dtos.PricingSubscriptionDTO;
import com.vallevel.rbtsdkui.http.api_action.dtos.UserSubscriptionDTO;

/**
 * Texts describing the user's pack: its description, its price ("amount currency") and a
 * plan text of name, price and validity on separate lines.
 */
public class PlanBean {

    public String description = "";
    public String price = "";
    public String planText = "";

    public static class Builder {

        /** Fails (NullPointerException) when the subscription has no catalog pack. */
        public PlanBean build(Context context, UserSubscriptionDTO subscription) {
            PricingSubscriptionDTO pack = subscription.getCatalog_subscription();
            PlanBean bean = new PlanBean();
            bean.description = pack.getDescription() != null ? pack.getDescription() : "";
            PricingSubscriptionDTO.PriceDTO retail = pack.getRetail_priceObject();
            if (retail != null && retail.getAmount() != null) {
                bean.price = retail.getAmount() + (retail.getCurrency() != null ? " " + retail.getCurrency() : "");
            }
            StringBuilder text = new StringBuilder(pack.getName() != null ? pack.getName() : "");
            if (!bean.price.isEmpty()) text.append("\n").append(bean.price);
            PricingSubscriptionDTO.PeriodDTO period = pack.getPeriodObject();
            if (period != null && period.getLength() != null) {
                text.append("\n").append(period.getLength()).append(" ").append(period.getUnit() != null ? period.getUnit() : "");
            }
            bean.planText = text.toString();
            return bean;
        }
    }
}
