/*
 * Produces one of two objects derived from an AmountRechargeViewModel, chosen by variant. Variant
 * 0 builds a RechargeLoanVMLogic from the view model's profile repository, context, breakdowns
 * flow, loan state and UI state. Any other variant reads the current breakdown map and turns it
 * into BillDetailUiData: one BillDetailItem per entry plus a total. Every call creates a fresh
 * object from the view model's state at that moment.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab;

import android.content.Context;

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown;
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository;
import com.evnorex.robi_airtel_super_app.gen_utils.ExtensionsKt;
import com.evnorex.robi_airtel_super_app.ui.debugOnly.DebuggableMutableStateFlow;
import com.evnorex.robi_airtel_super_app.ui.features.pack_details.purchase_success_failed.PurchaseResultFunctions;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.RechargeLoanVMLogic;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.BillDetailItem;
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet.BillDetailUiData;

import java.util.ArrayList;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class AmountRechargeStateProvider implements Function0 {
    public final AmountRechargeViewModel viewModel;
    public final int variant;

    public AmountRechargeStateProvider(AmountRechargeViewModel viewModel, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                AmountRechargeViewModel viewModel = this.viewModel;
                ProfileRepository profileRepository = viewModel.profileRepository;
                MutableStateFlow loanState = viewModel.loanState;
                StateFlow uiState = viewModel.uiState;
                Context context = viewModel.context;
                DebuggableMutableStateFlow breakdowns = viewModel.breakdowns;
                // The flow objects themselves are passed on, not snapshots of their current
                // values.
                return new RechargeLoanVMLogic(profileRepository, context, breakdowns, loanState, uiState);
            }
            default: {
                // One bill line per breakdown entry; a missing number or amount falls back to "" or 0
                Iterable entries = (Iterable) ((Map) this.viewModel.breakdowns.flow.getValue()).entrySet();
                // The list is presized to the entry-set size; the default of 10 applies only to an
                // iterable whose size is unknown.
                ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
                // Items follow the map's iteration order. Keys are ignored and only the Breakdown
                // values are read.
                for (Map.Entry entry : (Iterable<Map.Entry>) entries) {
                    String msisdn = ((Breakdown) entry.getValue()).getMsisdn();
                    if (msisdn == null) {
                        msisdn = "";
                    }
                    Integer amount = ((Breakdown) entry.getValue()).getAmount();
                    // The Integer amount is widened to float, so 50 becomes 50.0.
                    float itemAmount = amount != null ? amount.intValue() : 0.0F;
                    items.add(new BillDetailItem(msisdn, itemAmount));
                }
                // The items are summed with the selector PurchaseResultFunctions(16). For amounts
                // 50 and null the items hold 50.0 and 0.0, and an empty map yields an empty item
                // list.
                float total = ExtensionsKt.sumOfFloat(items, new PurchaseResultFunctions(16));
                return new BillDetailUiData(items, total);
            }
        }
    }
}
