/*
 * Holds one category and a single-argument callback and exposes them as a no-argument action.
 * Invoking it calls onSelect with the stored category and returns Unit, and the zero variant and
 * every other value take exactly that path.
 */
package com.evnorex.robi_airtel_super_app.ui.features.feedback.add;

import com.evnorex.robi_airtel_super_app.ui.features.feedback.add.component.selection.CategoryUiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategorySelectAction implements Function0 {
    // Selects which call site this lambda serves.
    public final int variant;

    /**
     * Receives the stored category on every invoke; whatever it returns is dropped and Unit is
     * returned instead.
     */
    public final Function1 onSelect;

    public final CategoryUiModel category;

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.onSelect.invoke(this.category);
                return Unit.INSTANCE;
            default:
                this.onSelect.invoke(this.category);
                return Unit.INSTANCE;
        }
    }

    public CategorySelectAction(Function1 onSelect, CategoryUiModel category, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.category = category;
    }
}
