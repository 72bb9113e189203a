/*
 * Wraps a Collection as a one-argument function that returns a Boolean telling whether its
 * argument is in the collection. Both variant paths end in the same contains call and differ only
 * in which static value they read beforehand.
 */
package melriMex;

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.AbstractPersistentList;
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableList.PersistentVectorBuilder;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class ContainsPredicate implements Function1 {
    public final int variant;
    public final Collection collection;

    /**
     * Only the reference is stored, so later changes to the collection affect later results.
     */
    public ContainsPredicate(Collection collection, int variant) {
        this.variant = variant;
        this.collection = collection;
    }

    @Override
    public final Object invoke(Object element) {
        switch (this.variant) {
            default: {
                int value = PersistentVectorBuilder.v;
                // contains uses the collection's own equality rules, and collections that reject
                // null elements may throw when given null.
                return this.collection.contains(element);
            }
            case 0: 
        }
        int value = AbstractPersistentList.a;
        return this.collection.contains(element);
    }
}
