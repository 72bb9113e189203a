/*
 * Supplies a starting value for a share-pack flag: invoke returns SnapshotStateKt.g applied to
 * Boolean.FALSE and is meant to be used as an initial-value lambda.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.sharepacks.share_pack_screen;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

public final class SharePackStateInitializer implements Function0 {
    @Override
    public final Object invoke() {
        ComposableSingletons$SharePackScreenKt$4 singleton = ComposableSingletons$SharePackScreenKt$4.INSTANCE;
        return SnapshotStateKt.g(Boolean.FALSE);
    }
}
