/*
 * Packs many small Compose callbacks into one class, where the kind chosen at construction picks a
 * single operation on the captured state holder. Most kinds write a fixed value: Temporary,
 * Others, TRUE, FALSE or null. A few instead read the state and return a derived value in place of
 * Unit. Callers must therefore pair each kind with a state of the matching type. Any kind above
 * 28, or below 0, falls to the default and writes TRUE.
 */
package com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.delete_account_landing;

import androidx.compose.runtime.MutableState;

import com.clevertap.android.sdk.CTXtensions;
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.success.RechargeSuccessResponse;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Others;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Temporary;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DeleteAccountLandingAction implements Function0 {
    // Selects which state update this action performs
    public final int kind;
    public final MutableState state;

    public DeleteAccountLandingAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        // Writes never check the held type, but reads cast it. Kind 16 expects a
        // RechargeSuccessResponse, 19 a non-null Boolean, 20 an ImmutableList and 21 to 22 a List.
        // A state of another type fails with ClassCastException on read.
        switch (this.kind) {
            case 0:
                mutableState.setValue(Temporary.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                mutableState.setValue(Others.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                // Reads rather than writes. A null response gives a null URL, which is still
                // passed to CTXtensions.f, and that call's result is returned.
                RechargeSuccessResponse rechargeSuccessResponse = (RechargeSuccessResponse) mutableState.getValue();
                return CTXtensions.f(rechargeSuccessResponse != null ? rechargeSuccessResponse.getInvoiceDownloadUrl() : null);
            case 17:
                // Leaves the state null, so any reader sharing this state must accept null.
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 18:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                // Toggles the flag: TRUE becomes FALSE and FALSE becomes TRUE. A null value throws
                // NullPointerException on unboxing.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 20:
                ImmutableList immutableList = (ImmutableList) mutableState.getValue();
                // The list's value is cast to Collection. A null holder and a null value both end
                // up as a null list here.
                Collection list = (Collection) (immutableList != null ? immutableList.value : null);
                // TRUE only for a present, non-empty collection. For example, a null holder, a
                // null value or an empty list all give FALSE, while a list of one item gives TRUE.
                return Boolean.valueOf(!(list == null || list.isEmpty()));
            case 21:
                List list2 = (List) mutableState.getValue();
                // Copies into a HashSet, dropping duplicates and order. For example, [a, a, b]
                // gives {a, b}, and a null list stays null.
                return list2 != null ? CollectionsKt.toHashSet(list2) : null;
            case 22:
                List list3 = (List) mutableState.getValue();
                // Never returns null, because a missing list becomes an empty list. A present list
                // is returned as is, not copied.
                return list3 == null ? CollectionsKt.emptyList() : list3;
            case 23:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 25:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Catches every kind not listed above.
            default:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
