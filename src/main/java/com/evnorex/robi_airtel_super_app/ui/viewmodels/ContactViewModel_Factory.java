/*
 * Dagger factory for ContactViewModel, whose constructor takes no arguments. With nothing to
 * inject, create returns one shared factory kept in a nested holder class, while get still builds
 * a fresh view model on every call through newInstance.
 */
package com.evnorex.robi_airtel_super_app.ui.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
  @Override
  public ContactViewModel get() {
    return newInstance();
  }

  public static ContactViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ContactViewModel newInstance() {
    return new ContactViewModel();
  }

  // Loaded on first access, so the shared factory exists only once create has been called.
  private static final class InstanceHolder {
    static final ContactViewModel_Factory INSTANCE = new ContactViewModel_Factory();
  }
}
