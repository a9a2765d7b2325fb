package com.ralvovio.demo;

import android.content.Context;

/** The service that ServiceModule builds from its context, dependency, settings and state. */
public final class ProvidedService {
    final Context context;
    final ServiceDependency dependency;
    final ServiceSettings settings;
    final ServiceState state;

    ProvidedService(Context context, ServiceDependency dependency, ServiceSettings settings, ServiceState state) {
        this.context = context;
        this.dependency = dependency;
        this.settings = settings;
        this.state = state;
    }
}
