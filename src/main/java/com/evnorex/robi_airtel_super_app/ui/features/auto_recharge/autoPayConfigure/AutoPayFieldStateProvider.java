/*
 * Builds the initial Compose state for one field of the auto-pay form from an existing
 * AutoPayItem, with the field chosen by branch. Branch 0 yields a state holding the recharge
 * number, and any other branch the recharge amount as text. A null item gives an empty string or
 * null respectively.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure;

import androidx.compose.runtime.SnapshotStateKt;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.AutoPayItem;

import kotlin.jvm.functions.Function0;

public final class AutoPayFieldStateProvider implements Function0 {
    public final AutoPayItem autoPayItem;
    /**
     * 0 selects the recharge number; every other value, including negatives, selects the amount.
     */
    public final int branch;

    public AutoPayFieldStateProvider(AutoPayItem autoPayItem, int branch) {
        this.branch = branch;
        this.autoPayItem = autoPayItem;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        final AutoPayItem autoPayItem = this.autoPayItem;
        switch (branch) {
            case 0:
                {
                    // State holding the recharge number, empty when unknown
                    String rechargeMsisdn;
                    if (autoPayItem != null) {
                        rechargeMsisdn = autoPayItem.getRechargeMsisdn();
                    } else {
                        rechargeMsisdn = null;
                    }
                    // Example: an item whose recharge number is null still yields a state seeded
                    // with an empty string, never null.
                    return SnapshotStateKt.g(rechargeMsisdn == null ? "" : rechargeMsisdn);
                }
            default:
                {
                    // State holding the recharge amount as text, null when unknown
                    Integer rechargeAmount;
                    String amount;
                    // The amount is read once inside the condition. An amount of 50 seeds the
                    // state with the text 50, while a null item or null amount seeds it with null.
                    if (autoPayItem != null && (rechargeAmount = autoPayItem.getRechargeAmount()) != null) {
                        amount = rechargeAmount.toString();
                    } else {
                        amount = null;
                    }
                    return SnapshotStateKt.g(amount);
                }
        }
    }
}
