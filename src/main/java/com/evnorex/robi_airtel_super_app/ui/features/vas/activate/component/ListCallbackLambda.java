/*
 * Defers a call of a one-argument callback with a captured list. Whatever classId is, invoke
 * passes the list to the callback and returns Unit.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.activate.component;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListCallbackLambda implements Function0 {
    /**
     * The same list reference goes to every invoke call, so additions made after construction are
     * visible to later calls.
     */
    public final Function1 $callback;
    public final ArrayList $list;
    public final int classId;

    public ListCallbackLambda(Function1 function1, ArrayList list, int i) {
        this.classId = i;
        this.$callback = function1;
        this.$list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                this.$callback.invoke(this.$list);
                return Unit.INSTANCE;
            default:
                this.$callback.invoke(this.$list);
                return Unit.INSTANCE;
        }
    }
}
