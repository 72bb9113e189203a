package com.evnorex.robi_airtel_super_app.di;

import com.evnorex.robi_airtel_super_app.data.local_storage.db.easyplan.dao.EasyPlanDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Empty scope and qualifier metadata mark the EasyPlanDao provider binding as unscoped and
 * unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DataModule_EasyPlanDaoFactory implements Factory<EasyPlanDao> {
  @Override
  public EasyPlanDao get() {
    throw null;
  }
}
