/*
 * A two-argument callback that takes a dropdown index and item. It only unboxes the index, which
 * throws if the index is null, ignores the item and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.auto_recharge.autoPayConfigure;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.autopay.DropdownItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DropdownItemSelectAction implements Function2<Integer, DropdownItem, Unit> {
    @Override
    public final Unit invoke(Integer index, DropdownItem item) {
        index.intValue();
        return Unit.INSTANCE;
    }
}
