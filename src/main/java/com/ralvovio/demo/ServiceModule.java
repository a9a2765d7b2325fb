package com.ralvovio.demo;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public final class ServiceModule {
    /**
     * Unscoped, so Dagger calls this for every injection and each one gets a new ProvidedService.
     */
    @Provides
    static ProvidedService createService(
            Context context, ServiceDependency dependency, ServiceSettings settings, ServiceState state) {
        return new ProvidedService(context, dependency, settings, state);
    }
}
