/*
 * Holds the fully qualified NewsViewModel class name that serves as the lazy class key for the
 * KeyModule key-set entry. The typed keepFieldType field ties that string to the real class.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.news;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class NewsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.evnorex.robi_airtel_super_app.ui.features.home_page.news.NewsViewModel";

  @KeepFieldType
  NewsViewModel keepFieldType;
}
