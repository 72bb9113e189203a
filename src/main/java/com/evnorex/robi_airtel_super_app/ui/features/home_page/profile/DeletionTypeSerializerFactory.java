/*
 * Acts as a no-argument function whose result depends on the caseIndex fixed at construction.
 * invoke switches on that index and returns one of these: Unit, the Integer 1, or the result of
 * SnapshotStateKt.g called with an empty string, a Boolean or null. Any index not listed gets a
 * new kotlinx.serialization SealedClassSerializer for DeletionType. createDeletionTypeSerializer
 * assembles that serializer from the four subclasses Notification, Offer, Others and Temporary,
 * pairing each with an ObjectSerializer over its INSTANCE.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.profile;

import androidx.compose.runtime.SnapshotStateKt;

import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeletionType;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Notification;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Offer;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Others;
import com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Temporary;

import java.lang.annotation.Annotation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.internal.ObjectSerializer;

public final class DeletionTypeSerializerFactory implements Function0 {
    /**
     * Fixed for the life of the object. Indices 0 through 28 have fixed results, and every other
     * int, negatives included, falls through to the serializer.
     */
    public final int caseIndex;

    public DeletionTypeSerializerFactory(int i) {
        this.caseIndex = i;
    }

    /**
     * Builds a fresh serializer on every call, with nothing cached. The KClass array and the
     * KSerializer array are matched by position: Notification's class is at index 0 of the first
     * and its ObjectSerializer is at index 0 of the second. Reordering one array means reordering
     * the other the same way.
     */
    private Object createDeletionTypeSerializer() {
        DeletionType.Companion companion = DeletionType.Companion;
        // Each subclass is identified in serialized form by the serial name string passed to its
        // ObjectSerializer. These string literals, not the Java class names, therefore decide what
        // is written and what input is accepted.
        return new SealedClassSerializer("com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.DeletionType", Reflection.getOrCreateKotlinClass(DeletionType.class), new KClass[]{Reflection.getOrCreateKotlinClass(Notification.class), Reflection.getOrCreateKotlinClass(Offer.class), Reflection.getOrCreateKotlinClass(Others.class), Reflection.getOrCreateKotlinClass(Temporary.class)}, new KSerializer[]{new ObjectSerializer("com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Notification", Notification.INSTANCE, new Annotation[0]), new ObjectSerializer("com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Offer", Offer.INSTANCE, new Annotation[0]), new ObjectSerializer("com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Others", Others.INSTANCE, new Annotation[0]), new ObjectSerializer("com.evnorex.robi_airtel_super_app.ui.features.profile.tabs.settings_tab.features.delete_account.Temporary", Temporary.INSTANCE, new Annotation[0])}, new Annotation[0]);
    }

    @Override
    public final Object invoke() {
        // For example, caseIndex 8 returns SnapshotStateKt.g(Boolean.FALSE) and caseIndex 14
        // returns it with Boolean.TRUE. Both 29 and -1 reach the default branch and get a
        // DeletionType serializer.
        switch (this.caseIndex) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Autoboxed to an Integer, because invoke returns Object.
                return 1;
            case 2:
                return SnapshotStateKt.g("");
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return SnapshotStateKt.g("");
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 9:
                return Unit.INSTANCE;
            case 10:
                return SnapshotStateKt.g("");
            case 11:
                return SnapshotStateKt.g(Boolean.FALSE);
            case 12:
                return SnapshotStateKt.g(null);
            case 13:
                return Unit.INSTANCE;
            case 14:
                return SnapshotStateKt.g(Boolean.TRUE);
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return SnapshotStateKt.g(null);
            case 19:
                return Unit.INSTANCE;
            case 20:
                return SnapshotStateKt.g(null);
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return SnapshotStateKt.g("");
            case 26:
                return Unit.INSTANCE;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return Unit.INSTANCE;
            default:
                // Reached by any caseIndex outside 0 to 28, and builds a new serializer each time.
                return createDeletionTypeSerializer();
        }
    }
}
