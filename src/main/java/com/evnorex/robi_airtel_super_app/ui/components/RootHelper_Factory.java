/*
 * Dagger factory for RootHelper; get builds a new RootHelper on each call using its no-argument
 * constructor.
 */
package com.evnorex.robi_airtel_super_app.ui.components;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class RootHelper_Factory implements Factory<RootHelper> {

    /**
     * Holds a single factory instance, created when this class is first initialised; the private
     * constructor prevents instances of the holder.
     */
    public static final class InstanceHolder {
        private static final RootHelper_Factory INSTANCE = new RootHelper_Factory();

        private InstanceHolder() {
        }
    }

    @Override
    public final RootHelper get() {
        return new RootHelper();
    }
}
