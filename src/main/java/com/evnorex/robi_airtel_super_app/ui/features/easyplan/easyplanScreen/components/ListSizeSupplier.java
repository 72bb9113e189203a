/*
 * Derives one value from a captured list, chosen by index: its size, whether any element's
 * MutableState holds true, Compose state built from the list or its emptiness, or the classifier
 * of the first KType. The result is returned as Object, so each caller must cast it to the type
 * its index yields.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.easyplanScreen.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import kotlinx.serialization.SerializersCacheKt;
import kotlinx.serialization.internal.SerializerCache;

public final class ListSizeSupplier implements Function0 {

    public final List list;
    public final int index;

    public ListSizeSupplier(int index, List list) {
        this.index = index;
        this.list = list;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        List list = this.list;
        switch (this.index) {
            case 0:
                return Integer.valueOf(list.size());
            case 1:
                return Integer.valueOf(((Collection) list).size());
            case 2:
                return Integer.valueOf(((Collection) list).size());
            case 3:
                return Integer.valueOf(list.size());
            case 4:
                return Integer.valueOf(list.size());
            case 5:
                return Integer.valueOf(list.size());
            case 6:
                Iterable iterable = (Iterable) list;
                // An empty Collection returns false at once; otherwise the loop returns true at
                // the first MutableState holding true, e.g. [false, true, false] stops after two
                // reads. Each element must be a MutableState of Boolean or the cast fails.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        if (((Boolean) ((MutableState) it.next()).getValue()).booleanValue()) {
                            return true;
                        }
                    }
                }
                return false;
            case 7:
                return Integer.valueOf(list.size());
            case 8:
                return Integer.valueOf(list.size());
            case 9:
                return Integer.valueOf(list.size());
            case 10:
                return SnapshotStateKt.g(list);
            case 11:
                return SnapshotStateKt.g(list.isEmpty());
            case 12:
                return Integer.valueOf(list.size());
            case 13:
                // A non-empty list starts the int state at 0 and an empty one at -1; the XOR with
                // true only negates isEmpty.
                return ((Collection) list).isEmpty() ^ true ? SnapshotIntStateKt.mutableIntStateOf(0) : SnapshotIntStateKt.mutableIntStateOf(-1);
            case 14:
                return Integer.valueOf(list.size());
            case 15:
                SerializerCache serializerCache = SerializersCacheKt.a;
                // An empty list throws IndexOutOfBoundsException here, and the first element must
                // be a KType.
                return ((KType) list.get(0)).getClassifier();
            default:
                SerializerCache cache = SerializersCacheKt.a;
                return ((KType) list.get(0)).getClassifier();
        }
    }
}
