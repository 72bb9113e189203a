/*
 * Composable content lambda that draws one migration section from a captured ImmutableList.
 * classId 0 draws DetailsList, 1 draws FAQList, and any other value draws TncSection. Each branch
 * ORs 1 into the stored changed mask, normalizes it with updateChangedFlags and passes it on with
 * the composer taken from the first argument.
 */
package com.evnorex.robi_airtel_super_app.ui.features.migration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.evnorex.robi_airtel_super_app.ui.features.migration.component.FAQSectionKt;
import com.evnorex.robi_airtel_super_app.ui.features.migration.component.TncSectionKt;
import com.evnorex.robi_airtel_super_app.ui.ui_model.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MigrationSectionContent implements Function2 {
    /**
     * The element type must match the section chosen by classId: detail rows, FAQs or term
     * strings. The list is not checked here.
     */
    public final ImmutableList items;

    public final int classId;

    /**
     * Compose changed-flags mask recorded at construction and reused on every invocation.
     */
    public final int changed;

    public MigrationSectionContent(ImmutableList items, int changed, int classId) {
        this.classId = classId;
        this.items = items;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        int classId = this.classId;
        // The first argument must be a Composer, and the second is cast to Integer. A mismatch
        // throws before any drawing happens.
        Composer composer = (Composer) o;
        ((Integer) o2).intValue();
        switch (classId) {
            case 0: {
                // Example: a stored mask of 0 becomes 1 before normalization. The same step is
                // repeated in every branch.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MigrationConfirmDialogKt.DetailsList(items, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FAQSectionKt.FAQList(items, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Any classId other than 0 or 1 draws the terms section.
            default: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TncSectionKt.TncSection(items, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
