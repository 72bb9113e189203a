/*
 * Serves three callbacks over one MutableState, picked by classId. Ids 0 and 1 read the selected
 * entity, and any other id writes true into the state.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TabSelectionState implements  Function0 {
    public final int classId;
    public final MutableState $selectedEntity;

    public TabSelectionState(MutableState mutableState, int classId) {
        this.classId = classId;
        this.$selectedEntity = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0: {
                // Id 0 yields the top-level tab: a TabEntity's own item, or a SubTabEntity's
                // parent. Anything else, including null, gives null.
                Entity entity = (Entity) $selectedEntity.getValue();
                return entity instanceof TabEntity
                        ? ((TabEntity) entity).item
                        : entity instanceof SubTabEntity ? ((SubTabEntity) entity).parent : null;
            }
            case 1: {
                Entity entitySubTab = (Entity) $selectedEntity.getValue();
                return entitySubTab instanceof SubTabEntity ? ((SubTabEntity) entitySubTab).item : null;
            }
        }
        // Only ids other than 0 and 1 reach this write, which stores Boolean.TRUE and returns
        // Unit.
        Boolean selected = Boolean.TRUE;
        $selectedEntity.setValue(selected);
        return Unit.INSTANCE;
    }
}
