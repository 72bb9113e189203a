package com.evnorex.robi_airtel_super_app.domain.pack_purchase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPackInvoiceUseCase_Factory implements Factory<GetPackInvoiceUseCase> {
  @Override
  public GetPackInvoiceUseCase get() {
    throw null;
  }
}
