/*
 * Declares the Hilt component hierarchy, with SingletonC as the root and each scoped subcomponent
 * reached through a builder entry point that its parent implements. SingletonC yields the
 * ActivityRetainedC and ServiceC builders, ActivityRetainedC yields ActivityC, ActivityC yields
 * FragmentC and ViewC, and FragmentC yields ViewWithFragmentC. ViewModelC is built through the
 * view-model factory entry points. The injector interfaces listed on a component decide where each
 * class gets its fields: the three activities from ActivityC, RasaFcmService from ServiceC, and
 * the application and AlarmPermissionReceiver from SingletonC.
 */
package com.evnorex.robi_airtel_super_app;

import com.evnorex.robi_airtel_super_app.di.InitializerEntryPoint;
import com.evnorex.robi_airtel_super_app.domain.alarm.AlarmPermissionReceiver_GeneratedInjector;
import com.evnorex.robi_airtel_super_app.initializers.RemoteConfigInitializer;
import com.evnorex.robi_airtel_super_app.services.RasaFcmService_GeneratedInjector;
import com.evnorex.robi_airtel_super_app.ui.HomeActivity_GeneratedInjector;
import com.evnorex.robi_airtel_super_app.ui.SplashActivity_GeneratedInjector;
import com.evnorex.robi_airtel_super_app.ui.features.in_app_web_view.InAppBrowserActivity_GeneratedInjector;

import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

public final class RobiAirtelSuperApplication_HiltComponents {
  /**
   * The private constructor means the class only groups nested types and cannot be instantiated.
   */
  private RobiAirtelSuperApplication_HiltComponents() {
  }

  /**
   * The empty builder modules carry DisableInstallInCheck so that Hilt accepts them without an
   * InstallIn annotation, and they add no bindings.
   */
  @dagger.Module
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
  }

  /**
   * One FragmentC exists per fragment. FragmentScoped objects are shared only within it, and it
   * supplies the fragment's default view-model factory and the builder for views inside that
   * fragment.
   */
  @Subcomponent
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
  }

  /**
   * Built from ActivityC for views that are not inside a fragment. It shares ViewScoped with
   * ViewWithFragmentC, but each instance keeps its own scoped objects.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
  }

  @dagger.Module
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
  }

  /**
   * Created by the view-model factory for each Hilt view model. Its ViewModelFactoriesEntryPoint
   * exposes the view-model providers that the factory reads.
   */
  @Subcomponent
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * HomeActivity, SplashActivity and InAppBrowserActivity get their fields from this component. It
   * also hands out the activity's view-model factory and the fragment and view component builders.
   */
  @Subcomponent
  @ActivityScoped
  public abstract static class ActivityC implements HomeActivity_GeneratedInjector, SplashActivity_GeneratedInjector, InAppBrowserActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A child of FragmentC for views hosted in a fragment, so their bindings can reach
   * fragment-scoped objects.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * RasaFcmService is injected from this component, one instance per service.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements RasaFcmService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Outlives configuration changes of an activity. It builds ActivityC and exposes the retained
   * lifecycle that scoped objects can hook into.
   */
  @Subcomponent
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * The root component, one per application, created by Hilt_RobiAirtelSuperApplication. Besides
   * injecting the application and AlarmPermissionReceiver, it serves InitializerEntryPoint and
   * RemoteConfigInitializer's entry point, which callers use to pull bindings where constructor
   * injection is unavailable.
   */
  @Component
  @Singleton
  public abstract static class SingletonC implements RobiAirtelSuperApplication_GeneratedInjector, InitializerEntryPoint, AlarmPermissionReceiver_GeneratedInjector, RemoteConfigInitializer.RemoteConfigInitializerEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
