package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.local_storage.db.onetimepack.OneTimeConsumedPackDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark the OneTimeConsumedPackDao provider binding as unscoped
 * and carrying no qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_OneTimeConsumedPackDaoFactory implements Factory<OneTimeConsumedPackDao> {
  @Override
  public OneTimeConsumedPackDao get() {
    throw null;
  }
}
