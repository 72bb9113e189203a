/*
 * Asks the connector again for a pre-buy check on a stored phone number, with a fresh callback
 * bound to the same activity and number.
 */
package com.vallevel.rbtsdkui.activities;

import com.vallevel.rbtsdkui.AppManager;

public final class PreBuyRetryRunnable implements Runnable {
    public final PreBuyActivity activity;
    public final String phoneNumber;

    public PreBuyRetryRunnable(final PreBuyActivity activity, final String phoneNumber) {
        this.activity = activity;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void run() {
        // A new PreBuyRecommendationCallback is made on each run, so every call reports back to
        // the same activity with the same number.
        AppManager.getInstance().getConnector().checkPreBuy(new PreBuyRecommendationCallback(activity, phoneNumber), phoneNumber);
    }
}
