package com.ralvovio.demo;

/** An input of ServiceModule.createService. */
public final class ServiceDependency {
}
