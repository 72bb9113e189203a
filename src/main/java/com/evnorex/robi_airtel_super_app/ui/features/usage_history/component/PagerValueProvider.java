/*
 * Serves three no-argument callbacks from one class, picked by classId. Id 0 returns the
 * TabPagerManager's tab entity count, id 1 runs the wrapped Function0 and returns Unit, and any
 * other id returns the PagerState's q value.
 */
package com.evnorex.robi_airtel_super_app.ui.features.usage_history.component;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PagerValueProvider implements Function0 {
    public final int classId;
    public final Object target;

    public PagerValueProvider(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                return ((TabPagerManager) target).tabEntities.size();
            case 1: {
                ((Function0) target).invoke();
                return Unit.INSTANCE;
            }
            default:
                return ((PagerState) target).q();
        }
    }
}
