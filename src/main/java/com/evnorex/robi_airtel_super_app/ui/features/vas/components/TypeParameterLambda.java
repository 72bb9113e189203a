/*
 * Answers one of two deferred queries about a list. classId 0 returns its size boxed as an
 * Integer. Any other value returns the classifier of the first element, which must be a KType in a
 * non-empty list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.components;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class TypeParameterLambda implements Function0 {
    public final ArrayList $cls;
    public final int classId;

    public TypeParameterLambda(int i, ArrayList list) {
        this.classId = i;
        this.$cls = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return Integer.valueOf(this.$cls.size());
            default:
                return ((KType) this.$cls.get(0)).getClassifier();
        }
    }
}
