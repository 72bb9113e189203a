/*
 * Click callback that reports one fixed sort choice. invoke passes the Sort given to the
 * constructor to onSelected and returns Unit, so each sort option can hold its own instance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.offers.component;

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.NonSubTabTypes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SortSelectionAction implements Function0 {
    public final Function1 onSelected;
    public final NonSubTabTypes.Sort sort;

    public SortSelectionAction(Function1 onSelected, NonSubTabTypes.Sort sort) {
        this.onSelected = onSelected;
        this.sort = sort;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.onSelected.invoke(this.sort);
        return Unit.INSTANCE;
    }
}
