/*
 * Builds EasyPlanPurchaseSuccessViewModel for dependency injection. It holds one provider for
 * EasyPlanRepository and one for ContactRepositoryImpl and asks both on every get, so each view
 * model gets whatever instances those providers return. create wraps given providers in a new
 * factory, and newInstance calls the constructor directly with ready instances.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed;

import com.evnorex.robi_airtel_super_app.data.repository.ContactRepositoryImpl;
import com.evnorex.robi_airtel_super_app.data.repository.EasyPlanRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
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
public final class EasyPlanPurchaseSuccessViewModel_Factory implements Factory<EasyPlanPurchaseSuccessViewModel> {
  private final Provider<EasyPlanRepository> easyPlanRepositoryProvider;

  private final Provider<ContactRepositoryImpl> contactRepositoryProvider;

  public EasyPlanPurchaseSuccessViewModel_Factory(Provider<EasyPlanRepository> easyPlanRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider) {
    this.easyPlanRepositoryProvider = easyPlanRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public EasyPlanPurchaseSuccessViewModel get() {
    // Each call asks both providers again and builds a new view model; the arguments go in
    // constructor order, the plan repository first and the contact repository second.
    return newInstance(easyPlanRepositoryProvider.get(), contactRepositoryProvider.get());
  }

  public static EasyPlanPurchaseSuccessViewModel_Factory create(Provider<EasyPlanRepository> easyPlanRepositoryProvider, Provider<ContactRepositoryImpl> contactRepositoryProvider) {
    return new EasyPlanPurchaseSuccessViewModel_Factory(easyPlanRepositoryProvider, contactRepositoryProvider);
  }

  // Bypasses the providers entirely, so the caller owns the instances passed in.
  public static EasyPlanPurchaseSuccessViewModel newInstance(EasyPlanRepository easyPlanRepository, ContactRepositoryImpl contactRepository) {
    return new EasyPlanPurchaseSuccessViewModel(easyPlanRepository, contactRepository);
  }
}
