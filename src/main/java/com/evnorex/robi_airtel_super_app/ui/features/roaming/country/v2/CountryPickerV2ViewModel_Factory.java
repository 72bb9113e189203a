/*
 * Dagger factory whose get builds a new CountryPickerV2ViewModel, with no dependencies, on each
 * call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.country.v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CountryPickerV2ViewModel_Factory implements Factory<CountryPickerV2ViewModel> {
    @Override // javax.inject.Provider
    public final CountryPickerV2ViewModel get() {
        return new CountryPickerV2ViewModel();
    }

    public static final class InstanceHolder {
        /**
         * The holder creates one shared factory when the class is first loaded; the factory has no
         * fields, so one instance serves every caller.
         */
        private static final CountryPickerV2ViewModel_Factory INSTANCE = new CountryPickerV2ViewModel_Factory();

        private InstanceHolder() {
        }
    }
}
