/*
 * Adapts a DaoQueryFunction to a java.util.function.Predicate.
 */
package com.evnorex.robi_airtel_super_app.data.api.interceptor;

import app.dbqueries.DaoQueryFunction;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final DaoQueryFunction function;

    public FunctionPredicate(DaoQueryFunction daoQueryFunction) {
        this.function = daoQueryFunction;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        // The result is cast to Boolean and unboxed, so a null or non-Boolean result throws.
        return ((Boolean) this.function.invoke(obj)).booleanValue();
    }
}
