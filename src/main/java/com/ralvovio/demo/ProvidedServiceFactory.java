/*
 * Supplies ProvidedService instances to Dagger by combining four injected providers. Each get()
 * asks every provider for a value, in the order context, dependency, settings, state, and passes
 * the values to ServiceModule.createService. The factory keeps no instance of its own, so each
 * call builds a new service unless createService returns a shared object.
 */
package com.ralvovio.demo;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidedServiceFactory implements Factory<ProvidedService> {

  private final Provider<Context> contextProvider;

  private final Provider<ServiceDependency> dependencyProvider;

  private final Provider<ServiceSettings> settingsProvider;

  private final Provider<ServiceState> stateProvider;

  public ProvidedServiceFactory(
      Provider<Context> contextProvider,
      Provider<ServiceDependency> dependencyProvider,
      Provider<ServiceSettings> settingsProvider,
      Provider<ServiceState> stateProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
    this.settingsProvider = settingsProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public ProvidedService get() {
    return provideService(contextProvider.get(), dependencyProvider.get(), settingsProvider.get(), stateProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ProvidedServiceFactory create(
      Provider<Context> contextProvider,
      Provider<ServiceDependency> dependencyProvider,
      Provider<ServiceSettings> settingsProvider,
      Provider<ServiceState> stateProvider) {
    return new ProvidedServiceFactory(contextProvider, dependencyProvider, settingsProvider, stateProvider);
  }

  /**
   * A null from ServiceModule.createService is turned into a NullPointerException with the given
   * message instead of being returned.
   */
  public static ProvidedService provideService(
      Context context, ServiceDependency dependency, ServiceSettings settings, ServiceState state) {
    return Preconditions.checkNotNull(ServiceModule.createService(context, dependency, settings, state), "Cannot return null from a non-@Nullable @Provides method");
  }
}
