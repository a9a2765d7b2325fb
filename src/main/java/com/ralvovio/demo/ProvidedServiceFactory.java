package com.ralvovio.demo;

import android.content.Context;

public final class ProvidedServiceFactory implements ValueFactory<ProvidedService> {

  private final ValueProvider<Context> contextProvider;

  private final ValueProvider<ServiceDependency> dependencyProvider;

  private final ValueProvider<ServiceSettings> settingsProvider;

  private final ValueProvider<ServiceState> stateProvider;

  public ProvidedServiceFactory(
      ValueProvider<Context> contextProvider,
      ValueProvider<ServiceDependency> dependencyProvider,
      ValueProvider<ServiceSettings> settingsProvider,
      ValueProvider<ServiceState> stateProvider) {
    this.contextProvider = contextProvider;
    this.dependencyProvider = dependencyProvider;
    this.settingsProvider = settingsProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public ProvidedService get() {
    return provideService(contextProvider.get(), dependencyProvider.get(), settingsProvider.get(), stateProvider.get());
  }

  public static ProvidedServiceFactory create(
      ValueProvider<Context> contextProvider,
      ValueProvider<ServiceDependency> dependencyProvider,
      ValueProvider<ServiceSettings> settingsProvider,
      ValueProvider<ServiceState> stateProvider) {
    return new ProvidedServiceFactory(contextProvider, dependencyProvider, settingsProvider, stateProvider);
  }

  public static ProvidedService provideService(
      Context context, ServiceDependency dependency, ServiceSettings settings, ServiceState state) {
    return h82.OooO0OO(ServiceModule.createService(context, dependency, settings, state), "Cannot return null from a non-@Nullable @Provides method");
  }
}
